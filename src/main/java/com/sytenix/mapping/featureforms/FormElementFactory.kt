/*
 * Turns a core form element into its public FormElement wrapper by switching on the element's
 * objectType and delegating to the matching subclass's own Factory after a downcast. Null input
 * and unlisted type values both produce null, while the listed branches never return null.
 */
package com.sytenix.mapping.featureforms

import com.sytenix.internal.jni.CoreAttachmentsFormElement
import com.sytenix.internal.jni.CoreFieldFormElement
import com.sytenix.internal.jni.CoreFormElement
import com.sytenix.internal.jni.CoreFormElementType
import com.sytenix.internal.jni.CoreGroupFormElement
import com.sytenix.internal.jni.CoreTextFormElement
import com.sytenix.internal.jni.CoreUnsupportedFormElement
import com.sytenix.internal.jni.CoreUtilityAssociationsFormElement
import com.sytenix.internal.wrapping.ArcGISFactory

internal open class FormElementFactory : ArcGISFactory<CoreFormElement, FormElement>() {
    override fun convertToPublic(coreObject: CoreFormElement?): FormElement? {
        // Passing null skips the when entirely, so convertToPublic(null) returns null.
        return coreObject?.let { coreFormElement ->
            when (coreFormElement.objectType) {
                // The cast trusts objectType to match the runtime class, so a mismatch throws
                // ClassCastException, and !! throws rather than passing on a null from the
                // delegate.
                CoreFormElementType.FIELDFORMELEMENT -> FieldFormElement.Factory.convertToPublic(
                    coreFormElement as CoreFieldFormElement
                )!!

                CoreFormElementType.GROUPFORMELEMENT -> GroupFormElement.Factory.convertToPublic(
                    coreFormElement as CoreGroupFormElement
                )!!

                CoreFormElementType.ATTACHMENTSFORMELEMENT -> AttachmentsFormElement.Factory.convertToPublic(
                    coreFormElement as CoreAttachmentsFormElement
                )!!

                CoreFormElementType.TEXTFORMELEMENT -> TextFormElement.Factory.convertToPublic(
                    coreFormElement as CoreTextFormElement
                )!!

                CoreFormElementType.UTILITYASSOCIATIONSFORMELEMENT -> UtilityAssociationsFormElement.Factory.convertToPublic(
                    coreFormElement as CoreUtilityAssociationsFormElement
                )!!

                // Unsupported elements still receive a wrapper, and only other type values reach
                // else.
                CoreFormElementType.UNSUPPORTEDFORMELEMENT -> UnsupportedFormElement.Factory.convertToPublic(
                    coreFormElement as CoreUnsupportedFormElement
                )!!

                else -> null
            }
        }
    }
}
