package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringSerializer

/**
 * Writes a [PortalItemRelationshipDirection] as its encoding string and reads it back through [PortalItemRelationshipDirection]'s decoder.
 */
internal object PortalItemRelationshipDirectionSerializer : SealedClassStringSerializer<PortalItemRelationshipDirection>(PortalItemRelationshipDirection)
