package com.sytenix.portal

import com.sytenix.internal.jni.CorePortal

/**
 * Creates a [Portal] that wraps the given core portal.
 */
internal class PortalFactoryFunction : (CorePortal, Boolean) -> Portal {
    /**
     * completionTokenParameters is passed unchanged as the second Portal constructor argument.
     */
    override fun invoke(
        nativeObject: CorePortal,
        completionTokenParameters: Boolean
    ) = Portal(nativeObject, completionTokenParameters)
}
