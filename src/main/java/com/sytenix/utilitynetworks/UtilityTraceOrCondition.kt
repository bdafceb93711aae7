package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTraceOrCondition
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * This class contains two expressions that are used to perform a boolean "Or" operation.
 */
public class UtilityTraceOrCondition : UtilityTraceConditionalExpression {

    /**
     * Typed as the "Or" core class so the expression getters can read leftExpression and
     * rightExpression from it directly.
     */
    internal val coreUtilityTraceOrCondition: CoreUtilityTraceOrCondition

    /**
     * Wraps the given core "Or" condition.
     */
    public constructor(coreUtilityTraceOrCondition: CoreUtilityTraceOrCondition) : super(coreUtilityTraceOrCondition) {
        this.coreUtilityTraceOrCondition = coreUtilityTraceOrCondition
    }

    /**
     * Creates a utility trace or condition with left and right expressions.
     */
    public constructor(leftExpression: UtilityTraceConditionalExpression, rightExpression: UtilityTraceConditionalExpression) : this(
        CoreUtilityTraceOrCondition(
            leftExpression.coreUtilityTraceConditionalExpression,
            rightExpression.coreUtilityTraceConditionalExpression
        )
    ) {
        // Runs after the wrapping constructor, so the getters later return the caller's expression
        // objects rather than fresh wrappers converted from the core.
        _leftExpression = leftExpression
        _rightExpression = rightExpression
    }

    /**
     * Null when built from a core object alone; the getter converts and caches on first read, and
     * its !! throws if conversion yields null.
     */
    private var _leftExpression: UtilityTraceConditionalExpression? = null

    /**
     * The left expression for the condition.
     */
    public val leftExpression: UtilityTraceConditionalExpression
        get() = _leftExpression ?: UtilityTraceConditionalExpression.Factory.convertToPublic(coreUtilityTraceOrCondition.leftExpression)!!.also {
            _leftExpression = it
        }

    /**
     * Same lazy cache as the left expression.
     */
    private var _rightExpression: UtilityTraceConditionalExpression? = null

    /**
     * The right expression for the condition.
     */
    public val rightExpression: UtilityTraceConditionalExpression
        get() = _rightExpression ?: UtilityTraceConditionalExpression.Factory.convertToPublic(coreUtilityTraceOrCondition.rightExpression)!!.also {
            _rightExpression = it
        }

    /** Wraps core "Or" conditions in public ones. */
    public object Factory : WrappingFactory<CoreUtilityTraceOrCondition, UtilityTraceOrCondition>(::UtilityTraceOrCondition)

}
