/*
 * Supplies random starting values while acting as undefined to the evaluator. Box-Muller samples
 * with mean 1 are combined into list elements via runtime.combine, or merged via runtime.pair and
 * runtime.merge. The list methods walk one level and spend both samples of each draw on two
 * elements. The nested methods recurse per element and use uniform [0, 1) leaves. Every draw reads
 * the mutable random field, so replacing it changes all later samples.
 */
package app.math

import app.eval.Runtime
import app.numbers.wrap
import app.values.Undefined
import app.values.Value
import app.values.readOnly
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.random.Random

class GaussianInitializer(val runtime: Runtime) : Value {
    /**
     * Reporting "undefined" and resolving to Undefined lets script code treat this object like an
     * undefined value.
     */
    override val type: String get() = "undefined"

    override fun toPrimitive(runtime: Runtime): Any? = Undefined

    override suspend fun resolve(runtime: Runtime): Any? = Undefined

    /**
     * Accepts any assignment by returning true, but stores nothing.
     */
    override suspend fun assign(value: Value, runtime: Runtime): Boolean = true

    var random: Random = Random.Default

    /**
     * Unbounded and never cleared here, so a repeated index returns the same value for the
     * object's lifetime.
     */
    val cache = LinkedHashMap<Int, Float>()

    // Uniform value in [-1, 1), drawn once per index and then cached.
    fun valueAt(index: Int): Float {
        return cache.getOrPut(index) { (2f * random.nextFloat() - 1f) }
    }

    override suspend fun put(value: Value, runtime: Runtime): Any? = Undefined.put(value, runtime)

    // Box-Muller normal sample shifted to a mean of 1.
    fun nextGaussian(): Float {
        // Only the cosine half of the draw is kept, so each call consumes two random floats.
        val x = sqrt(-2 * ln(random.nextFloat())) *
            cos(random.nextFloat() * (2 * PI)).toFloat()
        return x + 1
    }

    // Each Box-Muller draw yields two samples, used for two consecutive elements.
    suspend fun gaussianList(arg: Value): Value {
        if (arg !is List<*>) {
            return runtime.combine(nextGaussian().wrap(), arg)
        }
        return buildList<Value>(arg.size) {
            while (size < arg.size) {
                val x = sqrt(-2 * ln(random.nextFloat()))
                val theta = random.nextFloat() * (2 * PI)
                add(runtime.combine(
                    (cos(theta).toFloat() * x + 1).wrap(),
                    arg[size] as Value)
                )
                // Stops an odd-length list from getting an extra element. For size 3, the first
                // pass adds indices 0 and 1, and the second adds 2 and then skips.
                if (size < arg.size) {
                    add(runtime.combine(
                        (x * sin(theta).toFloat() + 1).wrap(),
                        arg[size] as Value)
                    )
                }
            }
            if (size > arg.size) removeAt(lastIndex)
        }.readOnly()
    }

    suspend fun gaussianNested(arg: Value): Value {
        if (arg !is List<*>) {
            return runtime.combine(random.nextFloat().wrap(), arg)
        }
        val result = ArrayList<Value>(arg.size)
        for (i in 0 until arg.size) {
            result.add(gaussianNested(arg[i] as Value))
        }
        return result.readOnly()
    }

    suspend fun mixLists(arg: Value, self: Value): Value {
        if (arg !is List<*> || self !is List<*>) {
            // A single sample is drawn for the pair of self and arg, or one per element if the
            // pair is a list.
            return runtime.merge(gaussianList(runtime.pair(self, arg)), arg)
        }
        // Pairs past the shorter list are ignored.
        val br = min(arg.size, self.size)
        return buildList<Value>(br) {
            while (size < br) {
                val x = sqrt(-2 * ln(random.nextFloat()))
                val theta = random.nextFloat() * (2 * PI)
                val a = runtime.pair(self[size] as Value, arg[size] as Value)
                add(runtime.merge(
                    runtime.combine((cos(theta).toFloat() * x + 1).wrap(), a),
                    arg[size] as Value,
                ))
                // This checks arg.size, not br, so one extra element can be added. Take br 3 with
                // arg size 5: the second pass adds indices 2 and 3.
                if (size < arg.size) {
                    add(runtime.merge(
                        runtime.combine((x * sin(theta).toFloat() + 1).wrap(), a),
                        arg[size] as Value,
                    ))
                }
            }
            // That extra element, index 3 in the example, is removed here.
            if (size > br) removeAt(lastIndex)
        }.readOnly()
    }

    suspend fun mixNested(arg: Value, self: Value): Value {
        if (arg !is List<*> || self !is List<*>) {
            return runtime.merge(gaussianNested(runtime.pair(self, arg)), arg)
        }
        val br = min(arg.size, self.size)
        val result = ArrayList<Value>(br)
        // Mirrors mixLists truncation but recurses, so leaves get uniform values from
        // gaussianNested.
        for (i in 0 until br) {
            result.add(mixNested(arg[i] as Value, self[i] as Value))
        }
        return result.readOnly()
    }

    override suspend fun remove(value: Value, runtime: Runtime): Nothing = Undefined.remove(value, runtime)

    override suspend fun release(runtime: Runtime, force: Boolean) {
    }
}
