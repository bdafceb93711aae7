package tw.gov.dordador.imc.newtaipay.ui.push

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.ifTrue
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantDisable100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Outline
import tw.gov.dordador.imc.newtaipay.ui.base.theme.SemiBold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Surface

// Click action of the delete button in the edit view: only asks for confirmation when something is checked.
private fun pushEditViewAction(model: PushViewModel, scope: CoroutineScope, dialog: CustomDialog): () -> Unit = {
    if (model.isAnyChecked().value) {
        // The click lambda returns at once; the dialog is shown from a coroutine in the given
        // scope.
        scope.launch {
            // Deletion runs only on confirm; cancel leaves the checked items untouched. The empty
            // arrays mean no format arguments.
            dialog.showDialog(
                content = PUSH_BULK_DELETE_DIALOG_CONTENT to arrayOf(),
                cancelKey = BTN_CANCEL to arrayOf(),
                confirmKey = BTN_CONFIRM to arrayOf(),
                cancelAction = {},
                confirmAction = { model.deleteSelectedIntents() },
            )
        }
    }
}

/**
 * A thin 1dp-wide, 26dp-tall vertical line placed between buttons.
 */
@Composable
private fun BtnDivider(color: Color = Outline) =
    Box(
        modifier = Modifier.width(1.dp).height(26.dp).background(color),
    )

/**
 * Click handling is attached only when showTint is true, so an untinted button ignores taps. With
 * reverseColor, the button fills with tintColor and draws its icon and text in bgColor. weight(1f)
 * gives each button in the row an equal share of the width.
 */
@Composable
private fun RowScope.EditBtn(
    text: StringResource,
    icon: DrawableResource,
    tintColor: Color,
    showTint: Boolean,
    defaultColor: Color = OnSurfaceVariantDisable100,
    bgColor: Color = Surface,
    reverseColor: Boolean = false,
    showText: Boolean = true,
    onClick: () -> Unit = {},
) = Row(
    modifier = Modifier
        .weight(1f)
        .fillMaxHeight()
        .clip(RectangleShape)
        .background(if (reverseColor) tintColor else bgColor)
        .ifTrue(showTint) { darkClick(onClick) }
        .padding(6.dp),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically,
) {
    // The icon is decorative; the text carries the label. Its tint follows the same rule as the
    // text color below, so change both together.
    Image(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = Modifier
            .padding(end = 4.dp)
            .size(20.dp),
        contentScale = ContentScale.Fit,
        colorFilter = ColorFilter.tint(if (showTint) if (reverseColor) bgColor else tintColor else defaultColor),
    )

    // With showText false the button shows only the icon.
    if (showText) Text(
        text = stringResource(text),
        color = if (showTint) if (reverseColor) bgColor else tintColor else defaultColor,
        textAlign = TextAlign.Center,
        style = SemiBold18,
    )
}
