package tw.gov.dordador.imc.newtaipay.ui.base.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.window.Dialog
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

// Provides the custom dialog to the composition; null when none is set.
val LocalCustomDialog: ProvidableCompositionLocal<CustomDialog?> =
    staticCompositionLocalOf { null }

/**
 * Holds the resource and arguments unresolved, since stringResource can only run inside a
 * composable.
 */
fun strRes(res: StringResource, vararg args: Any) = TextArgs(res, args.toList())

/**
 * Spreads the stored list back into varargs, so stringResource gets the arguments in their strRes
 * order.
 */
@Composable
fun TextArgs.string(): String =
    stringResource(res, *args.toTypedArray())

@Composable
fun BaseDialog(onDismissRequest: () -> Unit, content: @Composable () -> Unit) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = customDialogProperties(),
        content = content
    )
}
