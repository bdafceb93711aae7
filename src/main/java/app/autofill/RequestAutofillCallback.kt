/*
 * Requests autofill for a virtual child of owner.c within the bounds it is given.
 */
package app.autofill

import android.view.autofill.AutofillManager
import c4.k0_2

class RequestAutofillCallback(
  val owner: d3.c_2,
  val virtualIdHolder: k0_2
) : Function4<Int, Int, Int, Int, Unit> {
  override fun invoke(
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
  ) {
    // Overwrites owner's shared Rect f on each call before passing it on.
    owner.f.set(left, top, right, bottom)
    val platform = owner.a
    val view = owner.c
    val virtualId = virtualIdHolder.X
    val rect = owner.f
    (platform.X as AutofillManager).requestAutofill(view, virtualId, rect)
  }
}
