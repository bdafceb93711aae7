/*
 * Tells AutofillManager that the virtual view viewId was entered, with the given bounds.
 */
package app.autofill

import android.graphics.Rect
import android.view.autofill.AutofillManager

class ViewEnteredCallback(
  val owner: d3.c_2,
  val viewId: Int
) : Function4<Int, Int, Int, Int, Unit> {
  /**
   * Builds a fresh Rect on every call instead of reusing owner.f.
   */
  override fun invoke(
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
  ): Unit = (owner.a.X as AutofillManager).notifyViewEntered(
    owner.c,
    viewId,
    Rect(left, top, right, bottom),
  )
}
