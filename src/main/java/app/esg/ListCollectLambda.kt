/*
 * Dispatches on kind: kind 0 ignores the argument and passes y0_2.h(owner) plus a new
 * EsgCardsLoader for the owner to f0_2.B; any other kind casts the argument to List and hands it
 * to PushViewModel.sendList.
 */
package app.esg

import androidx.lifecycle.y0_2
import app.push3.PushViewModel
import kotlin.Unit as c0_2
import app.tasks.f0_2

class ListCollectLambda(
  val owner: EsgViewModel,
  val kind: Int,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
  override fun invoke(argument: Any?): Any {
    when (this.kind) {
      0 -> {
        val esgViewModel = this.owner
        f0_2.B(y0_2.h(esgViewModel), null, EsgCardsLoader(esgViewModel, null, 3), 3)
      }
      else -> {
        val list = argument as List<*>
        PushViewModel.sendList(this.owner, list)
      }
    }
    return Unit
  }
}
