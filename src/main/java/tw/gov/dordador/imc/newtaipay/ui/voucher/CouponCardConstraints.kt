/*
 * Pins an element to the parent's top, start and bottom, so it keeps its own width while its
 * height stretches between the two vertical links.
 */
package tw.gov.dordador.imc.newtaipay.ui.voucher

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private object CouponCardConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            bottom.linkTo(parent.bottom)

            width = Dimension.wrapContent
            height = Dimension.fillToConstraints
        }
    }
}
