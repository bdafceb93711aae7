/*
 * Provides lambdas for a code-entry field: a pass-through decorator, a cell that draws one
 * character box, and a preview column. The cell lambda receives a focus flag, a length, its
 * position and the current code string. A caller can therefore draw one box per position inside a
 * RowScope and pass the same code each time. The preview places a titled field with preset states
 * above a plain field left on its defaults.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.input

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlinePrimeFocusDark
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlineVariantDark
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.squareInputShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold16

internal object ComposableSingletonsOTPKt {
    /**
     * Invokes the inner text field unchanged and adds no decoration around it.
     */
    val innerTextFieldDecorator: @Composable (@Composable () -> Unit) -> Unit = {
        it()
    }

    /**
     * Each cell is a fixed 32 by 40 dp box whose 1 dp border turns to the focus colour only when
     * isFocused is true. The clip comes after the border, so the surface background is cut to the
     * same square shape.
     */
    val verificationCodeCell:
        @Composable (RowScope.(Boolean, Int, Int, String) -> Unit) =
        { isFocused, length, position, code ->
            Box(
                modifier = Modifier
                    .width(32.dp)
                    .height(40.dp)
                    .border(
                        width = 1.dp,
                        shape = squareInputShape,
                        color = if (isFocused) outlinePrimeFocusDark
                        else outlineVariantDark,
                    )
                    .clip(squareInputShape)
                    .background(color = surface),
                contentAlignment = Alignment.Center,
            ) {
                // Guards indexing past the typed code. With code "12" and six cells, positions 0
                // and 1 show '1' and '2', while positions 2 to 5 stay as empty boxes instead of
                // throwing.
                if (position < code.length) {
                    Text(
                        text = code[position].toString(),
                        color = onSurfaceVariantDarkGray700,
                        style = semiBold16,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }

    val otpPreviewContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Preset to the two-character "12" with visibility on, giving the titled field a
            // partly filled starting value.
            val textState = mutableStateOf("12")
            val visibilityState = mutableStateOf(true)
            TitleOTPTextField(
                title = "錢包密碼(6碼)",
                textState = textState,
                modifier = Modifier.padding(20.dp),
                isPasswordVisible = visibilityState,
                supportingText = "密碼有誤，請重新輸入",
            )
            // Only a modifier is passed, so every other parameter keeps its default.
            OTPTextField(
                modifier = Modifier.padding(20.dp),
            )
        }
    }
}
