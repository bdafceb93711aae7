/*
 * Wraps log10 as a one-argument function value; the argument must be a Number and is converted to
 * Double first.
 */
package app.flow3

import kotlin.jvm.internal.j_2
import kotlin.math.log10

internal object Log10Function : j_2(1, xh.b_2::class.java, "log10", "log10(D)D", 1), Function1<Any?, Any?> {
   override fun invoke(value: Any?): Any {
      return log10((value as Number).toDouble());
   }
}
