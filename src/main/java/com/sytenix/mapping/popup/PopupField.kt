package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CorePopupField
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A popup field, as the core keeps it.
 */
public class PopupField internal constructor(
    internal val corePopupField: CorePopupField
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CorePopupField, PopupField>(::PopupField)
}
