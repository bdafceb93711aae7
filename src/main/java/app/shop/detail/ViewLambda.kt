package app.shop.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.InputField
import app.lambda.StateReaderLambda
import app.resources.StringResourcesExtra
import org.jetbrains.compose.resources.stringResource
import q2.b1_2

/** `ifTrue` block that makes the element clickable, running action 23 of [StateReaderLambda] on [context]. */
fun clickModifier(context: b1_2): @Composable Modifier.() -> Modifier = {
    val onClick = remember { StateReaderLambda(context, 23) }
    clickable(onClick = onClick)
}

/** `ifTrue` block that makes the element clickable, running action 22 of [StateReaderLambda] on [context]. */
fun secondaryClickModifier(context: b1_2): @Composable Modifier.() -> Modifier = {
    val onClick = remember { StateReaderLambda(context, 22) }
    clickable(onClick = onClick)
}

/** `DialogView` content: an [InputField] bound to [context] with a placeholder text. */
fun inputDialogContent(context: b1_2): @Composable ColumnScope.() -> Unit = {
    val name = stringResource(StringResourcesExtra.inputPlaceholder.value)
    val modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)
    InputField(
        context,
        modifier,
        placeholder = name,
    )
}
