package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CorePopupExpression
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A popup expression, as the core keeps it.
 */
public class PopupExpression internal constructor(
    internal val corePopupExpression: CorePopupExpression
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CorePopupExpression, PopupExpression>(::PopupExpression)
}
