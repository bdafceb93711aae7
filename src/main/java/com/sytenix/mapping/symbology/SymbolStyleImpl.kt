/*
 * Concrete SymbolStyle built from a core object, a portal item, or a style name with optional
 * portal.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSymbolStyle
import com.sytenix.mapping.PortalItem
import com.sytenix.portal.Portal

public class SymbolStyleImpl : SymbolStyle {
    internal constructor(coreSymbolStyle: CoreSymbolStyle) : super(coreSymbolStyle)

    internal constructor(portalItem: PortalItem) : this(CoreSymbolStyle(portalItem.corePortalItem)) {
        // Seeds the portalItem getter's cache so it returns this same object.
        _portalItem = portalItem
    }

    internal constructor(styleName: String, portal: Portal? = null) : this(CoreSymbolStyle(styleName, portal?.corePortal)) {
        _portal = portal
    }
}
