/*
 * Runs one of three suspend bodies, chosen by the variant passed at construction, with invoke
 * casting its two arguments to the types that body expects. The request path takes a pipeline
 * context and the outgoing content. It stores the content on the request and builds a chain of
 * senders from the plugin's interceptors around a base sender. It then executes that chain and
 * passes the resulting call on through the pipeline. The other two bodies read the receiver from a
 * FlowContext and either search it from the end or call a function for each of its elements.
 */
package app.error2

import body.OutgoingContent
import app.coroutine2.PipelineContext
import app.eval.FlowContext
import app.eval.Invocable
import app.flow3.EmptyResult
import app.flow3.NumberObjectValue
import app.flow3.NumberValue
import app.flow3.UndefinedValue
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import app.fragment.effects.SpecialEffectsApplier
import app.headers.ContentTypeUtil
import app.http.HttpClient2
import app.request.OutgoingRequest
import app.ui5.ErrorMessages
import app.util.ScriptEquality
import app.util.ScriptEvaluator2
import app.util.ScriptOperators
import io.github.alexzhirkevich.keight.js.JsAny
import io.github.alexzhirkevich.keight.js.JsObject

// Three suspend lambdas share this class: variant 0 sends the request body,
// variant 1 searches the receiver backwards, variant 2 calls a callback for each element.
class RequestBodyInterceptor(val variant: Int) {
    /**
     * Set only by the secondary constructor, which also fixes variant to 0, and read only by
     * intercept. Instances built with variant 1 or 2 never touch it.
     */
    lateinit var plugin: SendPlugin

    lateinit var client: HttpClient2

    /**
     * Delegates with variant 0, so an instance built this way always runs intercept.
     */
    constructor(plugin: SendPlugin, client: HttpClient2) : this(0) {
        this.plugin = plugin
        this.client = client
    }

    /**
     * Casts are unchecked against the chosen variant; passing arguments of the wrong shape fails
     * with ClassCastException before any body runs.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(first: Any?, second: Any?): Any? =
        when (variant) {
            0 -> intercept(first as PipelineContext, second)
            1 -> lastIndexOf(first as FlowContext, second as List<JsAny?>)
            else -> forEach(first as FlowContext, second as List<JsAny?>)
        }

    /**
     * Requires content to already be OutgoingContent; anything else throws IllegalStateException
     * naming its class and the request's Content-Type, while null content fails earlier at
     * content!! with NullPointerException.
     */
    private suspend fun intercept(sendContext: PipelineContext, content: Any?): Any? {
        if (content !is OutgoingContent) {
            throw IllegalStateException(
                ("\n|Fail to prepare request body for sending. \n|The body type is: " + content!!::class +
                        ", with Content-Type: " + ContentTypeUtil.contentType(sendContext.context as RequestBuilder) +
                        ".\n|\n|If you expect serialized body, please check that you have installed the corresponding plugin(like `ContentNegotiation`) and set `Content-Type` header.")
                    .trimMargin()
            )
        }
        val request = sendContext.context as OutgoingRequest
        request.body = content
        request.setBodyType(null)
        // Allows one more send than the stored limit, or 20 when no limit is set; a stored 3 gives
        // 4.
        val maxSendCount = request.attributes.getOrNull(SendCountAttributes.maxSendCountKey)?.let { it + 1 } ?: 20
        // Wrap the base sender so that the first interceptor ends up outermost.
        var sender: Sender = BaseSender(maxSendCount, client)
        // For interceptors [A, B] this builds InterceptingSender(A, InterceptingSender(B,
        // BaseSender)), so A sees the request first.
        for (interceptor in plugin.interceptors.reversed()) {
            sender = InterceptingSender(interceptor, sender)
        }
        val call = sender.execute(request)
        // Hands the finished call to the rest of the pipeline in place of the body.
        sendContext.proceedWith(call)
        return Unit
    }

    /**
     * Searches the receiver from fromIndex down to 0 and returns the first index whose element
     * equals args[0] under ScriptEquality. It returns -1 when nothing matches. It needs at least
     * one argument, since args[0] is read unconditionally.
     */
    private suspend fun lastIndexOf(context: FlowContext, args: List<JsAny?>): Any? {
        val array = try {
            context.thisValue() as JsObject
        } catch (e: ClassCastException) {
            context.throwError(
                ErrorMessages.conversionError("Cannot convert ", context.thisValue(), " to ", JsObject::class)
            )
        }
        val searchElement = args[0]
        // A NaN search value never matches.
        if (searchElement is NumberValue || searchElement is NumberObjectValue) {
            if (context.toNumber(searchElement).toDouble().isNaN()) {
                return SpecialEffectsApplier.ofInt(-1)
            }
        }
        // Length comes from the script-level length of the object, truncated to Int.
        val length = ScriptEvaluator2.lengthOf(array, context).toInt()
        // With no second argument, or an undefined one, the search starts at the last index.
        val fromIndex = if (1 >= args.size || args[1] == UndefinedValue.instance) {
            SpecialEffectsApplier.ofInt(length - 1)
        } else {
            args[1]
        }
        var index = context.toNumber(fromIndex).toInt()
        val lowest = -length
        // A start below -length cannot reach any element; with length 5, fromIndex -7 returns -1.
        if (index < lowest) {
            return SpecialEffectsApplier.ofInt(-1)
        }
        if (index < lowest) {
            return SpecialEffectsApplier.ofInt(-1)
        }
        // Clamps past-the-end starts and converts negative ones from the end: with length 5,
        // fromIndex 9 becomes 4 and -2 becomes 3.
        if (index >= length) {
            index = length - 1
        } else if (index < 0) {
            index += length
        }
        if (-1 >= index) {
            return SpecialEffectsApplier.ofInt(-1)
        }
        while (true) {
            // Checks presence first so missing indices are skipped rather than compared as
            // undefined.
            if (array.contains(SpecialEffectsApplier.ofInt(index), context)) {
                val element = array.get(SpecialEffectsApplier.ofInt(index), context)
                if (ScriptEquality.areEqual(element, searchElement, context)) {
                    break
                }
            }
            // Decrements before testing, so index 0 is still checked before the loop gives up.
            if (-1 >= --index) {
                return SpecialEffectsApplier.ofInt(-1)
            }
        }
        return SpecialEffectsApplier.ofInt(index)
    }

    /**
     * Calls args[0] once per element of the receiver, in iteration order, with the element, its
     * index and the receiver itself as arguments. Exceptions from the callback propagate and stop
     * the loop.
     */
    private suspend fun forEach(context: FlowContext, args: List<JsAny?>): Any? {
        val callback = ScriptOperators.toFunction(args[0], context) as Invocable
        val thisArg = context.thisValue()
        @Suppress("UNCHECKED_CAST")
        val items = try {
            // A receiver that is not Iterable is reported through throwError instead of escaping
            // as ClassCastException.
            context.thisValue() as Iterable<JsAny?>
        } catch (e: ClassCastException) {
            context.throwError(
                ErrorMessages.conversionError("Cannot convert ", context.thisValue(), " to ", Iterable::class)
            )
        }
        items.forEachIndexed { index, item ->
            callback.call(listOf(item, SpecialEffectsApplier.ofInt(index), thisArg), context)
        }
        // Returns the empty result regardless of what the callback returned.
        return EmptyResult.instance
    }
}
