/*
 * Spans an element from the image's end to the parent's end and centres it vertically in the
 * parent, with its width filling that span.
 */
package tw.gov.dordador.imc.newtaipay.ui.voucher

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class CouponImageConstraints(
    private val image: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(image.end)

            top.linkTo(parent.top)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)

            // For example, a parent 300 wide with the image ending at 100 gives a width of 200.
            width = Dimension.fillToConstraints
        }
    }
}
