/*
 * One class serves as several two-argument suspend functions, and caseId picks which private body
 * invoke runs. Each constructor fixes the state a case needs: captured holds a list for response
 * validation, a JsScope, an HttpClient2 or a comparator callback, depending on the case. Both
 * arguments arrive untyped and are cast to the types the chosen case expects, so a mismatch fails
 * with a cast exception.
 */
package app.error2

import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import app.calls.Callables
import app.client.HttpClient2
import app.errors.ErrorValues
import app.eval.FlowContext
import app.eval.Invocable
import app.flow3.JsValue
import app.flow3.StringValues
import app.flow3.UndefinedValue2
import app.functions.JsInvocation
import app.functions.JsScope
import app.nav2.JsTokens
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * Several two-argument suspend lambdas sharing one class; [caseId] selects the body that runs.
 */
@Suppress("UNCHECKED_CAST")
class PipelineSuspendLambda private constructor(
    private val caseId: Int,
    private val captured: Any?,
    private val runtime: FlowContext?,
    private val block: (suspend (JsInvocation, RequestBuilder) -> Any?)?,
) : suspend (Any?, Any?) -> Any? {

    /**
     * With nothing captured, this suits cases 4 and 5, which read only their arguments.
     */
    constructor(caseId: Int) : this(caseId, null, null, null)

    /**
     * Case 0 reads captured as the list passed to validateResponse, and case 1 reads it as a
     * JsScope.
     */
    constructor(captured: Any?, caseId: Int) : this(caseId, captured, null, null)

    /**
     * This is the comparator form (case 3): the callback goes in captured, and runtime both calls
     * it and converts its result.
     */
    constructor(runtime: FlowContext, callable: Invocable) : this(3, callable, runtime, null)

    /**
     * This is case 2: the client goes in captured, and block receives each source wrapped with the
     * client's context.
     */
    constructor(
        block: suspend (JsInvocation, RequestBuilder) -> Any?,
        client: HttpClient2,
    ) : this(2, client, null, block)

    /**
     * Any caseId other than 0 to 4 falls through to the char-code body.
     */
    override suspend fun invoke(first: Any?, second: Any?): Any? = when (this.caseId) {
        0 -> runInvocation(first as JsInvocation, second as RequestBuilder)
        1 -> runScope(first as RequestBuilder, second as suspend () -> Any?)
        2 -> runSource(first as JsSource, second as RequestBuilder)
        3 -> runCompare(first as JsValue?, second as JsValue?)
        4 -> runMapEntries(first as FlowContext, second as List<*>)
        else -> runCharList(first as FlowContext, second as List<*>)
    }

    private suspend fun runInvocation(invocation: JsInvocation, request: RequestBuilder): Any? {
        val call = invocation.source.execute(request)
        // The response is validated before the call is returned, so validation failures propagate
        // out of invoke.
        validateResponse(captured as List<Any?>, call.response)
        return call
    }

    private suspend fun runScope(request: RequestBuilder, proceed: suspend () -> Any?) {
        // The request gets its own job, tied to the client's job for its lifetime.
        val job = SupervisorJob(request.executionJob)
        val clientJob = (captured as JsScope).client.coroutineContext[Job]!!
        // When the client's job ends, this job ends too, failing with the same cause if there is
        // one.
        val clientHandle = clientJob.invokeOnCompletion { cause ->
            if (cause != null) job.completeExceptionally(cause) else job.complete()
        }
        // Disposing the handle once this job finishes keeps finished requests from staying
        // registered on the client's job.
        job.invokeOnCompletion { clientHandle.dispose() }
        try {
            // The job is swapped in before proceed, so the later pipeline steps see the new job.
            request.executionJob = job
            proceed()
        } catch (cause: Throwable) {
            job.completeExceptionally(cause)
            throw cause
        } finally {
            // If the catch has already failed the job, complete has no effect, so the failure is
            // kept.
            job.complete()
        }
    }

    private suspend fun runSource(source: JsSource, request: RequestBuilder): Any? {
        val client = captured as HttpClient2
        return block!!.invoke(JsInvocation(source, client.context), request)
    }

    // Comparator result: a NaN from the callback counts as equal.
    private suspend fun runCompare(first: JsValue?, second: JsValue?): Any? {
        val runtime = this.runtime!!
        val result = (captured as Invocable).call(listOf(first, second), runtime)
        val double = runtime.toNumber(result).toDouble()
        // For example, a result of -3 gives -3.0, and NaN gives 0.0.
        return if (double.isNaN()) { 0.0 } else { double }
    }

    // Calls the callback with (value, key, map) for every entry of the map.
    private suspend fun runMapEntries(runtime: FlowContext, args: List<*>): Any? {
        val callable = Callables.asCallable(args[0] as JsValue?, runtime)
        val map = try {
            // Only the Map type is checked here; the key and value types are not.
            runtime.thisValue() as Map<JsValue?, JsValue?>
        } catch (e: ClassCastException) {
            // A receiver that is not a map is reported through runtime.throwValue as a script
            // error.
            runtime.throwValue(
                ErrorValues.of("Cannot convert ", runtime.thisValue(), " to ", Map::class)
            )
        }
        val thisValue = runtime.thisValue()
        for ((key, value) in map) {
            callable.call(listOf(value, key, thisValue), runtime)
        }
        return UndefinedValue2.UNDEFINED
    }

    // Builds a string from the char codes in the first argument.
    private suspend fun runCharList(runtime: FlowContext, args: List<*>): Any? {
        val codes = args[0] as Iterable<JsValue?>
        val text = codes.map { value ->
            val code = runtime.toNumber(value).toInt()
            when {
                // Newline codes are checked before the range check, so any code in that set
                // becomes "\n".
                JsTokens.newlineCodes.contains(code) -> {
                    "\n"
                }
                // For example, 65 gives "A", while 70000 or -1 throws.
                code !in 0..65535 -> {
                    throw IllegalArgumentException("Invalid Char code: $code")
                }
                else -> {
                    code.toChar().toString()
                }
            }
        }.joinToString("")
        return StringValues.wrap(text)
    }
}
