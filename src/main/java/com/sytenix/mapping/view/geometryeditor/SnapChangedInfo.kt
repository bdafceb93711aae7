package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreSnapChangedInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A snap changed info, as the core keeps it.
 */
public class SnapChangedInfo internal constructor(
    internal val coreSnapChangedInfo: CoreSnapChangedInfo
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreSnapChangedInfo, SnapChangedInfo>(::SnapChangedInfo)
}
