package com.sytenix.internal.platformextensions

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.sytenix.internal.coreextensions.toElementLambda
import com.sytenix.internal.jni.CoreArray
import com.sytenix.internal.jni.CoreDateOnly
import com.sytenix.internal.jni.CoreDateTime
import com.sytenix.internal.jni.CoreDictionary
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreImage
import com.sytenix.internal.jni.CoreTimeOnly
import com.sytenix.internal.jni.CoreTimeZoneOffset
import com.sytenix.internal.jni.CoreTimestampOffset
import com.sytenix.internal.jni.CoreVector
import java.io.ByteArrayOutputStream
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneOffset

internal val <E> Iterable<E>.coreElement: CoreElement
    get() = CoreElement.fromArray(this.createCoreArray())

/**
 * Keys are always converted as STRING and values as VARIANT, whatever E and V are.
 */
internal val <E, V> Map<E, V>.coreElement: CoreElement
    get() = CoreElement.fromDictionary(this.createCoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT))

internal val Boolean.coreElement: CoreElement
    get() = CoreElement.fromBool(this)

internal val Float.coreElement: CoreElement
    get() = CoreElement.fromFloat32(this)

internal val Double.coreElement: CoreElement
    get() = CoreElement.fromFloat64(this)

internal val Short.coreElement: CoreElement
    get() = CoreElement.fromInt16(this)

internal val Int.coreElement: CoreElement
    get() = CoreElement.fromInt32(this)

internal val Long.coreElement: CoreElement
    get() = CoreElement.fromInt64(this)

/**
 * The function [createCoreArray] of [Iterable] produces a [CoreArray] with elements of type [CoreElementType] and
 * element values sourced from [this].
 */
internal fun <E> Iterable<E>.createCoreArray(
    coreElementType: CoreElementType? = null
): CoreArray {

    // With no type given, VARIANT is used, so elements of mixed kinds are accepted.
    val resolvedCoreElementType = coreElementType ?: CoreElementType.VARIANT

    val arrayBuilder = CoreArray.createBuilder(resolvedCoreElementType)

    // The converter is resolved once and reused for every element.
    val elementToCoreElement = toElementLambda<E>(resolvedCoreElementType)

    // Each converted element is disposed right after it is added, so per-element native handles do
    // not pile up across the loop.
    this.forEach { element ->
        elementToCoreElement(element).let { coreElement ->
            arrayBuilder.add(coreElement)
            coreElement.dispose()
        }
    }

    // The builder is disposed only after moveToArray has produced the array.
    return arrayBuilder.moveToArray().also { arrayBuilder.dispose() }
}

/**
 * The function [createCoreDictionary] of [Map] produces a [CoreDictionary] with key elements of type
 * [CoreElementType] and value elements of type [CoreElementType], with key element values and value element
 * values sourced from [this].
 */
internal fun <K, V> Map<K, V>.createCoreDictionary(
    keyElementType: CoreElementType, valueElementType: CoreElementType
): CoreDictionary {

    val resultCoreDictionary = CoreDictionary(keyElementType, valueElementType)

    val keyElementToCoreElement = toElementLambda<K>(keyElementType)
    val valueElementToCoreElement = toElementLambda<V>(valueElementType)

    this.entries.forEach { mapEntry ->
        resultCoreDictionary.insert(keyElementToCoreElement(mapEntry.key), valueElementToCoreElement(mapEntry.value))
    }

    return resultCoreDictionary
}

/**
 * The function [createCoreVector] of [Iterable] produces a [CoreVector] with elements of type [CoreElementType]
 * and element values sourced from [this].
 */
internal fun <E> Iterable<E>.createCoreVector(
    coreElementType: CoreElementType? = null
): CoreVector {

    val resolvedCoreElementType = coreElementType ?: CoreElementType.VARIANT

    val vector = CoreVector(resolvedCoreElementType)

    val elementToCoreElement = toElementLambda<E>(resolvedCoreElementType)

    this.forEach { element ->
        vector.add(elementToCoreElement(element))
    }
    return vector
}

/**
 * The function [coreDateOnly] of [LocalDate] produces a [CoreDateOnly] with month, day, and year
 * sourced from [this].
 */
internal val LocalDate.coreDateOnly: CoreDateOnly
    get() = CoreDateOnly(year, monthValue.toShort(), dayOfMonth.toShort())

/**
 * The function [coreDateTime] of [Instant] produces a [CoreDateTime] with epochMilli milliseconds
 * sourced from [this].
 */
internal val Instant.coreDateTime : CoreDateTime
    get() = CoreDateTime.fromUnixMilliseconds(toEpochMilli())

/**
 * The function [coreImage] of [BitmapDrawable] produces a [CoreImage] from [this].
 */
internal val BitmapDrawable.coreImage : CoreImage
    get() = ByteArrayOutputStream().let { outputStream ->
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        // PNG is lossless, so the quality value 100 is ignored by compress.
        CoreImage(outputStream.toByteArray())
    }

/**
 * The function [coreTimeOnly] of [LocalTime] produces a [CoreTimeOnly] with second, minute, and
 * hour values sourced from [this].
 */
internal val LocalTime.coreTimeOnly : CoreTimeOnly
    get() = CoreTimeOnly(hour.toShort(), minute.toShort(), second.toShort())

/**
 * The function [coreTimeZoneOffset] of [ZoneOffset] produces a [CoreTimeZoneOffset] with the offset
 * ID as defined by [toString] sourced from [this].
 */
internal val ZoneOffset.coreTimeZoneOffset
    get() = CoreTimeZoneOffset(toString())

/**
 * The function [coreTimestampOffset] of [OffsetDateTime] produces a [CoreTimestampOffset] with
 * the timestamp as defined by [toString] sourced from [this].
 */
internal val OffsetDateTime.coreTimestampOffset : CoreTimestampOffset
    get() = CoreTimestampOffset(toString())
