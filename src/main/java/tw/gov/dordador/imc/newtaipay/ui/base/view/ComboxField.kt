/*
 * Edits a list of words held in the caller's MutableState. Every change assigns a new list to
 * state.value instead of changing the held list, and only then calls updateInputIcon, so the
 * callback sees the updated list. The words are shown as chips in a FlowRow that wraps onto new
 * lines. The text being typed lives in local state and joins the list only when the done key is
 * pressed.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.view

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.clearClick
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfacePlaceholder300
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surfaceVariantGray
import tw.gov.dordador.imc.newtaipay.ui.base.theme.textFieldShape

/**
 * The chosen words of state as chips (a tap removes one), the placeholder while there are none.
 * With allowedManualInput a word can be typed and added with the keyboard's done key;
 * updateInputIcon runs after each change of the list.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ComboxField(
    state: MutableState<MutableList<String>>,
    placeholder: String,
    modifier: Modifier = Modifier,
    allowedManualInput: Boolean = false,
    updateInputIcon: () -> Unit = {},
) {
    // The typed text is kept across recompositions but, since it uses remember rather than
    // rememberSaveable, it is lost when the field leaves the composition.
    val input = remember { mutableStateOf("") }
    FlowRow(
        modifier = modifier
            .fillMaxWidth()
            .clip(textFieldShape)
            .background(surfaceVariantGray)
            .padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // With manual input on, the placeholder is drawn by the text field's decorationBox
        // instead, so it is never shown twice.
        if (state.value.isEmpty() && !allowedManualInput) {
            Text(text = placeholder, color = onSurfacePlaceholder300, style = normal14)
        }
        // Chips are keyed by position, so duplicate words each get their own chip, and a tap
        // removes the word at that chip's index.
        state.value.forEachIndexed { index, word ->
            Text(
                text = word,
                modifier = Modifier
                    .clip(stadiumShape)
                    .background(primaryVariant100)
                    .clearClick {
                        // A copy is made before removing because removing from the held list in
                        // place would write nothing to the state.
                        state.value = state.value.toMutableList().apply { removeAt(index) }
                        updateInputIcon()
                    }
                    .padding(horizontal = 10.dp, vertical = 4.dp),
                color = onSurfaceVariantDark800,
                style = medium14,
            )
        }
        // The text field comes after the chips, so it wraps onto a new line behind them. Its 80dp
        // minimum width keeps it tappable while empty.
        if (allowedManualInput) {
            BasicTextField(
                value = input.value,
                onValueChange = { input.value = it },
                modifier = Modifier.widthIn(min = 80.dp),
                singleLine = true,
                textStyle = normal14.copy(color = onSurfaceVariantDark800),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = {
                    if (input.value.isNotBlank()) {
                        // Input that is blank or only spaces is rejected, and the rest is trimmed,
                        // so "  park " becomes the chip "park". Words already in the list are not
                        // checked, so the same word can be added twice.
                        state.value = (state.value + input.value.trim()).toMutableList()
                        // The field is cleared only after a word is added, so rejected blank input
                        // stays in the box.
                        input.value = ""
                        updateInputIcon()
                    }
                }),
                decorationBox = { inner ->
                    if (input.value.isEmpty() && state.value.isEmpty()) {
                        // The placeholder shows only while both the typed text and the list are
                        // empty, so once a chip exists the field shows nothing.
                        Text(text = placeholder, color = onSurfacePlaceholder300, style = normal14)
                    }
                    inner()
                },
            )
        }
    }
}
