/*
 * Wraps a native AND condition that joins two conditional expressions, and exposes both operands
 * as public wrappers. The public constructor builds the native object from the operands' native
 * expressions and keeps the given operands, so the getters return those same instances. When the
 * object is built from a native one through the factory, each getter converts its native operand
 * on first read and caches the result in the backing field.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTraceAndCondition
import com.sytenix.internal.wrapping.WrappingFactory

public class UtilityTraceAndCondition internal constructor(
    internal val coreUtilityTraceAndCondition: CoreUtilityTraceAndCondition
) : UtilityTraceConditionalExpression(coreUtilityTraceAndCondition) {

    /**
     * Cached public operands, null until set by the public constructor or by the first read of the
     * matching getter.
     */
    private var _leftExpression: UtilityTraceConditionalExpression? = null
    private var _rightExpression: UtilityTraceConditionalExpression? = null

    public constructor(
        leftExpression: UtilityTraceConditionalExpression,
        rightExpression: UtilityTraceConditionalExpression
    ) : this(
        CoreUtilityTraceAndCondition(
            leftExpression.coreUtilityTraceConditionalExpression,
            rightExpression.coreUtilityTraceConditionalExpression
        )
    ) {
        _leftExpression = leftExpression
        _rightExpression = rightExpression
    }

    /**
     * The left expression of the AND condition.
     */
    public val leftExpression: UtilityTraceConditionalExpression
        get() = _leftExpression ?: UtilityTraceConditionalExpression.Factory.convertToPublic(coreUtilityTraceAndCondition.leftExpression)!!.also { _leftExpression = it }

    /**
     * The right expression of the AND condition.
     */
    public val rightExpression: UtilityTraceConditionalExpression
        get() = _rightExpression ?: UtilityTraceConditionalExpression.Factory.convertToPublic(coreUtilityTraceAndCondition.rightExpression)!!.also { _rightExpression = it }

    /**
     * Wraps an existing native AND condition, leaving both operand caches empty until first read.
     */
    public object Factory : WrappingFactory<CoreUtilityTraceAndCondition, UtilityTraceAndCondition>({ UtilityTraceAndCondition(it) })
}
