/*
 * General alert where only the title is required. By default the text is centered, there is no
 * image (54 dp if one is given), the cancel and OK titles are null and both callbacks do nothing.
 */
package app.dialogs

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.DrawableResource

data class SystemAlert(
    val title: String,
    val message: String = "",
    val textAlign: TextAlign = TextAlign.Center,
    val image: DrawableResource? = null,
    val imageSize: Dp = 54.dp,
    val cancelTitle: String? = null,
    val okTitle: String? = null,
    val onCancelClick: () -> Unit = {},
    val onOkClick: () -> Unit = {},
) : DialogType
