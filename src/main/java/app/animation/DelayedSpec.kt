/*
 * Wraps a finite animation spec so that its vectorized form starts only after delayNanos.
 */
package app.animation

class DelayedSpec(val spec: FiniteAnimationSpec, val delayNanos: Long) : AnimationSpec {
        override fun vectorize(converter: TwoWayConverter): VectorizedFiniteAnimationSpec =
            DelayedVectorizedSpec(spec.vectorize(converter), delayNanos)

        override fun equals(other: Any?): Boolean {
            if (other !is DelayedSpec) return false
            return other.delayNanos == this.delayNanos && other.spec == this.spec
        }

        /**
         * Equal specs with equal delays give equal hashes, matching equals.
         */
        override fun hashCode(): Int = spec.hashCode() * 31 + delayNanos.hashCode()
    }
