/*
 * Converts a core form input into its public FormInput subclass by reading objectType, downcasting
 * to the core subtype it names, and delegating to that subclass's Factory. The ?. in the when
 * subject makes null input yield null, as does any type value not listed. Listed branches assert
 * the delegate's result with !!, so they never return null.
 */
package com.sytenix.mapping.featureforms

import com.sytenix.internal.jni.CoreBarcodeScannerFormInput
import com.sytenix.internal.jni.CoreComboBoxFormInput
import com.sytenix.internal.jni.CoreDateTimePickerFormInput
import com.sytenix.internal.jni.CoreFormInput
import com.sytenix.internal.jni.CoreFormInputType
import com.sytenix.internal.jni.CoreRadioButtonsFormInput
import com.sytenix.internal.jni.CoreSwitchFormInput
import com.sytenix.internal.jni.CoreTextAreaFormInput
import com.sytenix.internal.jni.CoreTextBoxFormInput
import com.sytenix.internal.jni.CoreUnsupportedFormInput
import com.sytenix.internal.wrapping.ArcGISFactory

internal open class FormInputFactory: ArcGISFactory<CoreFormInput, FormInput>() {
    /**
     * coreObject?.objectType evaluates to null for a null coreObject, which matches no branch and
     * falls to else.
     */
    override fun convertToPublic(coreObject: CoreFormInput?): FormInput? = when (coreObject?.objectType) {
        // Each cast relies on objectType agreeing with the object's runtime class, so a mismatch
        // throws ClassCastException, and a null from the delegate throws NullPointerException.
        CoreFormInputType.BARCODESCANNERFORMINPUT -> com.sytenix.mapping.featureforms.BarcodeScannerFormInput.Factory.convertToPublic(
            coreObject as CoreBarcodeScannerFormInput
        )!!
        CoreFormInputType.COMBOBOXFORMINPUT -> com.sytenix.mapping.featureforms.ComboBoxFormInput.Factory.convertToPublic(
            coreObject as CoreComboBoxFormInput
        )!!
        CoreFormInputType.DATETIMEPICKERFORMINPUT -> com.sytenix.mapping.featureforms.DateTimePickerFormInput.Factory.convertToPublic(
            coreObject as CoreDateTimePickerFormInput
        )!!
        CoreFormInputType.RADIOBUTTONSFORMINPUT -> com.sytenix.mapping.featureforms.RadioButtonsFormInput.Factory.convertToPublic(
            coreObject as CoreRadioButtonsFormInput
        )!!
        CoreFormInputType.SWITCHFORMINPUT -> com.sytenix.mapping.featureforms.SwitchFormInput.Factory.convertToPublic(
            coreObject as CoreSwitchFormInput
        )!!
        CoreFormInputType.TEXTAREAFORMINPUT -> com.sytenix.mapping.featureforms.TextAreaFormInput.Factory.convertToPublic(
            coreObject as CoreTextAreaFormInput
        )!!
        CoreFormInputType.TEXTBOXFORMINPUT -> com.sytenix.mapping.featureforms.TextBoxFormInput.Factory.convertToPublic(
            coreObject as CoreTextBoxFormInput
        )!!
        // Unsupported inputs still get a wrapper instead of null.
        CoreFormInputType.UNSUPPORTEDFORMINPUT -> com.sytenix.mapping.featureforms.UnsupportedFormInput.Factory.convertToPublic(
            coreObject as CoreUnsupportedFormInput
        )!!
        else -> { null }
    }
}
