package com.sytenix.io

import com.sytenix.internal.jni.CoreJSONSerializable

/**
 * Writes the JSON of the wrapped core object; the public classes delegate [JsonSerializable] to it.
 */
internal class JsonSerializableImpl(private val coreJSONSerializable: CoreJSONSerializable) : JsonSerializable {
    override fun toJson(): String = coreJSONSerializable.toJSON()
}
