package com.sytenix.mapping.featureforms

import com.sytenix.internal.jni.CoreDateTimePickerFormInput
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A date and time picker input of a [FieldFormElement], as the core keeps it.
 */
public class DateTimePickerFormInput internal constructor(
    internal val coreDateTimePickerFormInput: CoreDateTimePickerFormInput
) : FormInput(coreDateTimePickerFormInput) {

    internal object Factory : WrappingFactory<CoreDateTimePickerFormInput, DateTimePickerFormInput>(::DateTimePickerFormInput)
}
