/*
 * Copies styled text to the system clipboard as a plain-text clip whose CharSequence carries each
 * span style as an annotation. setText builds that sequence through buildSpannableString and then
 * replaces the primary clip. For each styled range, a SpanEncoder writes a tag byte followed by
 * the field's value for every style field that is set, into a parcel used only for that range. The
 * parcel's bytes become a Base64 annotation over the range. Text without span styles goes to the
 * clipboard unchanged.
 */
package app.flow2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Parcel
import android.text.Annotation
import android.text.SpannableString
import android.util.Base64
import graphics.ColorValues
import styledtext.StyledRange
import styledtext.StyledText
import styledtext.TextSpanStyle
import textunit.TextUnitValues

class ClipboardCopier(context: Context) : TextClipboard {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    override fun setText(text: StyledText) {
        val annotatedString = buildSpannableString(text)
        // The label is fixed, and the clip's text is the spannable itself, so the annotations stay
        // attached to the CharSequence it holds.
        val clip = ClipData.newPlainText("plain text", annotatedString)
        clipboard.setPrimaryClip(clip)
    }

    // Every span style is written tag by tag into a parcel and attached to its range as a
    // Base64 annotation; plain text is returned when there are no span styles.
    private fun buildSpannableString(text: StyledText): CharSequence {
        // A null span list is handled like an empty one, so the raw text is returned without
        // wrapping.
        val spans: List<*> = text.spanStyles ?: emptyList<Any>()
        return if (spans.isEmpty()) {
            text.text
        } else {
            val spannable = SpannableString(text.text)
            val encoder = SpanEncoder(0)
            // This first parcel only gives the unconditional recycle at the start of each loop
            // pass something to release.
            encoder.parcel = Parcel.obtain()
            for (i in 0 until spans.size) {
                val range = spans[i] as StyledRange
                val style = range.item as TextSpanStyle
                val start = range.start
                val end = range.end
                // A fresh parcel for each range keeps one annotation's bytes from carrying fields
                // written for earlier ranges.
                encoder.parcel.recycle()
                encoder.parcel = Parcel.obtain()
                // Fields that are unspecified or null are skipped, so the encoded bytes hold only
                // the tags that are present, always in this fixed order.
                if (!ColorValues.equal(style.foreground.color(), ColorValues.UNSPECIFIED)) {
                    encoder.writeByte(1)
                    encoder.writeColor(style.foreground.color())
                }
                val fontSize = style.fontSize
                if (!TextUnitValues.equal(fontSize, TextUnitValues.UNSPECIFIED)) {
                    encoder.writeByte(2)
                    encoder.writeTextUnit(fontSize)
                }
                val fontWeight = style.fontWeight
                if (fontWeight != null) {
                    encoder.writeByte(3)
                    encoder.parcel.writeInt(fontWeight.weight)
                }
                val fontStyle = style.fontStyle
                if (fontStyle != null) {
                    val value = fontStyle.value
                    encoder.writeByte(4)
                    // Only a value of 1 writes 1; 0, 2 or any other value writes 0.
                    encoder.writeByte((if (value == 0 || value != 1) 0 else 1).toByte())
                }
                val fontSynthesis = style.fontSynthesis
                if (fontSynthesis != null) {
                    val value = fontSynthesis.value
                    encoder.writeByte(5)
                    // For example, 65535 is written as 1, 1 as 2 and 2 as 3, while 0 and any
                    // unlisted value both become 0.
                    val synthesis = when (value) {
                        0 -> 0
                        65535 -> 1
                        1 -> 2
                        2 -> 3
                        else -> 0
                    }
                    encoder.writeByte(synthesis.toByte())
                }
                val fontFeatureSettings = style.fontFeatureSettings
                if (fontFeatureSettings != null) {
                    encoder.writeByte(6)
                    encoder.parcel.writeString(fontFeatureSettings)
                }
                val letterSpacing = style.letterSpacing
                if (!TextUnitValues.equal(letterSpacing, TextUnitValues.UNSPECIFIED)) {
                    encoder.writeByte(7)
                    encoder.writeTextUnit(letterSpacing)
                }
                val baselineShift = style.baselineShift
                if (baselineShift != null) {
                    val multiplier = baselineShift.multiplier
                    encoder.writeByte(8)
                    encoder.writeFloat(multiplier)
                }
                val geometricTransform = style.geometricTransform
                if (geometricTransform != null) {
                    encoder.writeByte(9)
                    encoder.writeFloat(geometricTransform.scaleX)
                    encoder.writeFloat(geometricTransform.skewX)
                }
                val background = style.background
                if (!ColorValues.equal(background, ColorValues.UNSPECIFIED)) {
                    encoder.writeByte(10)
                    encoder.writeColor(background)
                }
                val decoration = style.decoration
                if (decoration != null) {
                    encoder.writeByte(11)
                    encoder.parcel.writeInt(decoration.mask)
                }
                val shadow = style.shadow
                if (shadow != null) {
                    encoder.writeByte(12)
                    encoder.writeColor(shadow.color)
                    // The offset packs x in the high and y in the low 32 bits.
                    val offset = shadow.offset
                    // Float.fromBits reinterprets each 32-bit half instead of converting it
                    // numerically, so an offset of 0x3F800000_40000000 gives x 1.0 and y 2.0.
                    encoder.writeFloat(Float.fromBits((offset shr 32).toInt()))
                    encoder.writeFloat(Float.fromBits((offset and 0xffffffffL).toInt()))
                    encoder.writeFloat(shadow.blurRadius)
                }
                // Every range uses the same annotation key; the value is the parcel's whole
                // marshalled content encoded with Base64.DEFAULT.
                val annotation = Annotation("androidx.compose.text.SpanStyle", Base64.encodeToString(encoder.parcel.marshall(), Base64.DEFAULT))
                spannable.setSpan(annotation, start, end, 33)
            }
            // Releases the last range's parcel, whose contents are already stored in that range's
            // annotation string.
            encoder.parcel.recycle()
            spannable
        }
    }
}
