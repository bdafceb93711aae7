/*
 * Wraps a core popup source, caching the public popup definition while reading the enabled flag
 * straight from the core on every access.
 */
package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CorePopupSource

/**
 * A default implementation of the PopupSource interface that maps to a core popup source
 * object.
 */
internal class PopupSourceImpl(
    internal val corePopupSource: CorePopupSource
) : PopupSource {

    override var popupDefinition: PopupDefinition?
        get() {
            // Converts once and reuses the wrapper; a cached null causes a fresh core read on the
            // next access.
            return _popupDefinition ?: run {
                _popupDefinition =
                    PopupDefinition.Factory.convertToPublic(corePopupSource.getPopupDefinition())
                _popupDefinition
            }
        }
        set(value) {
            _popupDefinition = value
            // Cache and core are updated together, so the getter returns exactly the assigned
            // object.
            corePopupSource.setPopupDefinition(value?.corePopupDefinition)
        }

    override var isPopupEnabled: Boolean
        get() = corePopupSource.getIsPopupEnabled()
        set(value) {
            corePopupSource.setIsPopupEnabled(value)
        }


    private var _popupDefinition: PopupDefinition? = null
}
