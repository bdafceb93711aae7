/*
 * Layers random motion onto a value. Each layer's last change time and its old and new targets
 * live in the three maps keyed by layer index. The caller must keep these maps between calls, or
 * every call starts fresh targets. The layers run in order, and each adds its interpolated offset
 * to the result of the previous one.
 */
package app.ui5

import durations.Durations
import geometry.PackedOffset
import offsets.OffsetLerp
import random.Randoms
import timing.FrameClock
import java.util.LinkedHashMap
import kotlin.math.abs
import kotlin.math.pow

/**
 * Adds layered random motion to a Float or packed offset. Each step picks a new random target
 * once its period has elapsed and interpolates from the previous target towards it.
 */
fun wiggle(
    v: Any,
    tDiff: Float,
    amount: Float,
    steps: Int,
    reduce: Float,
    t: FrameClock,
    changeAt: LinkedHashMap<Int, Any?>,
    new: LinkedHashMap<Int, Any?>,
    old: LinkedHashMap<Int, Any?>
): Any {
    var v2: Any = v
    for (step in 0 until steps) {
        // Higher layers get smaller amplitude and faster change. With reduce 2, layer 2 uses
        // amount / 4 and velocity tDiff * 4, so its period maxMs is 1000 / (tDiff * 4) ms.
        val amt2 = amount / (if (step == 0) 1f else reduce.pow(step))
        val velocity = tDiff * (if (step == 0) 1f else reduce.pow(step))

        val changed = changeAt[step] as Long?
        val maxMs = 1000f / velocity
        val now = Durations.toMillis(t.elapsed())
        val diff = abs(now - (changed ?: 0L)).toFloat()
        // A layer with no recorded time, or whose period has passed, picks a new target and
        // restarts at position 0, which is its previous target.
        val pos = if (changed == null || diff > maxMs) {
            changeAt[step] = Durations.toMillis(t.elapsed())
            when (v2) {
                is Float -> {
                    old[step] = new[step] as? Float ?: 0f
                    // The target is uniform in [-amt2, amt2): nextFloat 0.75 with amt2 2 gives -2
                    // + 4 * 0.75 = 1.
                    new[step] = (-amt2 + (2 * amt2 * Randoms.DEFAULT.nextFloat()))
                }

                is PackedOffset -> {
                    old[step] = PackedOffset((new[step] as? PackedOffset)?.packedValue ?: 0L)
                    // x in the high 32 bits, y in the low 32 bits
                    new[step] = PackedOffset(
                        (-amt2 + (2f * amt2 * Randoms.DEFAULT.nextFloat()))
                            .toRawBits().toLong() shl 32 or ((-amt2 + (2f * amt2 * Randoms.DEFAULT.nextFloat()))
                            .toRawBits().toLong() and 0xFFFFFFFFL)
                    )
                }

                else -> error("Can't wiggle ${v2::class}")
            }
            0f
        } else {
            // Otherwise the position is the elapsed fraction of the period, clamped to the range 0
            // to 1.
            Clamping.clamp(diff / maxMs, 0f, 1f)
        }
        val oldv = old[step]
        val `new` = new[step]
        v2 = when {
            v2 is Float && oldv is Float && `new` is Float -> {
                v2 + Interpolation.lerp(oldv, `new`, pos)
            }

            v2 is PackedOffset && oldv is PackedOffset && `new` is PackedOffset -> {
                PackedOffset(PackedOffset.plus(v2.packedValue, OffsetLerp.lerp(oldv.packedValue, `new`.packedValue, pos)))
            }

            else -> error("Can't wiggle ${v2::class}")
        }
    }
    return v2
}
