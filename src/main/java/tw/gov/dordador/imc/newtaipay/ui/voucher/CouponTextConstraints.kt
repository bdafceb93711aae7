/*
 * Links an element to the parent's top and centres it horizontally on the image's end edge, since
 * both its start and end target that edge.
 */
package tw.gov.dordador.imc.newtaipay.ui.voucher

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class CouponTextConstraints(
    private val image: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(image.end)
            end.linkTo(image.end)
            top.linkTo(parent.top)
        }
    }
}
