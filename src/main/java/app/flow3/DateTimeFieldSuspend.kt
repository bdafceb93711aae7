/*
 * Answers a date/time query through one of 29 branches chosen by caseIndex, shaped as a
 * three-argument suspend lambda over a FlowContext. invoke never runs the query on the receiving
 * instance. Instead it builds a fresh instance, stores the context in flowContext and calls
 * invokeSuspend at once with a successful Unit result. Indices 0 to 26 read the date through
 * ViewModelHelpers.dateOf. Index 27 converts flowContext.currentValue() to a number, and any other
 * index turns it into a boolean. The file suppressions let the class extend SuspendLambda, which
 * the standard library keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalTime::class)

package app.flow3

import app.eval.FlowContext
import app.ui5.ViewModelHelpers
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration
import kotlinx.datetime.isoDayNumber
import kotlinx.datetime.number
import kotlinx.datetime.offsetAt
import kotlinx.datetime.toInstant

/**
 * Reads one date/time field of the current date value; [caseIndex] selects the field.
 */
public class DateTimeFieldSuspend(
    arity: Int,
    public val caseIndex: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(arity, completion), Function3<FlowContext, List<Any?>, Continuation<Any?>, Any?> {

    /**
     * Set by invoke on the new instance before invokeSuspend runs. Every branch of invokeSuspend
     * reads it, so calling invokeSuspend on an instance whose field was never assigned throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var flowContext: FlowContext

    /**
     * Copies caseIndex into a new instance with arity 3, matching Function3, and passes the
     * caller's continuation as its completion. It returns whatever invokeSuspend produces on this
     * same call.
     */
    public override fun invoke(evalContext: FlowContext, arguments: List<Any?>, continuation: Continuation<Any?>): Any? {
        return when (caseIndex) {
            0 -> DateTimeFieldSuspend(3, 0, continuation).apply { flowContext = evalContext }.invokeSuspend(Result.success(Unit))
            1 -> DateTimeFieldSuspend(3, 1, continuation).apply { flowContext = evalContext }.invokeSuspend(Result.success(Unit))
            2 -> DateTimeFieldSuspend(3, 2, continuation).apply { flowContext = evalContext }.invokeSuspend(Result.success(Unit))
            3 -> DateTimeFieldSuspend(3, 3, continuation).apply { flowContext = evalContext }.invokeSuspend(Result.success(Unit))
            4 -> DateTimeFieldSuspend(3, 4, continuation).apply { flowContext = evalContext }.invokeSuspend(Result.success(Unit))
            5 -> DateTimeFieldSuspend(3, 5, continuation).apply { flowContext = evalContext }.invokeSuspend(Result.success(Unit))
            6 -> DateTimeFieldSuspend(3, 6, continuation).apply { flowContext = evalContext }.invokeSuspend(Result.success(Unit))
            7 -> DateTimeFieldSuspend(3, 7, continuation).apply { flowContext = evalContext }.invokeSuspend(Result.success(Unit))
            8 -> DateTimeFieldSuspend(3, 8, continuation).apply { flowContext = evalContext }.invokeSuspend(Result.success(Unit))
            9 -> DateTimeFieldSuspend(3, 9, continuation).apply { flowContext = evalContext }.invokeSuspend(Result.success(Unit))
            10 -> DateTimeFieldSuspend(3, 10, continuation).apply { flowContext = evalContext }.invokeSuspend(Result.success(Unit))
            11 -> DateTimeFieldSuspend(3, 11, continuation).apply { flowContext = evalContext }.invokeSuspend(Result.success(Unit))
            12 -> DateTimeFieldSuspend(3, 12, continuation).apply { flowContext = evalContext }.invokeSuspend(Result.success(Unit))
            13 -> DateTimeFieldSuspend(3, 13, continuation).apply { flowContext = evalContext }.invokeSuspend(Result.success(Unit))
            14 -> DateTimeFieldSuspend(3, 14, continuation).apply { flowContext = evalContext }.invokeSuspend(Result.success(Unit))
            15 -> DateTimeFieldSuspend(3, 15, continuation).apply { flowContext = evalContext }.invokeSuspend(Result.success(Unit))
            16 -> DateTimeFieldSuspend(3, 16, continuation).apply { flowContext = evalContext }.invokeSuspend(Result.success(Unit))
            17 -> DateTimeFieldSuspend(3, 17, continuation).apply { flowContext = evalContext }.invokeSuspend(Result.success(Unit))
            18 -> DateTimeFieldSuspend(3, 18, continuation).apply { flowContext = evalContext }.invokeSuspend(Result.success(Unit))
            19 -> DateTimeFieldSuspend(3, 19, continuation).apply { flowContext = evalContext }.invokeSuspend(Result.success(Unit))
            20 -> DateTimeFieldSuspend(3, 20, continuation).apply { flowContext = evalContext }.invokeSuspend(Result.success(Unit))
            21 -> DateTimeFieldSuspend(3, 21, continuation).apply { flowContext = evalContext }.invokeSuspend(Result.success(Unit))
            22 -> DateTimeFieldSuspend(3, 22, continuation).apply { flowContext = evalContext }.invokeSuspend(Result.success(Unit))
            23 -> DateTimeFieldSuspend(3, 23, continuation).apply { flowContext = evalContext }.invokeSuspend(Result.success(Unit))
            24 -> DateTimeFieldSuspend(3, 24, continuation).apply { flowContext = evalContext }.invokeSuspend(Result.success(Unit))
            25 -> DateTimeFieldSuspend(3, 25, continuation).apply { flowContext = evalContext }.invokeSuspend(Result.success(Unit))
            26 -> DateTimeFieldSuspend(3, 26, continuation).apply { flowContext = evalContext }.invokeSuspend(Result.success(Unit))
            27 -> DateTimeFieldSuspend(3, 27, continuation).apply { flowContext = evalContext }.invokeSuspend(Result.success(Unit))
            else -> {
                // Any index outside 0 to 27, such as -1 or 40, is replaced by 28, which reaches
                // the boolean branch of invokeSuspend.
                DateTimeFieldSuspend(3, 28, continuation).apply { flowContext = evalContext }.invokeSuspend(Result.success(Unit))
            }
        }
    }

    /**
     * Runs the query in one step: no branch calls a suspending function, so the value is built and
     * returned on this call. Every branch first calls result.getOrThrow(), which rethrows the
     * failure if the resumed result failed and passes for the Result.success(Unit) that invoke
     * supplies.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspensionResult =
            when (caseIndex) {
                // Epoch milliseconds of the local dateTime, read in the value's own timeZone and
                // passed through toJsNumber.
                0 -> { result.getOrThrow()
                    val date = ViewModelHelpers.dateOf(flowContext)
                    date.dateTime.toInstant(date.timeZone).toEpochMilliseconds().toJsNumber()
                }
                // Gives whole minutes of UTC offset. The integer division truncates toward zero,
                // so +05:30 (19800 s) gives 330 and -03:30 (-12600 s) gives -210.
                1 -> { result.getOrThrow()
                    val timeZone = ViewModelHelpers.dateOf(flowContext).timeZone
                    val date = ViewModelHelpers.dateOf(flowContext)
                    // Offset in minutes at the current instant
                    timeZone.offsetAt(date.dateTime.toInstant(date.timeZone)).totalSeconds / 60
                }
                // Cases 2 to 9 read fields of the zonedDateTime property; this one is the day of
                // the month.
                2 -> { result.getOrThrow()
                    ViewModelHelpers.dateOf(flowContext).zonedDateTime.day
                }
                // isoDayNumber runs from Monday 1 to Sunday 7, so Saturday stays 6 and Sunday's 7
                // becomes 0.
                3 -> { result.getOrThrow()
                    // Sunday-based index: Sunday = 0
                    ViewModelHelpers.dateOf(flowContext).zonedDateTime.dayOfWeek.isoDayNumber % 7
                }
                4 -> { result.getOrThrow()
                    ViewModelHelpers.dateOf(flowContext).zonedDateTime.year
                }
                5 -> { result.getOrThrow()
                    ViewModelHelpers.dateOf(flowContext).zonedDateTime.hour
                }
                // Converts the nanosecond-of-second field to whole milliseconds, truncating:
                // 123999999 ns gives 123.
                6 -> { result.getOrThrow()
                    ViewModelHelpers.dateOf(flowContext).zonedDateTime.nanosecond
                        .toDuration(DurationUnit.NANOSECONDS).inWholeMilliseconds.toJsNumber()
                }
                7 -> { result.getOrThrow()
                    ViewModelHelpers.dateOf(flowContext).zonedDateTime.minute
                }
                // Month as its number, with January as 1 and December as 12.
                8 -> { result.getOrThrow()
                    ViewModelHelpers.dateOf(flowContext).zonedDateTime.month.number
                }
                9 -> { result.getOrThrow()
                    ViewModelHelpers.dateOf(flowContext).zonedDateTime.second
                }
                // Cases 10 to 26 read the dateTime property instead of zonedDateTime.
                10 -> { result.getOrThrow()
                    ViewModelHelpers.dateOf(flowContext).dateTime.day
                }
                11 -> { result.getOrThrow()
                    // Sunday-based index: Sunday = 0
                    ViewModelHelpers.dateOf(flowContext).dateTime.dayOfWeek.isoDayNumber % 7
                }
                // ISO text of the calendar date from dateTime, passed through wrapString; case 13
                // returns the same value.
                12 -> { result.getOrThrow()
                    ViewModelHelpers.dateOf(flowContext).dateTime.date.toString().wrapString()
                }
                13 -> { result.getOrThrow()
                    ViewModelHelpers.dateOf(flowContext).dateTime.date.toString().wrapString()
                }
                // Time-of-day text of dateTime; case 15 returns the same value.
                14 -> { result.getOrThrow()
                    ViewModelHelpers.dateOf(flowContext).dateTime.time.toString().wrapString()
                }
                15 -> { result.getOrThrow()
                    ViewModelHelpers.dateOf(flowContext).dateTime.time.toString().wrapString()
                }
                // Combined date and time text of dateTime; case 19 returns the same value.
                16 -> { result.getOrThrow()
                    ViewModelHelpers.dateOf(flowContext).dateTime.toString().wrapString()
                }
                17 -> { result.getOrThrow()
                    ViewModelHelpers.dateOf(flowContext).dateTime.year
                }
                // Text of the zonedDateTime property as its toString gives it, passed through
                // wrapString.
                18 -> { result.getOrThrow()
                    ViewModelHelpers.dateOf(flowContext).zonedDateTime.toString().wrapString()
                }
                19 -> { result.getOrThrow()
                    ViewModelHelpers.dateOf(flowContext).dateTime.toString().wrapString()
                }
                // Same epoch-millisecond computation as case 0.
                20 -> { result.getOrThrow()
                    val date = ViewModelHelpers.dateOf(flowContext)
                    date.dateTime.toInstant(date.timeZone).toEpochMilliseconds().toJsNumber()
                }
                // Year of dateTime, identical to case 17.
                21 -> { result.getOrThrow()
                    ViewModelHelpers.dateOf(flowContext).dateTime.year
                }
                22 -> { result.getOrThrow()
                    ViewModelHelpers.dateOf(flowContext).dateTime.hour
                }
                // Milliseconds from dateTime's nanosecond field, truncated in the same way as case
                // 6.
                23 -> { result.getOrThrow()
                    ViewModelHelpers.dateOf(flowContext).dateTime.nanosecond
                        .toDuration(DurationUnit.NANOSECONDS).inWholeMilliseconds.toJsNumber()
                }
                24 -> { result.getOrThrow()
                    ViewModelHelpers.dateOf(flowContext).dateTime.minute
                }
                25 -> { result.getOrThrow()
                    ViewModelHelpers.dateOf(flowContext).dateTime.month.number
                }
                // Seconds field of dateTime, from 0 to 59.
                26 -> { result.getOrThrow()
                    ViewModelHelpers.dateOf(flowContext).dateTime.second
                }
                // Reads the context's current value rather than the date. Only the two number-like
                // types are converted, each through toJsNumber on its value.
                27 -> { result.getOrThrow()
                    when (val current = flowContext.currentValue()) {
                        is AddCarContinuation -> {
                            current.value.toJsNumber()
                        }
                        is NumberValue -> {
                            val r = current.value
                            r.toJsNumber()
                        }
                        else -> {
                            // Any other current value is returned as it is, without conversion.
                            current
                        }
                    }
                }
                else -> { result.getOrThrow()
                    // Reached by index 28 and by any index outside 0 to 27. A FlowController
                    // yields its booleanValue() as a JsBoolean, and anything else yields
                    // JsBoolean(false).
                    when (val current = flowContext.currentValue()) {
                        is FlowController -> {
                            JsBoolean(current.booleanValue())
                        }
                        else -> {
                            JsBoolean(false)
                        }
                    }
                }
            }
        return suspensionResult
    }
}
