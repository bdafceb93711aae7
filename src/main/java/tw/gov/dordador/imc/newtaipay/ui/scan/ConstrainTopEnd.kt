/*
 * Constraint block that pins an element to the parent's top and end edges; width fills the
 * constrained span and height wraps its content.
 */
package tw.gov.dordador.imc.newtaipay.ui.scan

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal class ConstrainTopEnd : Function1<ConstrainScope, Unit> {
	override fun invoke(scope: ConstrainScope) {
		scope.top.linkTo(scope.parent.top)
		scope.end.linkTo(scope.parent.end)
		scope.width = Dimension.fillToConstraints
		scope.height = Dimension.wrapContent
	}
}
