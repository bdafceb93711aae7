/*
 * Kotlin string serializer for PortalPrivilegeRealm, delegating to SealedClassStringSerializer.
 */
package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringSerializer

internal object PortalPrivilegeRealmSerializer : SealedClassStringSerializer<PortalPrivilegeRealm>(PortalPrivilegeRealm)
