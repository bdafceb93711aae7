/*
 * Pins an element to the parent's bottom and, by linking both its start and end to the image's end
 * edge, centres it horizontally on that edge.
 */
package tw.gov.dordador.imc.newtaipay.ui.voucher

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class CouponBottomConstraints(
    private val image: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(image.end)
            end.linkTo(image.end)

            bottom.linkTo(parent.bottom)
        }
    }
}
