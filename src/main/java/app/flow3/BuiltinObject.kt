/*
 * Implements a family of native built-in constructors for the interpreter as one ErrorHandler
 * subclass, where the integer kind selects the behaviour of every override. Depending on kind, it
 * builds lists, booleans, maps, promises, regular-expression matchers, sets and
 * description-carrying symbol values, or it converts arguments and answers instanceof checks. The
 * secondary constructor asks the companion's prototypeSpec for the name, parameters, body,
 * prototype controller and static properties, then hands them to ErrorHandler. Kinds an override
 * does not list fall through to the ErrorHandler version. Errors are raised by building an
 * instance of the interpreter's error type through ErrorHandler.instantiate and throwing it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.flow3

import app.coroutines5.ConstantValue2
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.eval.Expression
import app.eval.ExpressionLambda
import app.eval.FlowContext
import app.eval.Invocable
import app.eval.LambdaExpression
import app.motion.DecayTimer
import app.motion.ValueConvertCoroutine
import app.runtime.InstanceContext
import app.animation.FlowStepContinuation
import app.util.RouteMatcher
import app.util.convertArgument
import app.util.createNamedFunction
import app.util.createSimpleParameter
import app.util.hasPrototypeMatch
import app.util.interpreter
import app.util.toInvocable
import app.util.toMapEntry
import app.values.jsIndex
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlin.math.abs
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async

/**
 * The primary constructor forwards everything except kind to ErrorHandler unchanged; kind stays
 * readable so each override can branch on it.
 */
