package com.sytenix.portal

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer

/**
 * Only deserialization is transformed. Encoding goes straight through
 * PortalPrivilegeStringSerializer.
 */
object PortalPrivilegeSerializer : JsonTransformingSerializer<PortalPrivilege>(
        PortalPrivilegeStringSerializer
    ) {

    /**
     * toString keeps JSON quoting, so the string element "portal:user:x" arrives with its quote
     * marks. Non-string elements arrive as their raw JSON text.
     */
    override fun transformDeserialize(element: JsonElement): JsonElement {
        // modify the element before it is deserialized into a PortalPrivilege instance
        // here we just turn its text into a string primitive so that PortalPrivilegeStringSerializer can decode it
        return JsonPrimitive(element.toString())
    }
}
