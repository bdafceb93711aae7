/*
 * Places the stored placeable at minus a() times each ratio, truncated: a() of 2 with xRatio 8
 * gives x = -16.
 */
package app.location

import app.dispatch.k1_2
import app.dispatch.l1_2

class PlaceCenteredLambda(val placeable: l1_2, val xRatio: Float, val yRatio: Float) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?) {
        val contentDrawScope = p1 as k1_2
        val x = -(contentDrawScope.a() * xRatio).toInt()
        val y = -(contentDrawScope.a() * yRatio).toInt()
        k1_2.k(placeable, x, y, contentDrawScope)
    }
}
