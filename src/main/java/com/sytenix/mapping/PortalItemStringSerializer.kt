package com.sytenix.mapping

import com.sytenix.internal.io.LockableStringSerializer
import com.sytenix.portal.Portal
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

/**
 * Reads and writes a portal item as the JSON object a portal sends. Each item read belongs to the
 * portal set as [resource]; set it (under [lock]) before decoding.
 */
internal object PortalItemStringSerializer : LockableStringSerializer<PortalItem, Portal>() {

    override fun deserialize(decoder: Decoder): PortalItem {
        val json = (decoder as JsonDecoder).decodeJsonElement().toString()
        return PortalItem.fromJsonOrNull(json, resource)
            ?: throw SerializationException("failed to deserialize PortalItem")
    }

    override fun serialize(encoder: Encoder, value: PortalItem) {
        (encoder as JsonEncoder).encodeJsonElement(Json.parseToJsonElement(value.toJson()))
    }
}
