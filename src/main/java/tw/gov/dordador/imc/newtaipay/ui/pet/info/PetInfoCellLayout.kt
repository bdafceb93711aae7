/*
 * Places children by passing the given placement scope and the stored measurables to the
 * measurer's performLayout, with no logic of its own.
 */
package tw.gov.dordador.imc.newtaipay.ui.pet.info

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class PetInfoCellLayout(
    private val measurer: Measurer,
    private val measurables: List<Measurable>,
) {
    operator fun invoke(scope: Placeable.PlacementScope) {
        measurer.performLayout(scope, measurables)
    }
}
