package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringSerializer

/**
 * Writes a [PortalGroupSortField] as its encoding string and reads it back through [PortalGroupSortField]'s decoder.
 */
internal object PortalGroupSortFieldSerializer : SealedClassStringSerializer<PortalGroupSortField>(PortalGroupSortField)
