/*
 * Edits an EditingBuffer. One function deletes a range and remaps the composition, another
 * replaces a range while writing only the part that differs, and a third sends an error to the log
 * and to crash reporting.
 */
package app.ui5

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import config.Flavor
import editing.EditingBuffer
import editing.RangeUpdates
import textrange.TextRange
import textrange.TextRanges
import kotlin.math.max
import kotlin.math.min

/** Deletes the range between [start] and [end] and moves the composition accordingly. */
fun EditingBuffer.setSelectionRange(start: Int, end: Int) {
    val composition = compositionRange
    val min = min(start, end)
    val max = max(start, end)
    replace(min, max, "")
    if (composition != null) {
        // The composition is remapped past the deleted span. If it collapses to an empty range, it
        // is dropped rather than kept at zero length.
        val range = RangeUpdates.afterDelete(min, max, 0, composition.packedValue)
        if (TextRange.isCollapsed(range)) {
            updateComposition(null)
            return
        }
        setComposition(TextRange.start(range), TextRange.end(range), null)
    }
}

/** Replaces the range with [textValue], touching only the part that differs from the current text. */
fun EditingBuffer.replaceTextRange(start: Int, end: Int, textValue: CharSequence) {
    val _start = min(start, end)
    val _end = max(start, end)
    var start = _start
    var text1Start = 0
    var text1End = _end
    var text2End = textValue.length
    // The common prefix and suffix are trimmed first. Replacing 0..5 of "hello" with "help"
    // matches "hel", finds no shared suffix, and rewrites only 3..5 with "p".
    while (start < text1End && text1Start < textValue.length && textValue[text1Start] == text[start]) {
        text1Start++
        start++
    }
    while (start < text1End && text1Start < text2End && textValue[text2End - 1] == text[text1End - 1]) {
        text2End--
        text1End--
    }
    val sameContent = start == text1End && text1Start == text2End
    // Identical text leaves the buffer untouched but still clears the composition and the pending
    // replacement.
    if (sameContent) {
        updateComposition(null)
        pendingReplacement = null
    } else {
        replace(
            start,
            text1End,
            textValue.subSequence(text1Start, text2End)
        )
    }
    // The cursor goes after the whole new text, measured from the original start: 0 + 4 = 4 in
    // that example, even though only the tail was rewritten.
    val pos = _start + textValue.length
    setSelection(TextRanges.of(pos, pos))
}

fun logCrash(data: String, e: Throwable) {
    val msg = "$data$e"
    if (Flavor.valueOf("PROD") != Flavor.PROD) Log.e("CrashReport", msg)
    if (CrashReporting.instance != null) {
        FirebaseCrashlytics.getInstance().log(data)
    }
    if (CrashReporting.instance != null) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
