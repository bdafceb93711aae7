package com.sytenix.mapping

import kotlinx.serialization.KSerializer

/**
 * The serializer of [PortalItem]: as [PortalItemStringSerializer], so an item read belongs to the
 * portal set there.
 */
internal object PortalItemSerializer : KSerializer<PortalItem> by PortalItemStringSerializer
