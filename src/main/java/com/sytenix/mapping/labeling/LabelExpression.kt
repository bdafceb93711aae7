package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelExpression

/**
 * A label expression is an expression on the map to assign a label to a feature.
 */
public sealed class LabelExpression(coreLabelExpression: CoreLabelExpression) {

    /**
     * The underlying core object.
     */
    internal val coreLabelExpression: CoreLabelExpression = coreLabelExpression

    /**
     * The string representation of the label expression.
     */
    public var expression: String
        get() = coreLabelExpression.expression
        set(value) { coreLabelExpression.expression = value }

    /**
     * The type of label expression.
     */
    internal val objectType: LabelExpressionType
        get() = LabelExpressionType.Factory.convertToPublic(coreLabelExpression.objectType)

    /**
     * Creates a copy of this label expression.
     */
    public abstract fun clone(): LabelExpression

    /**
     * Factory object for creating [LabelExpression] from an internal [CoreLabelExpression]
     */
    internal object Factory : LabelExpressionFactory()
}
