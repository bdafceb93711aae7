/*
 * Masks a field's display by drawing asterisks over a fixed index range while keeping the text
 * length, so cursor offsets map one to one.
 */
package app.content

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class TextMask(val range: IntRange) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText = text.text
        .mapIndexed { index, char ->
            if (index in range) '*' else char
        }
        .joinToString("")
        .let {
            TransformedText(AnnotatedString(it), OffsetMapping.Identity)
        }

    companion object {
        /**
         * Ranges are inclusive: maskOne hides indices 3 to 6, so 0123456789 shows as 012****789.
         */
        val maskOne = TextMask(IntRange(3, 6))
        val maskTwo = TextMask(IntRange(4, 6))
        val maskThree = TextMask(IntRange(2, 5))
    }
}
