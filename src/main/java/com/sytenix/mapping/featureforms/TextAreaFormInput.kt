package com.sytenix.mapping.featureforms

import com.sytenix.internal.jni.CoreTextAreaFormInput
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A metadata object that contains information about the user fill-out preferences on the form.
 */

public class TextAreaFormInput internal constructor(
    internal val coreTextAreaFormInput: CoreTextAreaFormInput
) : FormInput(coreTextAreaFormInput) {

    /**
     * The maximum required text length.
     */
    public val maxLength: Long
        get() = coreTextAreaFormInput.maxLength

    /**
     * The minimum required text length.
     */
    public val minLength: Long
        get() = coreTextAreaFormInput.minLength

    /**
     * maxLength and minLength are read straight from the core input on each access, with no range
     * check here.
     */
    internal object Factory : WrappingFactory<CoreTextAreaFormInput, TextAreaFormInput>(::TextAreaFormInput)
}
