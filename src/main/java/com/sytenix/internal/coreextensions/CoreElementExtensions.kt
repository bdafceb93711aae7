package com.sytenix.internal.coreextensions

import com.sytenix.geometry.Geometry
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreArray
import com.sytenix.internal.jni.CoreDateTime
import com.sytenix.internal.jni.CoreDictionary
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
import java.time.Instant

/**
 * Gives the function that turns a public value into a [CoreElement] of the given type. For
 * VARIANT the type is taken from the value itself.
 */
@JvmName("toElementLambdaOf")
internal fun <E> toElementLambda(coreElementType: CoreElementType): (E) -> CoreElement =
    coreElementType.toElementLambda()

@Suppress("UNCHECKED_CAST")
internal fun <E> CoreElementType.toElementLambda(): (E) -> CoreElement = when (this) {
    CoreElementType.BOOL -> { value -> CoreElement.fromBool(value as Boolean) }
    CoreElementType.INT16 -> { value -> CoreElement.fromInt16(value as Short) }
    CoreElementType.INT32 -> { value -> CoreElement.fromInt32(value as Int) }
    CoreElementType.INT64 -> { value -> CoreElement.fromInt64(value as Long) }
    CoreElementType.FLOAT32 -> { value -> CoreElement.fromFloat32(value as Float) }
    CoreElementType.FLOAT64 -> { value -> CoreElement.fromFloat64(value as Double) }
    CoreElementType.STRING -> { value -> CoreElement.fromString(value as String) }
    CoreElementType.DATETIME -> { value -> CoreElement.fromDateTime(CoreDateTime.fromUnixMilliseconds((value as Instant).toEpochMilli())) }
    CoreElementType.ARRAY -> { value -> CoreElement.fromArray(value as CoreArray) }
    CoreElementType.DICTIONARY -> { value -> CoreElement.fromDictionary(value as CoreDictionary) }
    CoreElementType.GEOMETRY -> { value -> CoreElement.fromGeometry((value as Geometry).coreGeometry) }
    CoreElementType.VARIANT -> { value -> variantElement(value) }
    else -> { value -> CoreElement.fromClientReference(value) }
}

private fun variantElement(value: Any?): CoreElement = when (value) {
    null -> CoreElement.createEmpty()
    is Boolean -> CoreElement.fromBool(value)
    is Short -> CoreElement.fromInt16(value)
    is Int -> CoreElement.fromInt32(value)
    is Long -> CoreElement.fromInt64(value)
    is Float -> CoreElement.fromFloat32(value)
    is Double -> CoreElement.fromFloat64(value)
    is String -> CoreElement.fromString(value)
    is Instant -> CoreElement.fromDateTime(CoreDateTime.fromUnixMilliseconds(value.toEpochMilli()))
    is Geometry -> CoreElement.fromGeometry(value.coreGeometry)
    else -> CoreElement.fromClientReference(value)
}

/**
 * Turns a [CoreElement] back into its public value: primitives and strings as they are, arrays as
 * lists, dictionaries as maps, and any other element as the object it refers to.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> CoreElement.convertToPublic(): T = when (objectType) {
    CoreElementType.NONE -> null
    CoreElementType.BOOL -> valueAsBool
    CoreElementType.INT16 -> valueAsInt16
    CoreElementType.INT32 -> valueAsInt32
    CoreElementType.INT64 -> valueAsInt64
    CoreElementType.FLOAT32 -> valueAsFloat32
    CoreElementType.FLOAT64 -> valueAsFloat64
    CoreElementType.STRING -> valueAsString
    CoreElementType.DATETIME -> valueAsDateTime.getInstant()
    CoreElementType.ARRAY -> valueAsArray.convertToPublic<Any?>()
    CoreElementType.DICTIONARY -> valueAsDictionary.convertToPublic<Any, Any?>()
    CoreElementType.GEOMETRY -> Geometry.Factory.convertToPublic(valueAsGeometry)
    else -> valueAsClientReference
} as T

internal fun CoreDateTime.getInstant(): Instant = Instant.ofEpochMilli(toUnixMilliseconds())

/** The core element of a value of any kind, made as for a variant. */
internal fun Any.getCoreElement(): CoreElement = variantElement(this)
