package com.sytenix.mapping

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/**
 * Reads and writes a list of portal items, each with [PortalItemStringSerializer].
 */
internal object PortalItemListSerializer : KSerializer<List<PortalItem>> by ListSerializer(PortalItemStringSerializer)
