package app.util

import java.util.ArrayList

object SuspendInvoker {
    /**
     * Looks up [callable] on [receiver] and calls it with [thisArg] and [args].
     * When the looked-up value is not callable, returns the undefined value for an
     * [optional] call and otherwise throws a "... is not a function" error.
     */
    suspend fun invokeCallable(
        receiver: of.p3_2,
        callable: of.p3_2,
        thisArg: of.p3_2,
        args: ArrayList<of.p3_2?>,
        optional: Boolean,
        runtime: lf.h1_2,
    ): Any? {
        val resolved = receiver.w(callable, runtime) as of.p3_2?
        val function = resolved as? lf.c_2
        // Optional only matters when the lookup is not a function; a function that is found is
        // called either way.
        if (function == null && optional) {
            return of.t5_2.c
        }
        if (function != null) {
            return function.p(thisArg, args, runtime)
        }
        // The error type comes from this runtime, so the thrown value belongs to the same runtime.
        val errorType = ob.m7.b(runtime).n()
        val message = of.l2.f("$callable is not a function")
        throw of.n0_2.W(errorType, of.m5_2(message), runtime) as Throwable
    }
}
