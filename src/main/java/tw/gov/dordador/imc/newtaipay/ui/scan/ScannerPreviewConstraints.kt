/*
 * Centers an element horizontally in its parent and places it vertically with a bias toward the
 * top; width fills the span, height wraps.
 */
package tw.gov.dordador.imc.newtaipay.ui.scan

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal class ScannerPreviewConstraints : Function1<ConstrainScope, Unit> {
	override fun invoke(scope: ConstrainScope) {
		// A bias of 0.36 puts 36% of the free vertical space above the element: in a 1000px parent
		// with a 400px child, 600px is free, so the top lands at 216px.
		scope.linkTo(
			top = scope.parent.top, bottom = scope.parent.bottom, bias = 0.36f
		)
		scope.linkTo(
			start = scope.parent.start, end = scope.parent.end
		)
		scope.width = Dimension.fillToConstraints
		scope.height = Dimension.wrapContent
	}
}
