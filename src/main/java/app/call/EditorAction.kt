package app.call

import android.graphics.BitmapFactory
import app.camera.feature.BitmapWrapper
import app.input.EditingBuffer
import app.log.Logger
import app.support.BufferEdits

/**
 * Mode 0 decodes image bytes, modes 1 and 2 delete text around the cursor (mode 1 keeps
 * surrogate pairs together) and any other mode sets the composing region of an [EditingBuffer].
 *
 * The selection of an [EditingBuffer] is packed: start in the high 32 bits, end in the low 32 bits.
 */
public class EditorAction(val first: Int, val second: Int, val type: Int) : (Any?) -> Any {

  override fun invoke(param: Any?): Any {

    return when (type) {
      0 -> {

        val decodeOptions = BitmapFactory.Options()
        if (first > second) {
          // Scale only when the source density is higher than the target density.
          decodeOptions.inDensity = first
          decodeOptions.inTargetDensity = second
        }

        val arr = param as ByteArray
        // decodeByteArray returns null when the bytes cannot be decoded, and that null is wrapped
        // as is.
        val bitmap = BitmapFactory.decodeByteArray(arr, 0, arr.size, decodeOptions)

        val medic = BitmapWrapper(bitmap)

        ImageValue(medic)
      }
      1 -> {
        val buffer = param as EditingBuffer

        // Negative counts are only reported. The loops below then run zero times.
        if (first < 0 || second < 0) {
          Logger.report("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were $first and $second respectively.")
        }

        // Number of chars before the cursor, a surrogate pair counting as one step.
        var beforeLength = 0
        for (step in 0 until first) {
          val next = beforeLength + 1
          val text = buffer.text
          val start = (buffer.selection shr 32).toInt()
          // Near the start of the text, fewer chars remain than requested, so the count stops at
          // start.
          if (start <= next) {
            beforeLength = start
            break
          }
          val previous = text[start - next - 1]
          val current = text[(buffer.selection shr 32).toInt() - next]
          // A pair just before the cursor adds 2 in one step: with first = 1 and text "a😀|",
          // beforeLength is 2.
          if (Character.isHighSurrogate(previous) && Character.isLowSurrogate(current)) {
            beforeLength += 2
          } else {
            beforeLength = next
          }
        }

        // Number of chars after the cursor, a surrogate pair counting as one step.
        var afterLength = 0
        for (step in 0 until second) {
          val next = afterLength + 1
          val text = buffer.text
          // Near the end of the text, the count stops at the chars remaining after the cursor.
          if ((buffer.selection and 0xffffffffL).toInt() + next >= text.length) {
            afterLength = text.length - (buffer.selection and 0xffffffffL).toInt()
            break
          }
          val current = text[(buffer.selection and 0xffffffffL).toInt() + next - 1]
          val following = text[(buffer.selection and 0xffffffffL).toInt() + next]
          if (Character.isHighSurrogate(current) && Character.isLowSurrogate(following)) {
            afterLength += 2
          } else {
            afterLength = next
          }
        }

        // The text after the cursor is deleted first, so the range before the cursor lies entirely
        // before the removed text.
        val end = (buffer.selection and 0xffffffffL).toInt()
        BufferEdits.delete(buffer, end, afterLength + end)
        val start = (buffer.selection shr 32).toInt()
        BufferEdits.delete(buffer, start - beforeLength, start)
        Unit
      }
      2 -> {
        val buffer = param as EditingBuffer

        if (first < 0 || second < 0) {
          Logger.report("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were $first and $second respectively.")
        }

        // Counts here are plain chars. Unlike mode 1, surrogate pairs are not kept together.
        val text = buffer.text
        val end = (buffer.selection and 0xffffffffL).toInt()
        val rawEnd = end + second
        // On overflow the deletion runs to the end of the text.
        val deleteEnd = if (((end xor rawEnd) and (second xor rawEnd)) < 0) text.length else rawEnd
        // With end 5, second 10 and length 8, chars 5 until 8 are deleted.
        BufferEdits.delete(buffer, (buffer.selection and 0xffffffffL).toInt(), minOf(deleteEnd, text.length))

        val start = (buffer.selection shr 32).toInt()
        val rawStart = start - first
        // On overflow the deletion starts at the beginning of the text.
        val deleteStart = if (((start xor rawStart) and (start xor first)) < 0) 0 else rawStart
        // With start 3 and first 10, chars 0 until 3 are deleted.
        BufferEdits.delete(buffer, maxOf(0, deleteStart), (buffer.selection shr 32).toInt())
        Unit
      }
      else -> {
        val buffer = param as EditingBuffer
        val sel = buffer.text
        if (buffer.composition != null) {
          // Any current composition is committed, even when no new one is set below.
          buffer.commitComposition(null)
        }
        // Out-of-range indices are clamped: (-3, 99) on length 5 gives 0..5.
        val selectionStartIndex = first.coerceIn(0, sel.length)
        val selectionEndIndex = second.coerceIn(0, sel.length)

        // Equal indices leave no composition. Reversed indices are swapped.
        if (selectionStartIndex != selectionEndIndex) {
          if (selectionStartIndex < selectionEndIndex) {
            buffer.setComposition(selectionStartIndex, selectionEndIndex, null)
          } else {
            buffer.setComposition(selectionEndIndex, selectionStartIndex, null)
          }
        }
        Unit
      }
    }

  }

}
