/*
 * Describes a spring by damping ratio, stiffness and an optional initial value, and turns it into
 * a vectorized spec for a given converter.
 */
package app.animation

import app.core.TaggedDelegate

class SpringSpec(
  val dampingRatio: Float = 1.0f,
  val stiffness: Float = 1500.0f,
  val initialValue: Any?,
) : FiniteAnimationSpec {

    override fun vectorize(converter: TwoWayConverter): VectorizedFiniteAnimationSpec {
        return TaggedDelegate(
            dampingRatio,
            stiffness,
            initialValue?.let { converter.convertToVector(it) },
        )
    }

    override fun equals(other: Any?): Boolean {
        if (other !is SpringSpec) return false
        return other.dampingRatio == this.dampingRatio && other.stiffness == this.stiffness && other.initialValue == this.initialValue
    }

    override fun hashCode(): Int {
        // A null initialValue adds 0, so it hashes consistently with the null check in equals.
        return ((initialValue?.hashCode() ?: 0) * 31 + dampingRatio.hashCode()) * 31 + stiffness.hashCode()
    }
}
