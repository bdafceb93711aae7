package app.animation

import app.resources.StringResources

// kind 0: forwards each animation frame's value and velocity; otherwise forwards a string resource with the finish callback
class DispatchLambda(private val kind: Int, private val delegate: (Any?, Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {

        when (kind) {
            0 -> {
                // For kind 0, p1 must be an AnimationScope or the cast throws.
                val scope = p1 as AnimationScope
                delegate(scope.value, DefaultConverter.convertFromVector(scope.velocityVector))
            }
            else -> {
                // This cast is unchecked, so a non-function p1 fails only when delegate tries to
                // invoke it.
                @Suppress("UNCHECKED_CAST")
                val onFinish = p1 as () -> Unit
                delegate(StringResources.finishMessage.value, onFinish)
            }
        }
    }
}
