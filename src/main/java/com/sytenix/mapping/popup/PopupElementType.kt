/*
 * Gives each core popup element type value a public singleton that keeps the core value in
 * corePopupElementType, so the public type can be mapped back. Factory maps the other way, and
 * PopupElement.objectType reads through it. The nine objects and the nine named branches pair up
 * one to one, so converting a core value and reading corePopupElementType back gives the same
 * value.
 */
package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CorePopupElementType

/**
 * The equivalent popup elements supported by the Popup.
 */
public sealed class PopupElementType(internal val corePopupElementType: CorePopupElementType) {

    /**
     * Attachments element.
     */
    public object AttachmentsPopupElement : PopupElementType(CorePopupElementType.ATTACHMENTSPOPUPELEMENT)

    /**
     * Expression element.
     */
    public object ExpressionPopupElement : PopupElementType(CorePopupElementType.EXPRESSIONPOPUPELEMENT)

    /**
     * Fields element.
     */
    public object FieldsPopupElement : PopupElementType(CorePopupElementType.FIELDSPOPUPELEMENT)

    /**
     * Media element.
     */
    public object MediaPopupElement : PopupElementType(CorePopupElementType.MEDIAPOPUPELEMENT)

    /**
     * Relationship element.
     */
    public object RelationshipPopupElement : PopupElementType(CorePopupElementType.RELATIONSHIPPOPUPELEMENT)

    /**
     * Text element.
     */
    public object TextPopupElement : PopupElementType(CorePopupElementType.TEXTPOPUPELEMENT)

    /**
     * Unknown element.
     */
    public object Unknown : PopupElementType(CorePopupElementType.UNKNOWN)

    /**
     * Unsupported element.
     */
    public object UnsupportedPopupElement : PopupElementType(CorePopupElementType.UNSUPPORTEDPOPUPELEMENT)

    /**
     * Utility Associations element.
     */
    public object UtilityAssociationsPopupElement : PopupElementType(CorePopupElementType.UTILITYASSOCIATIONSPOPUPELEMENT)

    /**
     * Any core value not listed below throws IllegalArgumentException instead of falling back to
     * Unknown. A new core value therefore needs both a new object and a new branch here.
     */
    public object Factory {
        /**
         * Converts a CorePopupElementType to a PopupElementType.
         *
         * @return popupElementType for the coreElementType provided.
         */
        public fun convertToPublic(corePopupElementType: CorePopupElementType): PopupElementType =
            when (corePopupElementType) {
                // The branches check core values directly, so their order does not change the
                // result.
                CorePopupElementType.TEXTPOPUPELEMENT -> TextPopupElement
                CorePopupElementType.FIELDSPOPUPELEMENT -> FieldsPopupElement
                CorePopupElementType.MEDIAPOPUPELEMENT -> MediaPopupElement
                CorePopupElementType.ATTACHMENTSPOPUPELEMENT -> AttachmentsPopupElement
                CorePopupElementType.EXPRESSIONPOPUPELEMENT -> ExpressionPopupElement
                CorePopupElementType.RELATIONSHIPPOPUPELEMENT -> RelationshipPopupElement
                CorePopupElementType.UNSUPPORTEDPOPUPELEMENT -> UnsupportedPopupElement
                CorePopupElementType.UTILITYASSOCIATIONSPOPUPELEMENT -> UtilityAssociationsPopupElement
                // UNKNOWN maps to Unknown here, but PopupElementFactory returns null for the same
                // tag. An element reporting this type can have a public type while having no
                // public element wrapper.
                CorePopupElementType.UNKNOWN -> Unknown
                else -> throw IllegalArgumentException("Could not convert internal CorePopupElementType enum value to public type.")
            }
    }
}
