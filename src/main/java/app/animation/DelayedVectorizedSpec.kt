/*
 * Decorates a vectorized spec with a start delay: duration grows by delayNanos, and value and
 * velocity hold their initial vectors until the delay has passed. After that, they come from the
 * delegate on a shifted clock.
 */
package app.animation

class DelayedVectorizedSpec(
    val delegate: VectorizedFiniteAnimationSpec,
    val delayNanos: Long,
) : VectorizedFiniteAnimationSpec {
    override val isInfinite: Boolean
        get() = delegate.isInfinite

    /**
     * For example, a 300 ms delegate with a 100 ms delay reports 400 ms.
     */
    override fun getDurationNanos(
        initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector
    ): Long =
        delegate.getDurationNanos(initialValue, targetValue, initialVelocity) + delayNanos

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector
    ): AnimationVector =
        if (playTimeNanos < delayNanos)
             /**
              * Before the delay ends, the value stays at the start; at play time 150 ms with a 100
              * ms delay, the delegate is asked for 50 ms.
              */
             initialValue
        else
            delegate.getValueFromNanos(
                playTimeNanos - delayNanos,
                initialValue,
                targetValue,
                initialVelocity
            )

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector
    ): AnimationVector =
        if (playTimeNanos < delayNanos)
             /**
              * During the delay, the initial velocity is reported unchanged rather than zero.
              */
             initialVelocity
        else
            delegate.getVelocityFromNanos(
                playTimeNanos - delayNanos,
                initialValue,
                targetValue,
                initialVelocity
            )

    override fun equals(other: Any?): Boolean {
        if (other !is DelayedVectorizedSpec) return false
        return other.delayNanos == this.delayNanos && other.delegate == this.delegate
    }

    override fun hashCode(): Int {
        return delegate.hashCode() * 31 + delayNanos.hashCode()
    }
}
