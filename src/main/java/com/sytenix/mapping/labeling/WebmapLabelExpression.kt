package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreWebmapLabelExpression
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A label expression in the format a web map stores its labels in.
 */
public class WebmapLabelExpression internal constructor(internal val coreWebmapLabelExpression: CoreWebmapLabelExpression) : LabelExpression(coreWebmapLabelExpression) {
    /**
     * Factory builds the public wrapper around an existing core object through the internal
     * constructor.
     */
    internal object Factory : WrappingFactory<CoreWebmapLabelExpression, WebmapLabelExpression>(
        ::WebmapLabelExpression
    )

    override fun clone(): WebmapLabelExpression =
        Factory.convertToPublic(coreWebmapLabelExpression.clone() as CoreWebmapLabelExpression)!!
}
