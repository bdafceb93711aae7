/*
 * Wraps a core expression-evaluation error, exposing its expression name directly and converting
 * its error to a public Throwable on first read, then caching it.
 */
package com.sytenix.mapping.featureforms

import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreFormExpressionEvaluationError
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An error related to an expression evaluation.
 */
public class FormExpressionEvaluationError internal constructor(
    internal val coreFormExpressionEvaluationError: CoreFormExpressionEvaluationError
) {
    /**
     * Null means not yet converted, and the getter fills it once so later reads return the same
     * Throwable instance.
     */
    private var _error: Throwable? = null
    /**
     * The error.
     */
    public val error: Throwable
        get() = _error ?: coreFormExpressionEvaluationError.error.convertToPublic().also {
            _error = it
        }

    /**
     * The name of the expression.
     */
    public val expressionName: String
        get() = coreFormExpressionEvaluationError.expressionName

    internal object Factory : WrappingFactory<
        CoreFormExpressionEvaluationError,
        FormExpressionEvaluationError>(
        ::FormExpressionEvaluationError
    )
}
