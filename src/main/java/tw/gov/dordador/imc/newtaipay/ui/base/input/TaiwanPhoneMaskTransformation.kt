/*
 * Shows a phone number with dashes inserted after the fourth and seventh digits and masks the
 * fifth to seventh digits. The custom offset mapping moves cursor positions across the inserted
 * dashes.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.input

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * 電話號碼遮蔽 - 第 5 到 7 碼以 * 顯示，並加入 - 分隔
 */
class TaiwanPhoneMaskTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val original = text.text
        val formatted = formatTaiwanPhone(original)
        // Original offsets past 3 shift by one dash and offsets past 6 by two, so original 5 maps
        // to 6; the reverse subtracts dashes, so transformed 9 maps back to 7.
        val offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                // 對應原本沒有 - 的 index 到有 - 的 index
                return when {
                    offset <= 3 -> offset
                    offset <= 6 -> offset + 1
                    else -> offset + 2
                }
            }
            
            override fun transformedToOriginal(offset: Int): Int {
                // 對應帶 - 的 index 回原本沒有 - 的 index
                return when {
                    offset <= 4 -> offset
                    offset <= 8 -> offset - 1
                    else -> offset - 2
                }
            }
        }
        
        return TransformedText(AnnotatedString(formatted), offsetMapping)
    }
}
