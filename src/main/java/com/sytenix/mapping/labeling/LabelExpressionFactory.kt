/*
 * Builds the public subclass for a core label expression by reading its objectType and passing the
 * down-cast object to that subclass's own Factory. Null input or an unlisted type gives null.
 */
package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreArcadeLabelExpression
import com.sytenix.internal.jni.CoreLabelExpression
import com.sytenix.internal.jni.CoreLabelExpressionType
import com.sytenix.internal.jni.CoreSimpleLabelExpression
import com.sytenix.internal.jni.CoreWebmapLabelExpression
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Factory class that produces the appropriate subtype of a [LabelExpression] object when given
 * a [CoreLabelExpression].
 */
internal open class LabelExpressionFactory : ArcGISFactory<CoreLabelExpression, LabelExpression>() {
    override fun convertToPublic(coreObject: CoreLabelExpression?): LabelExpression? {
        // A null core object gives null, so callers need not check first.
        if (coreObject == null) return null

        // A SIMPLELABELEXPRESSION object is cast to CoreSimpleLabelExpression. A runtime class
        // that does not match objectType throws ClassCastException. The !! turns a null from the
        // subtype factory into a NullPointerException.
        return when (coreObject.objectType) {
            CoreLabelExpressionType.ARCADELABELEXPRESSION -> ArcadeLabelExpression.Factory.convertToPublic(
                coreObject as CoreArcadeLabelExpression
            )!!

            CoreLabelExpressionType.SIMPLELABELEXPRESSION -> SimpleLabelExpression.Factory.convertToPublic(
                coreObject as CoreSimpleLabelExpression
            )!!

            CoreLabelExpressionType.WEBMAPLABELEXPRESSION -> WebmapLabelExpression.Factory.convertToPublic(
                coreObject as CoreWebmapLabelExpression
            )!!

            else -> null
        }
    }
}
