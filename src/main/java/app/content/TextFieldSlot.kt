package app.content

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

// Decoration box of a single-line outlined field with a placeholder text.
fun TextFieldSlot(
    state: State<String>,
    interactionSource: MutableInteractionSource,
    label: String,
    color: Color,
): @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
    OutlinedTextFieldDefaults.DecorationBox(
        value = state.value,
        innerTextField = { innerTextField() },
        enabled = true,
        singleLine = true,
        visualTransformation = VisualTransformation.None,
        interactionSource = interactionSource,
        isError = false,
        label = null,
        placeholder = { Text(text = label, color = color) },
        leadingIcon = null,
        trailingIcon = null,
        prefix = null,
        suffix = null,
        supportingText = null,
        contentPadding = PaddingValues(
            start = 54.dp,
            top = 12.dp,
            end = 16.dp,
            bottom = 12.dp
        ),
        container = TextFieldContainer,
    )
}
