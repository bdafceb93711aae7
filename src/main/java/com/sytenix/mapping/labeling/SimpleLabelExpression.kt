package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreSimpleLabelExpression
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A label expression in the simple format: field names in square brackets, e.g. "[NAME]".
 */
public class SimpleLabelExpression internal constructor(internal val coreSimpleLabelExpression: CoreSimpleLabelExpression) : LabelExpression(coreSimpleLabelExpression) {
    /**
     * Factory builds the public wrapper around an existing core object through the internal
     * constructor.
     */
    internal object Factory : WrappingFactory<CoreSimpleLabelExpression, SimpleLabelExpression>(
        ::SimpleLabelExpression
    )

    /**
     * Creates a SimpleLabelExpression with the specified [simpleExpression].
     */
    public constructor(simpleExpression: String = "") : this(CoreSimpleLabelExpression(simpleExpression))

    override fun clone(): SimpleLabelExpression =
        Factory.convertToPublic(coreSimpleLabelExpression.clone() as CoreSimpleLabelExpression)!!
}
