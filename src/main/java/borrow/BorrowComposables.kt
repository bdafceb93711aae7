/*
 * Renders library borrow records. BorrowItemCard draws one record as a shadowed card, and
 * BorrowTypeScreen hosts a two-page pager of borrowing and overdue records backed by
 * BorrowViewModel. The screen picks its start page from the requested type and collects the view
 * model's uiState once, sending each ApiResult to the dialog resolver. It then passes pager state,
 * tab labels, scope, view model and dialog queue to BorrowPagerContent. The card does not renew
 * anything itself; it only reports taps through onRenewClick.
 */
package borrow

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import common.showContent
import content.BorrowPagerContent
import app.dialogs.DialogTextUtils
import modifiers.appClickable
import modifiers.dropShadow
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import briraren.composeapp.generated.resources.Res
import resources.ic_renew
import resources.library_authors
import resources.library_borrow_status
import resources.library_borrowing
import resources.library_call_number
import resources.library_due_date
import resources.library_item_number
import resources.library_overdue
import resources.library_renew
import resources.library_renew_count
import resources.library_start_date
import resources.library_volume_number
import theme.AppShapes
import theme.Color2
import theme.TextStyles
import tw.gov.dordador.imc.newtaipay.model.BookBorrowItem
import tw.gov.dordador.imc.newtaipay.model.LibraryBorrowStatus
import tw.gov.dordador.imc.newtaipay.ui.library.borrow.BookBorrowType
import widgets.InfoRow

/**
 * Lays out one borrow record top to bottom: a header, authors, item and call numbers, dates, and
 * an optional renew section, with dividers between them. Every value shown comes from data, and
 * the renew button has no effect beyond calling onRenewClick.
 */
@Composable
fun BorrowItemCard(data: BookBorrowItem, onRenewClick: () -> Unit) {
    // The modifiers run in order: the shadow is drawn before clip, so it falls outside the rounded
    // card, and the background is applied after clip, so it fills only the clipped shape.
    val cardModifier = Modifier
        .fillMaxWidth()
        .dropShadow(AppShapes.card, Color2.shadow, 4.dp, 1.dp)
        .clip(AppShapes.card)
        .background(Color2.cardBackground)
    // The 12.dp spacedBy gap also separates each divider from its neighbouring sections, so the
    // dividers need no padding of their own.
    Column(modifier = cardModifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The weight lets this column take the width the status column leaves over, so a long
            // book name wraps instead of pushing the status off the card.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                Text(
                    text = data.typeText,
                    modifier = Modifier
                        .clip(AppShapes.tag)
                        .background(Color2.primary)
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    color = Color2.tagText,
                    style = TextStyles.tag
                )
                Text(
                    text = data.bookName,
                    color = Color2.primary,
                    style = TextStyles.title
                )
            }
            Column(
                modifier = Modifier.padding(top = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(Res.string.library_borrow_status),
                    color = Color2.secondaryText,
                    style = TextStyles.label
                )
                // Only LibraryBorrowStatus.overdue gets the overdue colour; every other status,
                // including unknown ones, uses the normal colour.
                val statusColor = if (data.status == LibraryBorrowStatus.overdue) Color2.overdue else Color2.statusNormal
                Text(
                    text = data.statusText,
                    color = statusColor,
                    style = TextStyles.body
                )
            }
        }
        Column(
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The volume row is left out when the value is empty or only whitespace, which avoids
            // a label with no value.
            if (!data.volumeNumber.isBlank()) {
                InfoRow(stringResource(Res.string.library_volume_number), data.volumeNumber, Modifier)
            }
            InfoRow(stringResource(Res.string.library_authors), data.authors, Modifier)
        }
        // This divider is thicker (1.6.dp) and uses a different colour from the 1.dp dividers
        // below, so it marks the break between the header and the detail sections.
        HorizontalDivider(thickness = 1.6.dp, color = Color2.thickDivider)
        Column(
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = stringResource(Res.string.library_item_number, data.itemNumber),
                color = Color2.secondaryText,
                style = TextStyles.body
            )
            Text(
                text = stringResource(Res.string.library_call_number, data.callNumber),
                color = Color2.secondaryText,
                style = TextStyles.body
            )
        }
        HorizontalDivider(thickness = 1.dp, color = Color2.divider)
        Column(
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = stringResource(Res.string.library_start_date, data.startDate),
                color = Color2.secondaryText,
                style = TextStyles.body
            )
            Text(
                text = stringResource(Res.string.library_due_date, data.dueDate),
                color = Color2.secondaryText,
                style = TextStyles.body
            )
        }
        // When hiddenRenew is true, the divider, renew count and button are all skipped, so the
        // card ends after the dates section.
        if (!data.hiddenRenew) {
            HorizontalDivider(thickness = 1.dp, color = Color2.divider)
            Column(
                modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(
                    text = stringResource(Res.string.library_renew_count, data.renewCount),
                    modifier = Modifier.fillMaxWidth(),
                    color = Color2.secondaryText,
                    textAlign = TextAlign.Center,
                    style = TextStyles.body
                )
                // The click handler is placed after clip and before padding, so the touch area
                // matches the rounded button including its 12.dp padding.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(AppShapes.button)
                        .background(Color2.buttonBackground)
                        .appClickable { onRenewClick() }
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(Res.string.library_renew),
                        color = Color2.buttonText,
                        textAlign = TextAlign.Center,
                        style = TextStyles.button
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    // The icon is tinted with the card background colour, so it contrasts with the
                    // button background in the same way as the button text.
                    Image(
                        painter = painterResource(Res.drawable.ic_renew),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(Color2.cardBackground)
                    )
                }
            }
        }
        // Empty spacer so the column's spacing also follows the last section
        Spacer(modifier = Modifier)
    }
}

/**
 * Shows the borrow pager for one record type. The view model comes from Koin unless a caller
 * passes one in.
 */
@Composable
internal fun BorrowTypeScreen(
    type: BookBorrowType?,
    viewModel: BorrowViewModel = koinViewModel()
) {
    val dialogQueue = DialogTextUtils.defaultResolver.current
    // These labels are in page order: index 0 is borrowing and index 1 is overdue. Code that picks
    // a page by type relies on this order.
    val list = listOf(
        stringResource(Res.string.library_borrowing),
        stringResource(Res.string.library_overdue)
    )
    // Only Borrowing opens page 0. A null type or any other type opens the overdue page (index 1).
    val initialPage = if (type == BookBorrowType.Borrowing) 0 else 1
    // The page count comes from the label list, so the pager always has exactly the two pages
    // listed above.
    val pagerState = rememberPagerState(
        initialPage = initialPage,
        pageCount = { list.size }
    )
    val scope = rememberCoroutineScope()
    // Keyed on Unit, so the collection starts once and lasts for as long as the screen is in
    // composition. Each result sent from the view model's channel becomes a dialog.
    LaunchedEffect(Unit) {
        viewModel.uiState.collect { dialogQueue.show(it) }
    }
    showContent(viewModel, Color2.screenBackground) {
        BorrowPagerContent(pagerState, list, scope, viewModel, dialogQueue)
    }
}
