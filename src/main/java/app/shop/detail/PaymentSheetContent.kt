/*
 * Draws the body of a payment bottom sheet for one product and turns the chosen quantity into a
 * checkout callback. The constructor supplies the coroutine scope and sheet state used to animate
 * the sheet away, the view model that provides product details and is told when the sheet closes,
 * caller-owned states that gate the stepper buttons, the mutable quantity the stepper edits, and
 * the unit price for the total. Its single composable lays out a fixed header, a scrollable middle
 * with product card, quantity row and total, and a fixed checkout button. Both exits hide the
 * sheet first and act only once the hide coroutine completes.
 */
package app.shop.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.ui5.AsyncImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import modifier.buttonClickable
import modifier.enabledClickable
import modifier.iconClickable
import modifier.sheetContainer
import briraren.composeapp.generated.resources.Res
import resources.checkout
import resources.close
import resources.decrease
import resources.ic_close
import resources.ic_minus
import resources.ic_plus
import resources.increase
import resources.purchase_limit
import resources.quantity_label
import resources.sheet_title
import resources.total
import resources.unit_price
import theme.AppColors
import theme.AppShapes
import theme.AppTypography

/**
 * Content of the payment bottom sheet: product summary, quantity stepper, total and checkout button.
 */
@OptIn(ExperimentalMaterial3Api::class)
class PaymentSheetContent(
    val scope:  CoroutineScope,
    val sheetState:  SheetState,
    val viewModel:  ShopDetailViewModel,
    val canDecrease:  State<Boolean>,
    val canIncrease:  State<Boolean>,
    val quantity:  MutableIntState,
    val unitPrice:  Int,
    val onCheckout:  (Int) -> Unit,
) {
    /**
     * Must be called with a ColumnScope receiver, for example from inside a bottom sheet's content
     * lambda, and with an instance of this class as the dispatch receiver. It reads shopDetail,
     * quantity and the two gating states during composition, so changes to them redraw the sheet.
     */
    @Composable
    fun ColumnScope.invoke() {
        // The outer column wraps its content height, so a short product sheet stays compact.
        // Navigation bar padding keeps the checkout button clear of the system bar.
        Column(
            modifier            = Modifier
                .background(AppColors.SheetBackground)
                .fillMaxWidth()
                .navigationBarsPadding()
                .wrapContentHeight()
                .sheetContainer(),
        ) {
            // Header - close icon + title.
            Box(modifier = Modifier.padding(top = 10.dp).fillMaxWidth()) {
                // The close icon sits at the end of a full-width Box while the title is centred in
                // the same Box. The centred title therefore ignores the icon's width.
                Image(
                    painter            = painterResource(Res.drawable.ic_close),
                    contentDescription = stringResource(Res.string.close),
                    modifier           = Modifier
                        .align(Alignment.CenterEnd)
                        .iconClickable {
                            // Hiding runs as a coroutine, and dismissal waits for it to finish.
                            // Without the wait, the view model could drop the sheet before its
                            // slide-out animation plays.
                            scope.launch { sheetState.hide() }.invokeOnCompletion {
                                // Runs whatever the completion cause is, so the view model is told
                                // the sheet closed even when the hide animation is cancelled.
                                viewModel.dismissPaymentSheet()
                            }
                        }
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .size(20.dp),
                )
                // Align.Center centres the title on the full header width, not on the space left
                // beside the close icon.
                Text(
                    text     = stringResource(Res.string.sheet_title),
                    modifier = Modifier.align(Alignment.Center),
                    color    = AppColors.TitleText,
                    style    = AppTypography.Title,
                )
            }

            // With weight 1 and fill false, this middle section is never taller than the space the
            // header and button leave. It may be shorter, so the sheet still wraps short content.
            // Taller content scrolls instead of pushing the checkout button off screen.
            Column(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
            ) {
                // Product card - image, name and unit price.
                Row(
                    modifier              = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min)
                        .padding(horizontal = 16.dp)
                        .padding(top = 28.dp),
                    horizontalArrangement = Arrangement.spacedBy(14.dp),
                    verticalAlignment     = Alignment.CenterVertically,
                ) {
                    // The model is null while shopDetail is null. A null content description marks
                    // the image as decorative, since the product name is shown as text beside it.
                    AsyncImage(
                        model              = viewModel.shopDetail?.image,
                        contentDescription = null,
                        modifier           = Modifier
                            .border(1.dp, AppColors.ImageBorder, AppShapes.Image)
                            .size(135.dp)
                            .clip(AppShapes.Image),
                        contentScale       = ContentScale.Crop,
                    )
                    // Takes the row width left after the 135 dp image and the 14 dp gap. Because
                    // the row uses IntrinsicSize.Min height, this column matches the image height.
                    Column(
                        modifier            = Modifier
                            .weight(1f)
                            .padding(vertical = 6.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        // The weight fills the vertical space the price row does not use, which
                        // keeps the price row at the bottom. A long name is cut with an ellipsis,
                        // and an empty string is shown while shopDetail is null.
                        Text(
                            text     = viewModel.shopDetail?.name ?: "",
                            modifier = Modifier.weight(1f),
                            color    = AppColors.PrimaryText,
                            overflow = TextOverflow.Ellipsis,
                            style    = AppTypography.ProductName,
                        )
                        // The label's weight pushes the price to the end of the row.
                        Row(
                            modifier          = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The label takes all free width, so the price text is right-aligned
                            // whatever its length.
                            Text(
                                text     = stringResource(Res.string.unit_price),
                                modifier = Modifier.weight(1f),
                                color    = AppColors.SecondaryText,
                                style    = AppTypography.Caption,
                            )
                            // Both arguments may be null while shopDetail has not loaded.
                            PriceText(viewModel.shopDetail?.price, viewModel.shopDetail?.paymentMethod)
                        }
                    }
                }

                // Groups the quantity and total cards with 16 dp between them.
                Column(
                    modifier            = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp, vertical = 42.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // Quantity row - label, optional purchase limit and stepper.
                    Row(
                        modifier              = Modifier
                            .fillMaxWidth()
                            .clip(AppShapes.Card)
                            .background(AppColors.CardBackground)
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment     = Alignment.CenterVertically,
                    ) {
                        // The label keeps its natural width, and the purchase-limit text or a
                        // spacer after it absorbs the remaining width.
                        Text(
                            text  = stringResource(Res.string.quantity_label),
                            color = AppColors.PrimaryText,
                            style = AppTypography.Title,
                        )
                        // The limit text appears only when the product defines a per-purchase
                        // limit.
                        if (viewModel.shopDetail?.limitQuantityPerPurchase != null) {
                            // The limit is formatted into the purchase_limit string. Here it is
                            // never null because of the check above.
                            Text(
                                text     = stringResource(
                                    Res.string.purchase_limit,
                                    viewModel.shopDetail?.limitQuantityPerPurchase.toString(),
                                ),
                                modifier = Modifier.weight(1f),
                                color    = AppColors.LimitText,
                                style    = AppTypography.Small,
                            )
                        } else {
                            // Keeps the stepper pushed to the end of the row when no limit text
                            // takes the free width.
                            Spacer(Modifier.weight(1f))
                        }
                        // The stepper changes quantity by exactly one per tap. It does not check
                        // bounds itself: the range is kept only by the caller's canDecrease and
                        // canIncrease states.
                        Row(
                            modifier              = Modifier
                                .clip(AppShapes.Pill)
                                .background(AppColors.SheetBackground)
                                .padding(5.dp),
                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                            verticalAlignment     = Alignment.CenterVertically,
                        ) {
                            // When canDecrease is false, the button turns the disabled colour and
                            // enabledClickable receives false, so colour and behaviour come from
                            // the same flag.
                            Image(
                                painter            = painterResource(Res.drawable.ic_minus),
                                contentDescription = stringResource(Res.string.decrease),
                                modifier           = Modifier
                                    .clip(AppShapes.StepButton)
                                    .background(if (canDecrease.value) AppColors.Primary else AppColors.Disabled)
                                    .enabledClickable(canDecrease.value) { quantity.intValue-- }
                                    .size(22.dp)
                                    .padding(2.dp),
                                colorFilter        = ColorFilter.tint(AppColors.OnPrimary),
                            )
                            // The fixed 28 dp width stops the stepper from changing size as the
                            // digit count changes, for example from 9 to 10.
                            Text(
                                text      = quantity.intValue.toString(),
                                modifier  = Modifier.width(28.dp),
                                color     = AppColors.SecondaryText,
                                textAlign = TextAlign.Center,
                                style     = AppTypography.Quantity,
                            )
                            // Mirrors the minus button, gated by canIncrease. The caller must
                            // update that state as quantity approaches any limit.
                            Image(
                                painter            = painterResource(Res.drawable.ic_plus),
                                contentDescription = stringResource(Res.string.increase),
                                modifier           = Modifier
                                    .clip(AppShapes.StepButton)
                                    .background(if (canIncrease.value) AppColors.Primary else AppColors.Disabled)
                                    .enabledClickable(canIncrease.value) { quantity.intValue++ }
                                    .size(22.dp)
                                    .padding(2.dp),
                                colorFilter        = ColorFilter.tint(AppColors.OnPrimary),
                            )
                        }
                    }

                    // Total row - quantity times unit price.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(AppShapes.Card)
                            .background(AppColors.CardBackground)
                            .padding(horizontal = 12.dp, vertical = 14.dp),
                    ) {
                        // The label's weight aligns the total price to the end of the row.
                        Text(
                            text     = stringResource(Res.string.total),
                            modifier = Modifier.weight(1f),
                            color    = AppColors.PrimaryText,
                            style    = AppTypography.Title,
                        )
                        // The total is recomputed on every recomposition from the current
                        // quantity. For example, a quantity of 3 at a unit price of 1200 gives
                        // 3600. It is passed with the same payment method as the unit price.
                        PriceText(quantity.value * unitPrice, viewModel.shopDetail?.paymentMethod)
                    }
                }
            }

            // Checkout button.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 24.dp)
                    .padding(top = 16.dp, bottom = 24.dp),
            ) {
                // The button is a clickable Text whose background is clipped to the button shape.
                // The weight makes it span the row between the 24 dp side paddings.
                Text(
                    text      = stringResource(Res.string.checkout),
                    modifier  = Modifier
                        .weight(1f)
                        .clip(AppShapes.Button)
                        .background(AppColors.Primary)
                        .buttonClickable {
                            // Unlike the close icon, this continues only when the hide completed
                            // normally (cause == null). If the hide coroutine is cancelled, the
                            // sheet is not dismissed and no checkout happens.
                            scope.launch { sheetState.hide() }.invokeOnCompletion { cause ->
                                if (cause == null) {
                                    // Dismissal is recorded before the checkout callback runs, so
                                    // whatever onCheckout starts sees the sheet already closed.
                                    viewModel.dismissPaymentSheet()
                                    // Passes the quantity as it stands after the animation ends,
                                    // read from the shared state.
                                    onCheckout(quantity.intValue)
                                }
                            }
                        }
                        .padding(vertical = 14.dp),
                    color     = AppColors.OnPrimary,
                    textAlign = TextAlign.Center,
                    style     = AppTypography.Button,
                )
            }
        }
    }
}
