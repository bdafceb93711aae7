package tw.gov.dordador.imc.newtaipay.ui.base.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.confirm
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.stringResource

// Builds a dialog with a title, message, optional image and extra content, and
// two buttons. It wraps its body in BaseDialog, which is dismissed through
// onCancelClick only when the dialog is cancelable.
@Composable
fun DialogView(
    title: String,
    message: String = "",
    textAlign: TextAlign = TextAlign.Center,
    image: DrawableResource? = null,
    imageSize: Dp = 54.dp,
    additionalContent: @Composable (ColumnScope.() -> Unit)? = null,
    cancelTitle: String = "",
    okTitle: String = stringResource(Res.string.confirm),
    onCancelClick: () -> Unit = {},
    onOkClick: () -> Unit = {},
    cancelable: Boolean = false
) {
    // Keyed on cancelable and onCancelClick so the dismiss lambda keeps one identity across
    // recompositions and is rebuilt only when either changes. A new value is therefore never
    // hidden behind an older captured one.
    BaseDialog(
        onDismissRequest = remember(key1 = cancelable, key2 = onCancelClick) {
            {
                // A non-cancelable dialog ignores every dismiss request. onCancelClick and
                // onOkClick still reach the buttons through DialogViewContent.
                if (cancelable) {
                    onCancelClick.invoke()
                }
            }
        },
        content = {
            DialogViewContent(
                image,
                imageSize,
                title,
                textAlign,
                message,
                additionalContent,
                cancelTitle,
                onCancelClick,
                onOkClick,
                okTitle
            )
        }
    )
}
