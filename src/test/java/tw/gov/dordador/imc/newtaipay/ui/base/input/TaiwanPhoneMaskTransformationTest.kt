/*
 * Checks the phone mask: the middle three digits are starred between dashes, and the cursor
 * offsets skip both dashes.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.input

import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test

class TaiwanPhoneMaskTransformationTest {
    private val transformed = TaiwanPhoneMaskTransformation().filter(AnnotatedString("0912345678"))

    @Test
    fun masksTheMiddleDigitsBetweenDashes() {
        assertEquals("0912-***-678", transformed.text.text)
    }

    @Test
    fun cursorMovesAcrossTheDashesBothWays() {
        val mapping = transformed.offsetMapping
        // Offsets 4 and 7 jump past a dash, to 5 and 9, and a dash position maps back to the digit
        // before it, so 5 and 9 become 4 and 7.
        assertEquals(listOf(0, 3, 5, 7, 9, 12), listOf(0, 3, 4, 6, 7, 10).map(mapping::originalToTransformed))
        assertEquals(listOf(0, 4, 4, 7, 7, 10), listOf(0, 4, 5, 8, 9, 12).map(mapping::transformedToOriginal))
    }
}
