package com.sytenix.mapping

import com.sytenix.internal.jni.CoreLoadSettings
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A load settings, as the core keeps it.
 */
public class LoadSettings internal constructor(
    internal val coreLoadSettings: CoreLoadSettings
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreLoadSettings, LoadSettings>(::LoadSettings)
}
