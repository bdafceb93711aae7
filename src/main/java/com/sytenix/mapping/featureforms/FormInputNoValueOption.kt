package com.sytenix.mapping.featureforms

import com.sytenix.internal.jni.CoreFormInputNoValueOption

/**
 * Defines whether a form input is shown when the field has no value.
 */
public sealed class FormInputNoValueOption(
    internal val coreFormInputNoValueOption: CoreFormInputNoValueOption
) {
    /**
     * Specifies that the form input will be shown and enabled when the field has no value.
     */
    public object Show : FormInputNoValueOption(CoreFormInputNoValueOption.SHOW)

    /**
     * Specifies that the form input will be hidden and disabled when the field has no value.
     */
    public object Hide : FormInputNoValueOption(CoreFormInputNoValueOption.HIDE)

    internal object Factory{
        /**
         * Only Show and Hide map. Any other core value throws IllegalArgumentException. Each
         * branch returns the object built with that same core value, so the round trip is
         * unchanged.
         */
        fun convertToPublic(coreFormInputNoValueOption: CoreFormInputNoValueOption): FormInputNoValueOption {
            return when (coreFormInputNoValueOption) {
                CoreFormInputNoValueOption.SHOW -> Show
                CoreFormInputNoValueOption.HIDE -> Hide
                else -> throw IllegalArgumentException(
                    "Could not convert internal CoreFormInputNoValueOption " +
                        "enum value to public type."
                )
            }
        }
    }
}
