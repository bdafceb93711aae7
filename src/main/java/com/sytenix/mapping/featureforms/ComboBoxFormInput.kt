package com.sytenix.mapping.featureforms

import com.sytenix.data.CodedValue
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreComboBoxFormInput
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A combo box form input.
 */
public class ComboBoxFormInput internal constructor(internal val coreComboBoxFormInput: CoreComboBoxFormInput) :
    FormInput(coreComboBoxFormInput) {

    /**
     * A collection of coded values for the feature form input.
     */
    public val codedValues: List<CodedValue>
        get() = coreComboBoxFormInput.codedValues.convertToPublic()

    /**
     * The no value label.
     */
    public val noValueLabel: String
        get() = coreComboBoxFormInput.noValueLabel

    /**
     * The no value option.
     */
    public val noValueOption: FormInputNoValueOption
        get() = FormInputNoValueOption.Factory.convertToPublic(coreComboBoxFormInput.noValueOption)

    /**
     * Every property is read from the core object on each access. The wrapper holds no copies of
     * coded values, labels or options.
     */
    public object Factory: WrappingFactory<CoreComboBoxFormInput, ComboBoxFormInput>(::ComboBoxFormInput)
}
