/*
 * Drives an AnchoredDraggableState by hand: dragTo writes the offset and velocity into it, then
 * finds the pair of anchors the offset lies between. That pair is kept in fromValue and toValue,
 * with the gap between their positions in anchorDistance. Once the offset is at least half that
 * gap away from the current value's position, the anchor on the drag side becomes the current
 * value, if confirmValueChange accepts it.
 */
package app.motion

import kotlin.math.abs

class AnchorState(
    val anchoredState: AnchoredDraggableState
) {
    var fromValue: Any? = null
    var toValue: Any? = null
    var anchorDistance: Float = Float.NaN

    fun dragTo(offset: Float, velocity: Float) {
        val offsetBefore = anchoredState.offsetState.floatValue
        anchoredState.offsetState.floatValue = offset
        anchoredState.lastVelocityState.floatValue = velocity
        // A NaN previous offset means no position was set yet, so only offset and velocity are
        // stored and no targets are derived.
        if (!offsetBefore.isNaN()) {
            val maybeNewTarget = offset >= offsetBefore
            val currentIndex = anchoredState.anchors.positionOf(anchoredState.currentValueState.value)
            // On the current anchor itself, the neighbour is looked up one unit past the offset in
            // the drag direction; with no such anchor the current value fills both ends.
            if (anchoredState.offsetState.floatValue == currentIndex) {
                val expectedOffset =
                    anchoredState.offsetState.floatValue + (if (maybeNewTarget) 1f else -1f)
                val newTarget = anchoredState.anchors.closestAnchor(expectedOffset, maybeNewTarget)
                    ?: anchoredState.currentValueState.value
                if (maybeNewTarget) {
                    fromValue = anchoredState.currentValueState.value
                    toValue = newTarget
                } else {
                    fromValue = newTarget
                    toValue = anchoredState.currentValueState.value
                }
            } else {
                // Between anchors, closestAnchor is asked once with each direction flag to bound
                // the segment.
                val lastAnchor = anchoredState.anchors.closestAnchor(anchoredState.offsetState.floatValue, false)
                    ?: anchoredState.currentValueState.value
                val newAnchor = anchoredState.anchors.closestAnchor(anchoredState.offsetState.floatValue, true)
                    ?: anchoredState.currentValueState.value
                fromValue = lastAnchor
                toValue = newAnchor
            }
            anchorDistance = abs(
                anchoredState.anchors.positionOf(fromValue!!) -
                    anchoredState.anchors.positionOf(toValue!!)
            )

            // Example: anchors at 0 and 100, current at 0, offset 60: 60 >= 100 / 2, so the switch
            // happens.
            val isBeyond50Pct =
                abs(anchoredState.offsetState.floatValue - anchoredState.anchors.positionOf(anchoredState.currentValueState.value)) >=
                    anchorDistance / 2f
            if (isBeyond50Pct) {
                val newTarget = (if (maybeNewTarget) toValue else fromValue)
                    ?: anchoredState.currentValueState.value
                if (anchoredState.confirmValueChange(newTarget)) {
                    anchoredState.updateCurrentValue(newTarget)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun moveTo(state: AnchorState, offset: Float) {
            state.dragTo(offset, 0f)
        }
    }
}
