/*
 * Adapts Material 3's outlined text field look to a field driven by TextFieldState. Decoration
 * wraps the inner editable text in OutlinedTextFieldDefaults.DecorationBox and draws the outline
 * through Container, with separate focused and unfocused border widths. Every setting is fixed at
 * construction, so changing one means building a new decorator.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.input

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp

/**
 * interactionSource is passed to both the box and the container, so it has to be the source the
 * text field reports focus to. Otherwise the border width and colours will not follow focus.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class StateBaseOutlinedTextFieldDecorator(
    private val state: TextFieldState,
    private val enabled: Boolean,
    private val singleLine: Boolean,
    private val visualTransformation: VisualTransformation,
    private val interactionSource: MutableInteractionSource,
    private val isError: Boolean,
    private val label: @Composable (() -> Unit)?,
    private val placeholder: @Composable (() -> Unit)?,
    private val leadingIcon: @Composable (() -> Unit)?,
    private val trailingIcon: @Composable (() -> Unit)?,
    private val prefix: @Composable (() -> Unit)?,
    private val suffix: @Composable (() -> Unit)?,
    private val supportingText: @Composable (() -> Unit)?,
    private val colors: TextFieldColors,
    private val contentPadding: PaddingValues,
    private val shape: Shape,
    private val focusedBorderWidth: Dp,
    private val unfocusBorderWidth: Dp
) : TextFieldDecorator {
    /**
     * The text field calls this with its editable content as innerTextField, which DecorationBox
     * places inside the outlined frame.
     */
    @Composable
    override fun Decoration(innerTextField: @Composable (() -> Unit)) {
        // value is the current text as a String, reread from state on each recomposition. The box
        // uses it to decide whether the text is empty, which controls the placeholder and where
        // the label sits.
        OutlinedTextFieldDefaults.DecorationBox(
            value = state.text.toString(),
            innerTextField = innerTextField,
            enabled = enabled,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            isError = isError,
            label = label,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            prefix = prefix,
            suffix = suffix,
            supportingText = supportingText,
            colors = colors,
            contentPadding = contentPadding,
            container = {
                OutlinedTextFieldDefaults.Container(
                    enabled = enabled,
                    isError = isError,
                    interactionSource = interactionSource,
                    colors = colors,
                    shape = shape,
                    focusedBorderThickness = focusedBorderWidth,
                    unfocusedBorderThickness = unfocusBorderWidth
                )
            }
        )
    }
}
