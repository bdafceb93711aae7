/*
 * Draws the code-entry input: one BasicTextField holds the digits and lies invisible under a row
 * of cells that show them. OTPTextField filters every edit to digits, caps it at length and fires
 * onSubmit once the code is complete. The text lives in the caller's textState, so the caller can
 * read or clear it. TitleOTPTextField stacks a title row with an optional eye toggle, the cells,
 * and the hint and error lines, passing its state and focusRequester down.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.input

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.ic_no_see
import briraren.composeapp.generated.resources.ic_see
import org.jetbrains.compose.resources.painterResource
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.clearClick
import tw.gov.dordador.imc.newtaipay.ui.base.theme.error
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal12
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600

/**
 * A row of length code cells over one hidden field: only digits are kept, at most length of them,
 * and onSubmit runs when the last one is typed. While hidden the cells show dots; while locked
 * nothing can be typed.
 */
@Composable
fun OTPTextField(
    modifier: Modifier = Modifier,
    textState: MutableState<String> = remember { mutableStateOf("") },
    length: Int = 6,
    autoFocus: Boolean = true,
    visible: Boolean = true,
    locked: Boolean = false,
    focusRequester: FocusRequester = remember { FocusRequester() },
    onSubmit: () -> Unit = {},
) {
    // Focus is requested in an effect so that it runs after composition, once the requester has
    // been attached to the field. LaunchedEffect(Unit) runs it once each time the field enters
    // composition, not on every recomposition.
    if (autoFocus) {
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
    }
    // For the input "12a34567" with length 6, code becomes "123456". It differs from the stored
    // value and has length 6, so onSubmit runs. The changed check stops a second onSubmit if the
    // callback repeats with the same full code, and pasting more than length digits keeps only the
    // first ones. When locked is set, readOnly blocks typing entirely.
    BasicTextField(
        value = textState.value,
        onValueChange = { input ->
            val code = input.filter { it.isDigit() }.take(length)
            val changed = code != textState.value
            textState.value = code
            if (changed && code.length == length) onSubmit()
        },
        modifier = modifier.focusRequester(focusRequester),
        readOnly = locked,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        decorationBox = { innerTextField ->
            ComposableSingletonsOTPKt.innerTextFieldDecorator {
                // code is read inside the decoration, so the cells are redrawn whenever textState
                // changes.
                val code = textState.value
                // Hidden mode shows one dot per typed digit, so the cell positions and the active
                // cell are the same as when the digits are visible.
                val shown = if (visible) code else "●".repeat(code.length)
                Box {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                        // The cell whose position equals code.length is the next one to fill. Once
                        // the code is complete no position matches, since positions run from 0 to
                        // length - 1.
                        repeat(length) { position ->
                            ComposableSingletonsOTPKt.verificationCodeCell(this, position == code.length, length, position, shown)
                        }
                    }
                    // The real field stays under the cells, invisible, so it keeps focus and input.
                    Box(modifier = Modifier.matchParentSize().alpha(0f)) { innerTextField() }
                }
            }
        },
    )
}

/**
 * The code cells with a title and, when isPasswordVisible is given, an eye icon that shows or
 * hides the digits; supportingText, and errorMessage while isError holds, appear below in the
 * error colour.
 */
@Composable
fun TitleOTPTextField(
    title: String,
    textState: MutableState<String>,
    modifier: Modifier = Modifier,
    isPasswordVisible: MutableState<Boolean>? = null,
    supportingText: String? = null,
    isError: MutableState<Boolean>? = null,
    errorMessage: String = "",
    textAlign: TextAlign = TextAlign.Start,
    focusRequester: FocusRequester = remember { FocusRequester() },
    autoFocus: Boolean = false,
    onSubmit: () -> Unit = {},
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(text = title, modifier = Modifier.weight(1f), color = onSurfaceVariantUnedit600, textAlign = textAlign, style = medium14)
            // The eye icon appears only when the caller owns the visibility state, because
            // clicking it flips that state.
            if (isPasswordVisible != null) {
                Image(
                    painter = painterResource(if (isPasswordVisible.value) Res.drawable.ic_see else Res.drawable.ic_no_see),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp).clearClick { isPasswordVisible.value = !isPasswordVisible.value },
                    colorFilter = ColorFilter.tint(onSurfaceVariantGray400),
                )
            }
        }
        // This call always uses the default length of 6, and locked stays false. With no
        // isPasswordVisible, the digits are always shown.
        OTPTextField(
            textState = textState,
            autoFocus = autoFocus,
            visible = isPasswordVisible?.value ?: true,
            focusRequester = focusRequester,
            onSubmit = onSubmit,
        )
        if (!supportingText.isNullOrEmpty()) {
            Text(text = supportingText, color = error, style = normal12)
        }
        // A null isError counts as no error, and an empty errorMessage shows nothing even while in
        // error.
        if (isError?.value == true && errorMessage.isNotEmpty()) {
            Text(text = errorMessage, color = error, style = normal12)
        }
    }
}
