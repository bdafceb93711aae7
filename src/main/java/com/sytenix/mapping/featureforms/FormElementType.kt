package com.sytenix.mapping.featureforms

import com.sytenix.internal.jni.CoreFormElementType

/**
 * Defines the different types of built-in form elements.
 */
public sealed class FormElementType(internal val coreFormElementType: CoreFormElementType) {
    /**
     * A [FormElement] that represents a "field" element type in a form.
     */
    public object FieldFormElement : FormElementType(CoreFormElementType.FIELDFORMELEMENT)

    /**
     * A [FormElement] that represents a "group" element type in a form.
     */
    public object GroupFormElement : FormElementType(CoreFormElementType.GROUPFORMELEMENT)

    /**
     * An [FormElement] that represents an "attachments" element type in a form.
     */
    public object AttachmentsFormElement : FormElementType(CoreFormElementType.ATTACHMENTSFORMELEMENT)

    /**
     * An [FormElement] that represents a "text" element type in a form.
     */
    public object TextFormElement : FormElementType(CoreFormElementType.TEXTFORMELEMENT)

    /**
     * An [FormElement] that represents a "utilityAssociations" element type in a form.
     */
    public object UtilityAssociationsFormElement :
        FormElementType(CoreFormElementType.UTILITYASSOCIATIONSFORMELEMENT)

    /**
     * An [FormElement] that represents an "unsupported" element type in a form.
     *
     * This item is used as a fallback for elements that are not supported by the Runtime.
     */
    public object UnsupportedFormElement : FormElementType(CoreFormElementType.UNSUPPORTEDFORMELEMENT)

    internal object Factory {
        /**
         * Throws IllegalArgumentException for any core value without a branch, unlike
         * FormElementFactory, which returns null. Each branch must map to the object built with
         * that same core value, so converting to public and reading coreFormElementType back gives
         * the original value. A new core type needs both a new object and a new branch here.
         */
        fun convertToPublic(coreFormElementType: CoreFormElementType): FormElementType {
            return when (coreFormElementType) {
                CoreFormElementType.FIELDFORMELEMENT -> FieldFormElement
                CoreFormElementType.GROUPFORMELEMENT -> GroupFormElement
                CoreFormElementType.ATTACHMENTSFORMELEMENT -> AttachmentsFormElement
                CoreFormElementType.TEXTFORMELEMENT -> TextFormElement
                CoreFormElementType.UTILITYASSOCIATIONSFORMELEMENT -> UtilityAssociationsFormElement
                CoreFormElementType.UNSUPPORTEDFORMELEMENT -> UnsupportedFormElement
                else -> throw IllegalArgumentException("Could not convert internal CoreFormElementType enum value to public type.")
            }
        }
    }
}
