/*
 * Anchors the top, start and end edges to the parent, so the element sits at the top and is
 * centred horizontally, while its bottom stays free.
 */
package tw.gov.dordador.imc.newtaipay.ui.pet.info

import androidx.constraintlayout.compose.ConstrainScope

private object PetInfoParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) = with(constrainScope) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}
