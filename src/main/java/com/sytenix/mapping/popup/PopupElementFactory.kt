/*
 * Turns a core popup element into its public subclass. It reads the element's core type tag, casts
 * the core object to the matching concrete core class, and hands it to that subclass's own
 * Factory. A null input gives null, and so does any tag without a branch, such as UNKNOWN.
 * PopupElement.Factory and PopupElement.fromJsonOrNull both go through this class.
 */
package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CoreAttachmentsPopupElement
import com.sytenix.internal.jni.CoreExpressionPopupElement
import com.sytenix.internal.jni.CoreFieldsPopupElement
import com.sytenix.internal.jni.CoreMediaPopupElement
import com.sytenix.internal.jni.CorePopupElement
import com.sytenix.internal.jni.CorePopupElementType
import com.sytenix.internal.jni.CoreRelationshipPopupElement
import com.sytenix.internal.jni.CoreTextPopupElement
import com.sytenix.internal.jni.CoreUnsupportedPopupElement
import com.sytenix.internal.jni.CoreUtilityAssociationsPopupElement
import com.sytenix.internal.wrapping.ArcGISFactory

public open class PopupElementFactory :
    ArcGISFactory<CorePopupElement, PopupElement>() {
    /**
     * Each "!!" below turns a null from a subclass factory into a NullPointerException, because a
     * non-null core object must always yield a wrapper.
     */
    override fun convertToPublic(coreObject: CorePopupElement?): PopupElement? =
        coreObject?.let {
            // Each cast depends on objectType matching the runtime class of the core object. If
            // they disagree, the cast throws ClassCastException.
            when (it.objectType) {
                CorePopupElementType.ATTACHMENTSPOPUPELEMENT ->
                    AttachmentsPopupElement.Factory.convertToPublic(it as CoreAttachmentsPopupElement)!!
                CorePopupElementType.EXPRESSIONPOPUPELEMENT ->
                    ExpressionPopupElement.Factory.convertToPublic(it as CoreExpressionPopupElement)!!
                CorePopupElementType.FIELDSPOPUPELEMENT ->
                    FieldsPopupElement.Factory.convertToPublic(it as CoreFieldsPopupElement)!!
                CorePopupElementType.MEDIAPOPUPELEMENT ->
                    MediaPopupElement.Factory.convertToPublic(it as CoreMediaPopupElement)!!
                CorePopupElementType.RELATIONSHIPPOPUPELEMENT ->
                    RelationshipPopupElement.Factory.convertToPublic(it as CoreRelationshipPopupElement)!!
                CorePopupElementType.TEXTPOPUPELEMENT ->
                    TextPopupElement.Factory.convertToPublic(it as CoreTextPopupElement)!!
                CorePopupElementType.UNSUPPORTEDPOPUPELEMENT ->
                    UnsupportedPopupElement.Factory.convertToPublic(it as CoreUnsupportedPopupElement)!!
                CorePopupElementType.UTILITYASSOCIATIONSPOPUPELEMENT ->
                    UtilityAssociationsPopupElement.Factory.convertToPublic(it as CoreUtilityAssociationsPopupElement)!!
                else -> null
            }
        }
}
