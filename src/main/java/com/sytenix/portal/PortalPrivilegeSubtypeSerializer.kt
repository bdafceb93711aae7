package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringSerializer

/**
 * Writes a [PortalPrivilegeSubtype] as its encoding string and reads it back through [PortalPrivilegeSubtype]'s decoder.
 */
internal object PortalPrivilegeSubtypeSerializer : SealedClassStringSerializer<PortalPrivilegeSubtype>(PortalPrivilegeSubtype)
