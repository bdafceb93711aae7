/*
 * The serializer that PortalUserRole's annotation names; it decodes through PortalUserRole's
 * companion decoder.
 */
package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringSerializer

internal object PortalUserRoleSerializer : SealedClassStringSerializer<PortalUserRole>(PortalUserRole)
