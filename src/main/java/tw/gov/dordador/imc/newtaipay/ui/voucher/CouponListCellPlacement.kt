/*
 * Serves as the placement step of a constraint layout: it hands the placement scope and the stored
 * measurables to the measurer, which positions them from its earlier measurement.
 */
package tw.gov.dordador.imc.newtaipay.ui.voucher

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

private class CouponListCellPlacement(
    private val measurer: Measurer,
    private val measurables: List<Measurable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) { scope.performLayout(measurables) }
    }
}
