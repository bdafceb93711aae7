package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelExpressionType

/**
 * The type of label expression.
 */
public sealed class LabelExpressionType(
    internal val coreLabelExpressionType: CoreLabelExpressionType
) {
    /**
     * The label expression is an [ArcadeLabelExpression].
     */
    public object ArcadeLabelExpression: LabelExpressionType(
        CoreLabelExpressionType.ARCADELABELEXPRESSION
    )

    /**
     * The label expression is a [SimpleLabelExpression].
     */
    public object SimpleLabelExpression: LabelExpressionType(
        CoreLabelExpressionType.SIMPLELABELEXPRESSION
    )

    /**
     * The label expression is a [WebmapLabelExpression].
     */
    public object WebmapLabelExpression: LabelExpressionType(
        CoreLabelExpressionType.WEBMAPLABELEXPRESSION
    )

    /**
     * Maps each core enum value to its singleton, so results can be compared by identity. The
     * reverse mapping is the coreLabelExpressionType property.
     */
    internal object Factory {
        /**
         * Factory method to get the public [LabelExpressionType] from a [CoreLabelExpressionType].
         */
        fun convertToPublic(coreLabelExpressionType: CoreLabelExpressionType): LabelExpressionType {
            // A core value with no public counterpart throws IllegalArgumentException rather than
            // falling back to a default. LabelExpression.objectType goes through here, so that
            // getter throws for such a value too.
            return when (coreLabelExpressionType) {
                CoreLabelExpressionType.ARCADELABELEXPRESSION -> ArcadeLabelExpression
                CoreLabelExpressionType.SIMPLELABELEXPRESSION -> SimpleLabelExpression
                CoreLabelExpressionType.WEBMAPLABELEXPRESSION -> WebmapLabelExpression
                else -> throw IllegalArgumentException("Could not convert internal CoreLabelExpressionType enum value to public type.")
            }
        }
    }
}
