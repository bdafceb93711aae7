/*
 * Mirrors each internal core form input type as a public singleton object. Each object carries its
 * core value in coreFormInputType, and Factory.convertToPublic maps a core value back to the
 * matching object. Because every subclass is an object, a given core value always yields the same
 * instance, so callers can compare results by identity or use an exhaustive when over the sealed
 * class.
 */
package com.sytenix.mapping.featureforms

import com.sytenix.internal.jni.CoreFormInputType

/**
 * Represents the type of [FormInput].
 */
public sealed class FormInputType(internal val coreFormInputType: CoreFormInputType) {
    /**
     * Barcode scanner input.
     */
    public object BarcodeScannerFormInput : FormInputType(CoreFormInputType.BARCODESCANNERFORMINPUT)
    /**
     * Combo box input.
     */
    public object ComboBoxFormInput : FormInputType(CoreFormInputType.COMBOBOXFORMINPUT)

    /**
     * Date time picker input.
     */
    public object DateTimePickerFormInput : FormInputType(CoreFormInputType.DATETIMEPICKERFORMINPUT)

    /**
     * Radio buttons input.
     */
    public object RadioButtonsFormInput : FormInputType(CoreFormInputType.RADIOBUTTONSFORMINPUT)

    /**
     * Switch input.
     */
    public object SwitchFormInput : FormInputType(CoreFormInputType.SWITCHFORMINPUT)

    /**
     * Text area input.
     */
    public object TextAreaFormInput : FormInputType(CoreFormInputType.TEXTAREAFORMINPUT)

    /**
     * Text box input.
     */
    public object TextBoxFormInput : FormInputType(CoreFormInputType.TEXTBOXFORMINPUT)

    /**
     * Unsupported input.
     */
    public object UnsupportedFormInput : FormInputType(CoreFormInputType.UNSUPPORTEDFORMINPUT)

    internal object Factory {
        /**
         * Each of the eight listed core values returns its object; any other value reaches the
         * else branch and throws IllegalArgumentException, so a new CoreFormInputType value needs
         * its own branch and subclass here.
         */
        fun convertToPublic(coreFormInputType: CoreFormInputType) : FormInputType {
            return when (coreFormInputType) {
                CoreFormInputType.BARCODESCANNERFORMINPUT -> BarcodeScannerFormInput
                CoreFormInputType.COMBOBOXFORMINPUT -> ComboBoxFormInput
                CoreFormInputType.DATETIMEPICKERFORMINPUT -> DateTimePickerFormInput
                CoreFormInputType.RADIOBUTTONSFORMINPUT -> RadioButtonsFormInput
                CoreFormInputType.SWITCHFORMINPUT -> SwitchFormInput
                CoreFormInputType.TEXTAREAFORMINPUT -> TextAreaFormInput
                CoreFormInputType.TEXTBOXFORMINPUT -> TextBoxFormInput
                // UNSUPPORTEDFORMINPUT maps to its own object rather than falling through to else,
                // so inputs the core reports as unsupported are returned normally instead of
                // throwing.
                CoreFormInputType.UNSUPPORTEDFORMINPUT -> UnsupportedFormInput
                else -> throw IllegalArgumentException("Could not convert internal CoreFormInputType enum value to public type.")
            }
        }
    }
}
