package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringSerializer

/**
 * Writes a [PortalLoginType] as its encoding string and reads it back through [PortalLoginType]'s decoder.
 */
internal object PortalLoginTypeSerializer : SealedClassStringSerializer<PortalLoginType>(PortalLoginType)
