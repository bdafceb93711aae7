/*
 * Visually masks an email address by passing the field text through formatEmailMask.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.input

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class EmailMaskTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val original = text.text
        val filtered = formatEmailMask(original)
        // formatEmailMask keeps the text length for every input, so identity offset mapping stays
        // correct.
        return TransformedText(
            AnnotatedString(filtered),
            OffsetMapping.Identity
        )
    }
}
