/*
 * Pins the bottom edge of whatever it constrains to the bottom of the given header reference,
 * leaving the other edges to separate constraints.
 */
package tw.gov.dordador.imc.newtaipay.ui.pet.info

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class PetInfoHeaderConstraints(
    private val header: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) = with(constrainScope) {
        bottom.linkTo(header.bottom)
    }
}
