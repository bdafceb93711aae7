/*
 * Measures one child with the incoming constraints, then reports a size smaller than the child by
 * m0 of twice each padding, and hands placement to PlaceCenteredLambda.
 */
package app.location

import app.dispatch.a1_2
import app.dispatch.x0_2

class CenterLayoutLambda(val horizontalPadding: Float, val verticalPadding: Float) :
    (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val subcomposeMeasureScope = p1 as a1_2
        val layoutMeasurable = p2 as x0_2
        val constraints = p3 as a5.a_2
        val placeable = layoutMeasurable.p(constraints.a)
        // Shrinks the layout by twice the padding on each axis.
        val width = placeable.c - subcomposeMeasureScope.m0(horizontalPadding * 2).toInt()
        val height = placeable.X - subcomposeMeasureScope.m0(verticalPadding * 2).toInt()
        // The same paddings go in as xRatio and yRatio, which PlaceCenteredLambda turns into
        // negative offsets.
        val content = PlaceCenteredLambda(placeable, horizontalPadding, verticalPadding)
        return subcomposeMeasureScope.O0(width, height, emptyMap(), content)
    }
}
