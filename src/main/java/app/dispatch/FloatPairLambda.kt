/*
 * Casts p to DrawScope and p1 to a Float, then calls PlacementHelpers.placeItems on states,
 * passing true only when kind is 0.
 */
package app.dispatch

class FloatPairLambda(
    val states: Array<PlacementItem>,
    val kind: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(p: Any?, p1: Any?): Any? {
        val scope = p as DrawScope
        val value = (p1 as Number).toFloat()
        return when (kind) {
            0 -> PlacementHelpers.placeItems(scope, true, states, value)
            else -> PlacementHelpers.placeItems(scope, false, states, value)
        }
    }
}
