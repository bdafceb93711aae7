/*
 * Placement lambda for a ConstraintLayout: when invoked, it asks the Measurer to place the stored
 * measurables within the given placement scope.
 */
package tw.gov.dordador.imc.newtaipay.ui.scan

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class ConstraintLayoutPlacer(
	private val measurer: Measurer,
	private val measurables: List<Measurable>
) : Function1<Placeable.PlacementScope, Unit> {
	override fun invoke(layout: Placeable.PlacementScope) {
		measurer.performLayout(layout, measurables)
	}
}
