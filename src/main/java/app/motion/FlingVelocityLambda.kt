/*
 * Splits a fling between nested dispatch and the owner: parents pre-consume, the owner flings the
 * rest, and parents post-consume the leftover.
 */
package app.motion

import app.geometry.PackedVelocity

class FlingVelocityLambda(
    val owner: DragOwner
) : suspend (PackedVelocity) -> PackedVelocity {
    override suspend fun invoke(velocity: PackedVelocity): PackedVelocity {
        val preConsumed = owner.flingDispatcher.dispatchPreFling(velocity)
        val available = velocity - preConsumed
        val velocityLeft = owner.performFling(available)
        val postConsumed = owner.flingDispatcher.dispatchPostFling(available - velocityLeft, velocityLeft)
        // Example: 1000 in, 200 pre-consumed, 300 left, 100 post-consumed gives 1000 - (300 - 100)
        // = 800 consumed.
        return velocity - (velocityLeft - postConsumed)
    }
}
