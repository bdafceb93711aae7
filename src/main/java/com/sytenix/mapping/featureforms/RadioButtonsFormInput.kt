package com.sytenix.mapping.featureforms

import com.sytenix.data.CodedValue
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreRadioButtonsFormInput
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A metadata object that contains information about the users fill-out preferences on the form.
 */
public class RadioButtonsFormInput internal constructor(
    internal val coreRadioButtonsFormInput: CoreRadioButtonsFormInput
) : FormInput(coreRadioButtonsFormInput) {

    /**
     * The list of codes and associated names.
     */
    public val codedValues: List<CodedValue>
        get() = coreRadioButtonsFormInput.codedValues.convertToPublic()

    /**
     * User-configurable text that will be shown when there is no value present.
     */
    public val noValueLabel: String
        get() = coreRadioButtonsFormInput.noValueLabel

    /**
     * How the no-value option is to be presented to end-users.
     */
    public val noValueOption: FormInputNoValueOption
        get() = FormInputNoValueOption.Factory.convertToPublic(coreRadioButtonsFormInput.noValueOption)

    /**
     * Unlike the form element classes, this factory does not cache, and the constructor takes no
     * addToCache flag. Every property re-reads the core input on each access.
     */
    internal object Factory : WrappingFactory<CoreRadioButtonsFormInput, RadioButtonsFormInput>(::RadioButtonsFormInput)
}
