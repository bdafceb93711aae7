package com.sytenix.mapping.featureforms

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGroupFormElement
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * An element that groups one or more elements displayed in the form.
 */

public class GroupFormElement internal constructor(
    internal val coreGroupFormElement: CoreGroupFormElement,
    addToCache: Boolean
) : FormElement(coreGroupFormElement) {

    /**
     * When addToCache is false, this wrapper is not registered with Factory, so it is a separate
     * instance from any cached one.
     */
    init {
        if (addToCache) {
            // add this instance to the object cache so that we return the same instance
            // each time this element or its parent are fetched
            Factory.cache(coreGroupFormElement, this)
        }
    }

    /**
     * The list of elements for this group.
     */
    public val elements: List<FormElement> get() = coreGroupFormElement.elements.convertToPublic()

    /**
     * The initial state of this group.
     */
    public val initialState: FormGroupState get() = FormGroupState.Factory.convertToPublic(coreGroupFormElement.initialState)

    /**
     * elements and initialState above are re-read from the core element on every access, not
     * stored in this wrapper.
     */
    internal object Factory : WrapperCachingFactory<CoreGroupFormElement, GroupFormElement>(::GroupFormElement)
}
