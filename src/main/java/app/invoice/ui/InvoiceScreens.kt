/*
 * Compose building blocks for invoice screens: a read-only label and value row, a clickable card
 * row with an optional value, an optional yes/no status and a trailing arrow, and a screen that
 * hosts the invoice list. The screen gets its list view model from Koin, wraps the list content in
 * a view-model-driven scaffold, and reloads data whenever a navigation result under the
 * "refreshData" key comes back to it.
 */
package app.invoice.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import appstate.LocalAppState
import common.ViewModelScaffold
import extensions.clickableArea
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController as LocalNavController
import navigation.ObserveNavResult
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import briraren.composeapp.generated.resources.Res
import resources.ic_arrow_right
import resources.label_no
import resources.label_yes
import theme.AppColors
import theme.TextStyles
import app.location.DashCount
import util.StatusBarEffect
import util.displayOrDash

/**
 * The label has a fixed 64dp width and is right-aligned, so values in stacked rows start in the
 * same column and the value takes all remaining width.
 */
@Composable
fun InvoiceRow(text: StringResource, amount: String?) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(26.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(text),
            modifier = Modifier.width(64.dp),
            color = AppColors.RowText,
            textAlign = TextAlign.End,
            style = TextStyles.Label
        )
        // Blank values are shown as dashes
        Text(
            text = displayOrDash(if (!amount.isNullOrBlank()) amount else null, DashCount.TWO_DASH),
            modifier = Modifier.weight(1f),
            color = AppColors.RowText,
            style = TextStyles.Body
        )
    }
}

/**
 * The whole card is the click target, and the amount and the status can each be shown or left out
 * on their own.
 */
@Composable
fun InvoiceDetailRow(title: StringResource, amount: String? = null, status: Boolean? = null, onClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .clip(RectangleShape)
            .background(AppColors.CardBackground, RectangleShape)
            .clickableArea(onClick)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A minimum width rather than a fixed one lines up short titles while still letting a
            // long title push the value to the right.
            Text(
                text = stringResource(title),
                modifier = Modifier.widthIn(min = 76.dp),
                color = AppColors.LabelText,
                style = TextStyles.Body
            )
            // An empty string still takes this branch and goes straight to displayOrDash, whereas
            // InvoiceRow turns a blank amount into null first.
            if (amount != null) {
                Text(
                    text = displayOrDash(amount, DashCount.TWO_DASH),
                    modifier = Modifier.weight(1f),
                    color = AppColors.ValueText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles.Body
                )
            } else {
                // Taking the same weight as the amount text keeps the status and arrow pinned to
                // the right edge when there is no amount.
                Spacer(Modifier.weight(1f))
            }
            // true shows the yes label in the accent colour, false shows the no label in the muted
            // colour, and null shows nothing.
            if (status != null) {
                Text(
                    text = stringResource(if (status) Res.string.label_yes else Res.string.label_no),
                    color = if (status) AppColors.AccentColor else AppColors.MutedColor,
                    style = TextStyles.Body
                )
            }
            // The arrow is decorative, so a null content description lets accessibility services
            // skip it.
            Image(
                painter = painterResource(Res.drawable.ic_arrow_right),
                contentDescription = null,
                colorFilter = ColorFilter.tint(AppColors.MutedColor)
            )
        }
        // The divider sits inside the clickable column, so it belongs to the card and its click
        // area.
        HorizontalDivider(thickness = 1.dp, color = AppColors.DividerColor)
    }
}

@Composable
fun RefreshableScreen(viewModel: InvoiceListViewModel = koinViewModel()) {
    val navController = LocalNavController.current
    val appState = LocalAppState.current
    StatusBarEffect()
    // The Boolean result is ignored, so any value posted under this key triggers a reload.
    ObserveNavResult(navController, "refreshData") { _: Boolean -> viewModel.refreshData() }
    ViewModelScaffold(viewModel, AppColors.ScreenBackground) {
        InvoiceListContent(navController, viewModel, appState)
    }
}