class BuiltinObject(
    name: String?,
    params: List<FunctionValue>?,
    builtin: Expression?,
    isArrow: Boolean,
    isAsync: Boolean,
    closure: ErrorHandler?,
    objectController: FlowController?,
    properties: LinkedHashMap<Any?, Any?>?,
    propertyCatalogVersion: Int,
    val kind: Int,
) : ErrorHandler(name, params, builtin, isArrow, isAsync, closure, objectController, properties, propertyCatalogVersion) {

    /** Builds the Iterator (4), RegExp (9) or Date (any other kind) built-in with its prototype. */
    constructor(kind: Int) : this(prototypeSpec(kind), kind)

    /**
     * Unpacks the spec into the primary constructor with arrow and async set to false and no
     * closure, so every built-in made from a kind alone is a plain, non-closing function.
     */
    private constructor(spec: PrototypeSpec, kind: Int) : this(
        spec.name,
        spec.params,
        spec.builtin,
        false,
        false,
        null,
        spec.controller,
        spec.properties,
        spec.propertyCatalogVersion,
        kind,
    )

    /**
     * The error texts in this method speak of direct construction, while those in constructBuiltin
     * speak of a missing 'new'. Kinds 0, 1, 5 and 9 give the same result on both paths.
     */
    override suspend fun callBuiltin(args: List<Any?>, frame: FlowContext): Any? = when (kind) {
        0, 1, 5, 9 -> {
            constructBuiltin(args, frame)
        }
        // Kind 4 can never be produced here; it always throws, so only subclasses or prototype use
        // remain.
        4 -> throw ErrorHandler.instantiate(
            frame.interpreter().errorType,
            ArgumentList(jsString("Abstract class Iterator not directly constructable")),
            frame,
        ) as Throwable
        // Runs the first argument as an executor. The resolve and reject functions both settle the
        // same CompletableDeferred, the executor step is started with async on the frame, and the
        // resulting Deferred is wrapped as the promise value that is returned at once.
        8 -> {
            val promise = toInvocable(args.getOrNull(0) as JsValue?, frame) as Invocable
            val handle = CompletableDeferred<Any?>()
            val resolve = NativeFunctionFactory.namedFunction("resolve", arrayOf("value"), PromiseSettleLambda(handle, null, 1))
            val reject = NativeFunctionFactory.namedFunction("reject", arrayOf("value"), PromiseSettleLambda(handle, null, 0))
            val step = FlowStepContinuation(promise, resolve, reject, frame, handle, null, 15)
            val task = frame.async(block = step)
            jsPromise(task)
        }
        // Builds a set: no argument gives an empty set, and a Kotlin Iterable is copied into a
        // mutable set, so duplicate elements collapse.
        10 -> {
            if (args.isEmpty()) {
                jsSet(LinkedHashSet<Any?>())
            } else {
                val iterable = args[0] as JsValue?
                if (iterable is Iterable<*>) {
                    jsSet(iterable.toMutableSet())
                } else {
                    // Anything that is null or fails the array-like probe is rejected before its
                    // toArray member is looked up.
                    if (iterable == null || !(iterable.probeArrayLike(frame) as Boolean)) {
                        throw ErrorHandler.instantiate(
                            frame.interpreter().errorType,
                            ArgumentList(jsString("${iterable} is not iterable")),
                            frame,
                        ) as Throwable
                    }
                    // Calls the value's own toArray with no arguments and the value as receiver,
                    // then re-enters callBuiltin with the array as the sole argument, so the
                    // Iterable branch above does the copying.
                    val toArray = toInvocable(iterable.get(jsString("toArray"), frame) as JsValue?, frame) as Invocable
                    val array = toArray.call(iterable, emptyList(), frame) as JsValue?
                    if (array is Iterable<*>) {
                        callBuiltin(ArgumentList(array), frame)
                    } else {
                        throw ErrorHandler.instantiate(
                            frame.interpreter().errorType,
                            ArgumentList(jsString("Failed to cast ${array} to array-like")),
                            frame,
                        ) as Throwable
                    }
                }
            }
        }
        // Kind 11 always throws here; its values are only made through constructBuiltin.
        11 -> throw ErrorHandler.instantiate(
            frame.interpreter().errorType,
            ArgumentList(jsString("Symbol is not a constructor")),
            frame,
        ) as Throwable
        else -> super.callBuiltin(args, frame)
    }

    /**
     * Kind 2 hands all positional arguments to convertArgument; kind 6 turns the first argument
     * into a Number through frame.callFunction and boxes it in a NumberObject, so a missing
     * argument is passed on as null.
     */
    override suspend fun invokeBuiltin(positional: List<Any?>, frame: FlowContext): Any? = when (kind) {
        2 -> convertArgument(positional, frame)
        6 -> NumberObject(frame.callFunction(positional.getOrNull(0) as JsValue?) as Number)
        else -> super.invokeBuiltin(positional, frame)
    }

    /**
     * Answers instanceof for the kinds that need more than the inherited prototype walk.
     */
    override fun checkInstance(value: JsValue?, frame: FlowContext, context: InstanceContext?): Any? = when (kind) {
        // Kind 0 recognises any Kotlin List directly, without looking at prototypes.
        0 -> value is List<*>
        // Kind 6 never matches an ErrorValue; everything else goes through the prototype check.
        6 -> if (value !is ErrorValue) hasPrototypeMatch(value, frame, context) else false
        // Kind 7 always matches a FlowController and uses the prototype check for any other value.
        7 -> if (value !is FlowController) hasPrototypeMatch(value, frame, context) else true
        else -> super.checkInstance(value, frame, context)
    }

    override suspend fun constructBuiltin(positional: List<Any?>, frame: FlowContext): Any? = when (kind) {
        // Creates a list: no arguments give an empty list, two or more become the elements, and a
        // single argument is read as a length.
        0 -> {
            if (positional.isEmpty()) {
                jsList(emptyList())
            } else if (positional.size != 1) {
                jsList(positional)
            } else {
                // The lone argument is first converted to a Number, so a numeric string can serve
                // as a length.
                val length = frame.callFunction(positional[0] as JsValue?) as Number
                // Only longs and finite, integral doubles are taken as a length.
                when {
                    // 3.0 passes, because its distance from toInt() is 0, and yields three
                    // undefined slots. 2.5, NaN and Infinity fail and throw. 1e10 also fails,
                    // because toInt() saturates at Int.MAX_VALUE and leaves a large gap.
                    length !is Long && (
                        length !is Double ||
                            !(abs(length.toDouble()) <= Double.MAX_VALUE) ||
                            !(abs(length.toDouble() - length.toDouble().toInt()) < Float.MIN_VALUE)
                        ) -> if (length is Double) {
                        // Only a Double that is non-finite or not integral reaches this throw; any
                        // other non-Long number falls to the else branch and becomes the list of
                        // the given arguments.
                        throw SyntaxErrorValue("Invalid array length", "RangeError", null)
                    } else {
                        jsList(positional)
                    }
                    else -> jsList(MutableList(length.toInt()) { UndefinedValue.UNDEFINED })
                }
            }
        }
        // Produces a BooleanValue by negating the frame's falsiness test, so a missing argument
        // counts as whatever isFalsy reports for null.
        1 -> {
            val result = frame.isFalsy(positional.getOrNull(0))
            BooleanValue(!(result as Boolean))
        }
        // Kind 4 throws on this path as well, so it can never yield an instance.
        4 -> throw ErrorHandler.instantiate(
            frame.interpreter().errorType,
            ArgumentList(jsString("Constructor Iterator requires 'new'")),
            frame,
        ) as Throwable
        // Creates a map. No argument gives an empty map, and a Kotlin Map is copied so later
        // changes to the source do not reach the result.
        5 -> {
            if (positional.isEmpty()) {
                jsMap(emptyMap<Any?, Any?>())
            } else {
                val source = positional[0] as JsValue?
                if (source is Map<*, *>) {
                    jsMap(LinkedHashMap<Any?, Any?>(source))
                } else if (source is Iterable<*>) {
                    // Null items, and items that toMapEntry cannot turn into a pair, are silently
                    // dropped.
                    val entries = source.mapNotNull { item -> (item as JsValue?)?.let { value -> toMapEntry(value, frame) } }
                    jsMap(entries.toMap())
                } else {
                    // A source that is neither Map nor Iterable must pass the array-like probe,
                    // otherwise it throws before any reading happens.
                    if (source == null || !(source.probeArrayLike(frame) as Boolean)) {
                        throw ErrorHandler.instantiate(
                            frame.interpreter().errorType,
                            ArgumentList(jsString("Failed to cast ${source} to array-like")),
                            frame,
                        ) as Throwable
                    }
                    // Tries each source shape in turn: a Kotlin Iterator, then the JS iterator
                    // protocol through a next member, then indexed access through a length member.
                    // A source matching none of them yields an empty map.
                    val entries = buildList<Pair<Any?, Any?>> {
                        if (source is Iterator<*>) {
                            for (item in source) {
                                if (item != null) {
                                    val entry = toMapEntry(item as JsValue, frame)
                                    if (entry != null) {
                                        add(entry)
                                    }
                                }
                            }
                        } else if (source is Iterable<*>) {
                            for (item in source) {
                                if (item != null) {
                                    val entry = toMapEntry(item as JsValue, frame)
                                    if (entry != null) {
                                        add(entry)
                                    }
                                }
                            }
                        } else if (source.has(jsString("next"), frame) as Boolean) {
                            // Iterator protocol: read results until "done" is truthy.
                            while (true) {
                                // Each step asks the source for its next result object and stops
                                // once it has a truthy done. A result without done never ends the
                                // loop on its own.
                                val result = source.nextResult(frame) as JsValue
                                if (result.has(jsString("done"), frame) as Boolean &&
                                    !(frame.isFalsy(result.get(jsString("done"), frame)) as Boolean)
                                ) {
                                    break
                                }
                                val value = result.get(jsString("value"), frame) as JsValue?
                                if (value != null) {
                                    val entry = toMapEntry(value, frame)
                                    if (entry != null) {
                                        add(entry)
                                    }
                                }
                            }
                        } else if (source.has(jsString("length"), frame) as Boolean) {
                            // The length is converted to a Number and truncated with toInt(), so a
                            // length of 2.7 reads the indices 0 and 1.
                            val length = (frame.callFunction(source.get(jsString("length"), frame) as JsValue?) as Number).toInt()
                            for (index in 0 until length) {
                                val element = source.get(jsIndex(index), frame) as JsValue?
                                if (element != null) {
                                    val entry = toMapEntry(element, frame)
                                    if (entry != null) {
                                        add(entry)
                                    }
                                }
                            }
                        }
                    }
                    // toMap keeps the last pair for a repeated key, so [[a,1],[a,2]] gives a to 2,
                    // while the key keeps its first position.
                    jsMap(entries.toMap())
                }
            }
        }
        // The promise kind only works through callBuiltin, where an executor is run.
        8 -> throw ErrorHandler.instantiate(
            frame.interpreter().errorType,
            ArgumentList(jsString("Promise constructor cannot be invoked without 'new'")),
            frame,
        ) as Throwable
        // Creates a route matcher. No argument gives a default RouteMatcherResult, and a pattern
        // is converted to a string before RouteMatcher.createPath compiles it.
        9 -> {
            if (positional.isEmpty()) {
                RouteMatcherResult()
            } else {
                val pattern = positional[0] as JsValue?
                val flags = if (positional.size < 2) {
                    // Without an explicit flags argument, the flags of an existing matcher are
                    // reused, and any other pattern gets none.
                    when (pattern) {
                        is RouteMatcherResult -> pattern.flags
                        else -> emptySet()
                    }
                } else {
                    // An explicit flags argument is converted to a string and parsed. This happens
                    // before the pattern is converted, so any side effects run in that order.
                    val value = positional[1] as JsValue?
                    val result = frame.invokeAsync(value) as String
                    RouteMatcher.parseFlags(result)
                }
                RouteMatcher.createPath(frame.invokeAsync(pattern) as String, flags)
            }
        }
        // Kind 10 makes sets only through callBuiltin.
        10 -> throw ErrorHandler.instantiate(
            frame.interpreter().errorType,
            ArgumentList(jsString("Constructor Set requires 'new'")),
            frame,
        ) as Throwable
        // Creates a symbol-like SendRequestContinuation whose description is the first argument's
        // Kotlin toString. With no argument, the description is empty.
        11 -> {
            val description = if (positional.size > 0) {
                positional[0].toString()
            } else {
                ""
            }
            SendRequestContinuation(description)
        }
        else -> super.constructBuiltin(positional, frame)
    }

    /**
     * Holds the values the primary constructor needs, so that prototypeSpec runs once per kind
     * inside a single delegating constructor call instead of once per argument.
     */
    private class PrototypeSpec(
        val name: String,
        val params: List<FunctionValue>?,
        val builtin: Expression?,
        val controller: FlowController?,
        val properties: LinkedHashMap<Any?, Any?>?,
        val propertyCatalogVersion: Int,
    )

    companion object {
        /**
         * Builds the prototype object through an ObjectBuilder, registering each method under its
         * key with its parameter list and a native body. Only the Date branch adds constructor
         * parameters, a body and static properties.
         */
        private fun prototypeSpec(kind: Int): PrototypeSpec = when (kind) {
            9 -> {
                val builder = ObjectBuilder("Object")
                // Each define call registers one prototype method with its parameter list and the
                // native body that runs it.
                builder.define(jsString("toString"), emptyArray(), StringifyAction(3, 0, null))
                builder.define(jsString("exec"), arrayOf<FunctionValue>(stringArgument), ConfigHolder(3, 3, null))
                builder.define(jsString("test"), arrayOf<FunctionValue>(stringArgument), ConfigHolder(3, 4, null))
                // Keys can also be SendRequestContinuation values, the type kind 11 creates, so
                // this method is stored under a symbol value rather than a string.
                builder.define(SendRequestContinuation("Symbol.match"), arrayOf<FunctionValue>(stringArgument), ConfigHolder(3, 5, null))
                // The RegExp spec has no parameters, body or static properties; only the prototype
                // controller is filled in.
                PrototypeSpec("RegExp", null, null, builder.controller, null, 190)
            }
            4 -> {
                val builder = ObjectBuilder("Iterator Prototype")
                // The Iterator prototype gives next and toArray no parameters, while every other
                // method takes one argument, with take using a numeric parameter.
                builder.define(jsString("next"), emptyArray(), ArcadeElementLambda(3, 6, null))
                builder.define(jsString("every"), arrayOf<FunctionValue>(anyArgument), ArrayIterationCoroutine(3, 0, null))
                builder.define(jsString("some"), arrayOf<FunctionValue>(anyArgument), ArrayIterationCoroutine(3, 1, null))
                builder.define(jsString("filter"), arrayOf<FunctionValue>(anyArgument), ConfigHolder(3, 0, null))
                builder.define(jsString("forEach"), arrayOf<FunctionValue>(anyArgument), ArrayIterationCoroutine(3, 2, null))
                builder.define(jsString("map"), arrayOf<FunctionValue>(anyArgument), ConfigHolder(3, 1, null))
                builder.define(jsString("flatMap"), arrayOf<FunctionValue>(anyArgument), ConfigHolder(3, 2, null))
                builder.define(jsString("find"), arrayOf<FunctionValue>(anyArgument), ArrayIterationCoroutine(3, 3, null))
                builder.define(jsString("drop"), arrayOf<FunctionValue>(anyArgument), NumericElementLambda(3, 1, null))
                builder.define(jsString("take"), arrayOf<FunctionValue>(numberArgument), ExpressionLambda(3, 14, null))
                builder.define(jsString("toArray"), emptyArray(), ArcadeElementLambda(3, 5, null))
                PrototypeSpec("Iterator", null, null, builder.controller, null, 190)
            }
            else -> {
                // The default branch builds the Date prototype with getters, setters, formatting
                // methods, valueOf and a symbol-keyed conversion method.
                val prototype = ObjectBuilder("Object")
                prototype.define(jsString("getDate"), emptyArray(), DateTimeFieldSuspend(3, 10, null))
                prototype.define(jsString("getDay"), emptyArray(), DateTimeFieldSuspend(3, 11, null))
                prototype.define(jsString("getFullYear"), emptyArray(), DateTimeFieldSuspend(3, 17, null))
                prototype.define(jsString("getYear"), emptyArray(), DateTimeFieldSuspend(3, 21, null))
                prototype.define(jsString("getHours"), emptyArray(), DateTimeFieldSuspend(3, 22, null))
                prototype.define(jsString("getMilliseconds"), emptyArray(), DateTimeFieldSuspend(3, 23, null))
                prototype.define(jsString("getMinutes"), emptyArray(), DateTimeFieldSuspend(3, 24, null))
                prototype.define(jsString("getMonth"), emptyArray(), DateTimeFieldSuspend(3, 25, null))
                prototype.define(jsString("getSeconds"), emptyArray(), DateTimeFieldSuspend(3, 26, null))
                prototype.define(jsString("getTime"), emptyArray(), DateTimeFieldSuspend(3, 0, null))
                prototype.define(jsString("getTimeZoneOffset"), emptyArray(), DateTimeFieldSuspend(3, 1, null))
                prototype.define(jsString("getUTCDate"), emptyArray(), DateTimeFieldSuspend(3, 2, null))
                prototype.define(jsString("getUTCDay"), emptyArray(), DateTimeFieldSuspend(3, 3, null))
                prototype.define(jsString("getUTCFullYear"), emptyArray(), DateTimeFieldSuspend(3, 4, null))
                prototype.define(jsString("getUTCHours"), emptyArray(), DateTimeFieldSuspend(3, 5, null))
                prototype.define(jsString("getUTCMilliseconds"), emptyArray(), DateTimeFieldSuspend(3, 6, null))
                prototype.define(jsString("getUTCMinutes"), emptyArray(), DateTimeFieldSuspend(3, 7, null))
                prototype.define(jsString("getUTCMonth"), emptyArray(), DateTimeFieldSuspend(3, 8, null))
                prototype.define(jsString("getUTCSeconds"), emptyArray(), DateTimeFieldSuspend(3, 9, null))
                prototype.define(jsString("setDate"), emptyArray(), DateSetterLambda(3, 1, null))
                prototype.define(jsString("setFullYear"), emptyArray(), DateSetterLambda(3, 2, null))
                prototype.define(jsString("setYear"), emptyArray(), DateSetterLambda(3, 3, null))
                prototype.define(jsString("setHours"), emptyArray(), DateSetterLambda(3, 4, null))
                prototype.define(jsString("setMinutes"), emptyArray(), DateSetterLambda(3, 5, null))
                prototype.define(jsString("setMonth"), emptyArray(), DateSetterLambda(3, 6, null))
                prototype.define(jsString("setSeconds"), emptyArray(), DateSetterLambda(3, 7, null))
                prototype.define(jsString("setTime"), emptyArray(), DateSetterLambda(3, 0, null))
                prototype.define(jsString("setUTCDate"), emptyArray(), DateSetterLambda(3, 8, null))
                prototype.define(jsString("setUTCFullYear"), emptyArray(), DateSetterLambda(3, 9, null))
                prototype.define(jsString("setUTCYear"), emptyArray(), DateSetterLambda(3, 10, null))
                prototype.define(jsString("setUTCHours"), emptyArray(), DateSetterLambda(3, 11, null))
                prototype.define(jsString("setUTCMinutes"), emptyArray(), DateSetterLambda(3, 12, null))
                prototype.define(jsString("setUTCMonth"), emptyArray(), DateSetterLambda(3, 13, null))
                prototype.define(jsString("setUTCSeconds"), emptyArray(), DateSetterLambda(3, 14, null))
                prototype.define(jsString("toDateString"), emptyArray(), DateTimeFieldSuspend(3, 12, null))
                prototype.define(jsString("toLocaleDateString"), emptyArray(), DateTimeFieldSuspend(3, 13, null))
                prototype.define(jsString("toTimeString"), emptyArray(), DateTimeFieldSuspend(3, 14, null))
                prototype.define(jsString("toLocaleTimeString"), emptyArray(), DateTimeFieldSuspend(3, 15, null))
                prototype.define(jsString("toISOString"), emptyArray(), DateTimeFieldSuspend(3, 16, null))
                prototype.define(jsString("toUTCString"), emptyArray(), DateTimeFieldSuspend(3, 18, null))
                prototype.define(jsString("toJSON"), emptyArray(), DateTimeFieldSuspend(3, 19, null))
                // The conversion method takes one parameter, hint, which falls back to the string
                // value default when no argument is given.
                prototype.define(
                    SendRequestContinuation("Symbol.toPrimitive"),
                    arrayOf<FunctionValue>(createNamedFunction("hint", ConstantValue2(jsString("default")), false)),
                    ExpressionLambda(3, 9, null),
                )
                prototype.define(jsString("valueOf"), emptyArray(), DateTimeFieldSuspend(3, 20, null))
                // Static members attached to the constructor itself rather than to its prototype.
                val functions = listOf(
                    NativeFunctionFactory.nativeFunction("now", DecayTimer(3, 3, null), emptyArray()),
                    NativeFunctionFactory.nativeFunction("parse", ExpressionLambda(3, 10, null), emptyArray()),
                )
                // Static members keyed by the string value of their names.
                val fields = functions.associateBy { value: ErrorHandler -> jsString(value.name) }
                // The Date constructor takes a single parameter named date, and its body is a
                // LambdaExpression wrapping a native coroutine.
                PrototypeSpec(
                    "Date",
                    listOf(createSimpleParameter("date")),
                    LambdaExpression(ValueConvertCoroutine(2, 1, null)),
                    prototype.controller,
                    LinkedHashMap<Any?, Any?>(fields),
                    56,
                )
            }
        }
    }
}
