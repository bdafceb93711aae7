package com.sytenix.mapping.featureforms

import com.sytenix.internal.jni.CoreTextBoxFormInput
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A metadata object that contains information about the user fill-out preferences on the form.
 */

public class TextBoxFormInput internal constructor(
    internal val coreTextBoxFormInput: CoreTextBoxFormInput
) : FormInput(coreTextBoxFormInput) {

    /**
     * The maximum required text length.
     */
    public val maxLength: Long
        get() = coreTextBoxFormInput.maxLength

    /**
     * The minimum required text length.
     */
    public val minLength: Long
        get() = coreTextBoxFormInput.minLength

    /**
     * As with TextAreaFormInput, both lengths come unchecked from the core input on each access.
     */
    internal object Factory : WrappingFactory<CoreTextBoxFormInput, TextBoxFormInput>(::TextBoxFormInput)
}
