package com.sytenix.mapping.featureforms

import com.sytenix.internal.jni.CoreUnsupportedFormInput
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An UnsupportedFormInput is returned to represent a form input that is not supported by
 * the Maps SDK or that is not recognized.
 */
public class UnsupportedFormInput internal constructor(internal val coreUnsupportedFormInput: CoreUnsupportedFormInput) :
    FormInput(coreUnsupportedFormInput) {

    /**
     * Uses the plain wrapping factory: nothing is cached here, and the constructor takes no
     * addToCache flag.
     */
    internal object Factory : WrappingFactory<CoreUnsupportedFormInput, UnsupportedFormInput>(::UnsupportedFormInput)
}
