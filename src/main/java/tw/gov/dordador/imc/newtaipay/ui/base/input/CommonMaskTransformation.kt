/*
 * Masks text-field characters by position, drawing every character whose index falls in the range
 * as the mask character; the companion presets fix ranges for ID, mobile and landline numbers.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.input

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class CommonMaskTransformation(
    private val maskRange: IntRange,
    private val maskChar: Char = '*',
) : VisualTransformation {
    
    override fun filter(text: AnnotatedString): TransformedText {
        val masked = text.text.mapIndexed { index, char ->
            if (index in maskRange) maskChar else char
        }.joinToString(separator = "")
        
        // The length never changes, so identity mapping keeps the cursor aligned; IdNumber shows
        // A123456789 as A12****789.
        return TransformedText(
            AnnotatedString(masked),
            OffsetMapping.Identity
        )
    }
    
    companion object {
        val IdNumber = CommonMaskTransformation(maskRange = 3..6)
        val Mobile = CommonMaskTransformation(maskRange = 4..6)
        val Landline = CommonMaskTransformation(maskRange = 2..5)
    }
}
