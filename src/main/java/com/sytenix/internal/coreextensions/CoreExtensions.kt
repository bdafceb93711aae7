/*
 * Converts core value types into Android and java.time equivalents. Images are decoded from their
 * encoded bytes, and date and time values are parsed from their toString text. Colors are repacked
 * into an int with two channels swapped.
 */
package com.sytenix.internal.coreextensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import com.sytenix.internal.jni.CoreColor
import com.sytenix.internal.jni.CoreDateOnly
import com.sytenix.internal.jni.CoreDateTime
import com.sytenix.internal.jni.CoreImage
import com.sytenix.internal.jni.CoreRGBColor
import com.sytenix.internal.jni.CoreTimeOnly
import com.sytenix.internal.jni.CoreTimeZoneOffset
import com.sytenix.internal.jni.CoreTimestampOffset
import java.io.ByteArrayInputStream
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneOffset

internal val CoreImage.bitmap: Bitmap
    get() {
        val inputStream = ByteArrayInputStream(encodedBuffer.byteArray)
        val bitmap = BitmapFactory.decodeStream(inputStream)
        inputStream.close()
        // decodeStream returns null for bytes it cannot decode, and the !! turns that into a
        // NullPointerException.
        return bitmap!!
    }

internal val CoreImage.bitmapDrawable: BitmapDrawable
    get() = BitmapDrawable(bitmap)

internal val CoreDateTime.instant: Instant
    get() = Instant.ofEpochMilli(toUnixMilliseconds())

internal val CoreDateOnly.localDate: LocalDate
    get() = LocalDate.parse(toString())

internal val CoreTimeOnly.localTime: LocalTime
    get() = LocalTime.parse(toString())

internal val CoreTimestampOffset.offsetDateTime: OffsetDateTime
    get() = OffsetDateTime.parse(toString())

internal val CoreTimeZoneOffset.zoneOffset: ZoneOffset
    get() = ZoneOffset.of(toString())

/**
 * Converts this [CoreColor] into a color int by swapping its first and third byte channels.
 */
internal val CoreColor.rgba: Int
    get() = (this as CoreRGBColor).getRGBA().toInt().run {
        // Example: 0x11223344 keeps 0x11003300, moves 0x44 to bits 16–23 and 0x22 to bits 0–7, and
        // gives 0x11443322.
        val r = and(0x0000FF) shl 16
        val b = shr(16).and(0x0000FF)
        and(0xFF00FF00.toInt()) or r or b
    }
