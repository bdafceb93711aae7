package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringSerializer

/**
 * Writes a [PortalPrivilegeRole] as its encoding string and reads it back through [PortalPrivilegeRole]'s decoder.
 */
internal object PortalPrivilegeRoleSerializer : SealedClassStringSerializer<PortalPrivilegeRole>(PortalPrivilegeRole)
