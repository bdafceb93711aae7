/*
 * Shows a modal bottom sheet in which the user picks how many of a point-shop product to redeem,
 * plus a private helper that animates the sheet closed before reporting back. The composable reads
 * the product and remaining stock from PointShopDetailViewModel. It keeps the chosen quantity as
 * local Compose state and derives from it whether minus and plus are active and what the total
 * costs. The close icon and the redeem button both go through dismiss, which hides the sheet,
 * clears the view model's openBottomSheet flag and only then runs an optional callback, so
 * onConfirm gets the quantity after the sheet is gone. A swipe, scrim tap or back press calls
 * showSheet(false) instead and does not go through dismiss.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.ic_close
import briraren.composeapp.generated.resources.ic_minus
import briraren.composeapp.generated.resources.ic_plus
import briraren.composeapp.generated.resources.image_close
import briraren.composeapp.generated.resources.image_minus
import briraren.composeapp.generated.resources.image_plus
import briraren.composeapp.generated.resources.point_shop_detail_max_quantity
import briraren.composeapp.generated.resources.point_shop_detail_point_redeem
import briraren.composeapp.generated.resources.point_shop_detail_redeem_quantity
import briraren.composeapp.generated.resources.point_shop_detail_redeem_title
import briraren.composeapp.generated.resources.point_shop_detail_redeem_total
import briraren.composeapp.generated.resources.redeem
import tw.gov.dordador.imc.newtaipay.ui.base.image.ImageLoader
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.clickOutsideToHideKeyboard
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.ifTrue
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bottomSheetShapeMedium
import tw.gov.dordador.imc.newtaipay.ui.base.theme.checkBoxShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.error
import tw.gov.dordador.imc.newtaipay.ui.base.theme.listCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium12
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium20
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDisable100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outline
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.QAListShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.scrim
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.storeCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surfaceVariantGray
import tw.gov.dordador.imc.newtaipay.ui.shopping.detail.AmountView
import tw.gov.dordador.imc.newtaipay.ui.shopping.detail.PointShopDetailViewModel

// Bottom sheet for choosing how many of a point-shop product to redeem: close button and title,
// the scrollable product summary with the quantity stepper and total, and the redeem button.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PointRedeemBottomSheet(
    modifier: Modifier = Modifier,
    model: PointShopDetailViewModel,
    showSheet: Function1<Boolean, Unit>,
    onConfirm: Function1<Int, Unit>,
) {
    // skipPartiallyExpanded makes the sheet open straight to full height with no half-height stop;
    // the same state object is handed to dismiss so both buttons animate this sheet closed.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Click handlers are not suspending, so this composition-bound scope is what lets them launch
    // sheetState.hide(); it is cancelled when the sheet leaves composition.
    val scope = rememberCoroutineScope()

    // Starts at 1 on every fresh composition and is changed only by the minus and plus buttons;
    // remember keeps it across recompositions but not across a recreated activity.
    var quantity by remember { mutableStateOf(1) }
    // A missing product or missing per-user limit becomes Int.MAX_VALUE so that only the remaining
    // stock bounds the stepper.
    val limitQuantityPerUser = model.product?.limitQuantityPerUser ?: Int.MAX_VALUE
    // The smaller of the two caps wins: per-user limit 5 with 3 left gives 3, and no per-user
    // limit with 8 left gives 8. If remainQuantity is 0 or less, plus is never enabled while
    // quantity stays at 1.
    val maxLimitQuantity = limitQuantityPerUser.coerceAtMost(model.remainQuantity)
    // Minus is enabled only above 1, so the stepper can never go below 1; derivedStateOf
    // re-evaluates only when quantity changes.
    val canMinus = remember { derivedStateOf { quantity > 1 } }
    // maxLimitQuantity is a plain Int captured by the lambda, so it is the remember key. Without
    // the key a new limit would leave the old one in use. With a cap of 3, taps go 1, 2, 3 and
    // plus then turns grey.
    val canPlus = remember(maxLimitQuantity) { derivedStateOf { quantity < maxLimitQuantity } }

    // Unit price in points, or 0 when there is no product, which makes the total further down 0 as
    // well.
    val pointNeed = model.product?.price ?: 0

    // Outside dismissals such as swipe, scrim tap or back only call showSheet(false); they do not
    // clear model.openBottomSheet the way dismiss does.
    ModalBottomSheet(
        onDismissRequest = { showSheet(false) },
        shape = bottomSheetShapeMedium,
        scrimColor = scrim,
        sheetState = sheetState,
        windowInsets = WindowInsets(0, 0, 0, 0),
    ) {
        // Zero window insets let the sheet draw to the bottom edge; navigationBarsPadding here
        // keeps the content above the navigation bar while the surface colour still fills behind
        // it.
        Column(
            modifier = Modifier
                .background(color = surface)
                .fillMaxWidth()
                .navigationBarsPadding()
                .wrapContentHeight()
                .clickOutsideToHideKeyboard(),
        ) {
            // Box lets the close icon and the title overlap, so the title is centred across the
            // full width whatever the icon's size.
            Box(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                // darkClick sits before padding, so the touch area includes the padding: 20 dp
                // icon plus 16 dp each side and 12 dp top and bottom gives a 52 by 44 dp target.
                Image(
                    painter = painterResource(Res.drawable.ic_close),
                    contentDescription = stringResource(Res.string.image_close),
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .darkClick { dismiss(scope, sheetState, model) }
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .size(20.dp),
                )

                Text(
                    text = stringResource(Res.string.point_shop_detail_redeem_title),
                    modifier = Modifier.align(Alignment.Center),
                    color = onSurfaceVariantDarkGray700,
                    style = medium16,
                )
            }

            // weight with fill = false lets this middle section wrap its content when short, but
            // shrink and scroll when tall, so the header and redeem button stay on screen.
            Column(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
            ) {
                // IntrinsicSize.Min sizes the row from its children's minimum heights, so the text
                // column can stretch to the 135 dp image and split that height between name and
                // price.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min)
                        .padding(horizontal = 16.dp)
                        .padding(top = 28.dp),
                    horizontalArrangement = Arrangement.spacedBy(14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The border is drawn with the same shape the image is clipped to; clip comes
                    // after size so the cropped picture fills the full 135 dp square inside the
                    // rounded outline.
                    ImageLoader(
                        modifier = Modifier
                            .border(
                                width = 1.dp,
                                color = outline,
                                shape = listCardShape,
                            )
                            .size(135.dp)
                            .clip(listCardShape),
                        model = model.product?.image,
                        contentScale = ContentScale.Crop,
                    )

                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(vertical = 6.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        // weight(1f) gives the name only the height the price row leaves, so a
                        // long name is ellipsized instead of pushing the price out of the 135 dp
                        // row.
                        Text(
                            modifier = Modifier.weight(1f),
                            text = model.product?.name.orEmpty(),
                            color = onSurfaceVariantDark800,
                            style = medium20,
                            overflow = TextOverflow.Ellipsis,
                        )


                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                modifier = Modifier.weight(1f),
                                text = stringResource(Res.string.point_shop_detail_point_redeem),
                                color = onSurfaceVariantUnedit600,
                                style = normal14,
                            )
                            // Unit price for one item; the total row below passes the multiplied
                            // amount to the same view.
                            AmountView(
                                amount = model.product?.price,
                                payment = model.product?.paymentMethod,
                            )
                        }
                    }
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp, vertical = 42.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(storeCardShape)
                            .background(surfaceVariantGray)
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(Res.string.point_shop_detail_redeem_quantity),
                            color = onSurfaceVariantDark800,
                            style = medium16,
                        )

                        // The per-purchase limit is only shown as a message here; the stepper's
                        // upper bound comes from maxLimitQuantity, i.e. the per-user limit and
                        // remaining stock.
                        if (model.product?.limitQuantityPerPurchase != null) {
                            Text(
                                modifier = Modifier.weight(1f),
                                text = stringResource(
                                    Res.string.point_shop_detail_max_quantity,
                                    model.product?.limitQuantityPerPurchase.toString(),
                                ),
                                color = error,
                                style = medium12,
                            )
                        } else {
                            // Takes the same weighted slot as the message so the stepper stays
                            // pushed to the end of the row either way.
                            Spacer(modifier = Modifier.weight(1f))
                        }

                        Row(
                            modifier = Modifier
                                .clip(QAListShape)
                                .background(color = surface)
                                .padding(5.dp),
                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The click handler is attached only while canMinus is true, so a
                            // disabled button is both grey and inert. The clickable area is the
                            // full 22 dp square and the icon is drawn in the inner 18 dp.
                            Image(
                                modifier = Modifier
                                    .clip(checkBoxShape)
                                    .background(if (canMinus.value) primary else onSurfaceVariantDisable100)
                                    .ifTrue(canMinus.value) {
                                        clickable {
                                            // Writing the state recomposes the sheet; going from 2
                                            // to 1 turns canMinus false, which removes this
                                            // handler and greys the button.
                                            quantity -= 1
                                        }
                                    }
                                    .size(22.dp)
                                    .padding(2.dp),
                                painter = painterResource(Res.drawable.ic_minus),
                                contentDescription = stringResource(Res.string.image_minus),
                                colorFilter = ColorFilter.tint(onPrimary),
                            )

                            // Fixed width keeps the buttons from shifting as the number of digits
                            // changes.
                            Text(
                                modifier = Modifier.width(28.dp),
                                text = quantity.toString(),
                                color = onSurfaceVariantUnedit600,
                                style = medium14,
                                textAlign = TextAlign.Center,
                            )

                            // Same pattern as minus, gated by canPlus, whose bound tracks
                            // maxLimitQuantity.
                            Image(
                                modifier = Modifier
                                    .clip(checkBoxShape)
                                    .background(if (canPlus.value) primary else onSurfaceVariantDisable100)
                                    .ifTrue(canPlus.value) {
                                        clickable {
                                            // Going from 2 to 3 when maxLimitQuantity is 3 turns
                                            // canPlus false and removes this handler.
                                            quantity += 1
                                        }
                                    }
                                    .size(22.dp)
                                    .padding(2.dp),
                                painter = painterResource(Res.drawable.ic_plus),
                                contentDescription = stringResource(Res.string.image_plus),
                                colorFilter = ColorFilter.tint(onPrimary),
                            )
                        }
                    }

                    // Total row, recomputed on every recomposition from the current quantity.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(storeCardShape)
                            .background(surfaceVariantGray)
                            .padding(horizontal = 12.dp, vertical = 14.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(
                            modifier = Modifier.weight(1f),
                            text = stringResource(Res.string.point_shop_detail_redeem_total),
                            color = onSurfaceVariantDark800,
                            style = medium16,
                        )

                        // Total points is quantity times unit price, e.g. 3 items at 200 points
                        // shows 600; with no product it shows 0.
                        AmountView(
                            amount = quantity * pointNeed,
                            payment = model.product?.paymentMethod,
                        )
                    }
                }
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 24.dp)
                    .padding(top = 16.dp, bottom = 24.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Redeem hides the sheet first and passes the confirm as dismiss's callback, so
                // onConfirm runs only after hiding completes. quantity is read when that callback
                // runs, not at tap time.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .clip(stadiumShape)
                        .background(primary)
                        .lightClick { dismiss(scope, sheetState, model) { onConfirm(quantity) } }
                        .padding(vertical = 14.dp),
                    text = stringResource(Res.string.redeem),
                    color = onPrimary,
                    style = bold18,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * Shared close path for the close icon and redeem button. It animates the sheet down, then marks
 * the sheet closed on the view model, then runs the caller's follow-up, in that order.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun dismiss(
    scope: CoroutineScope,
    sheetState: SheetState,
    model: PointShopDetailViewModel,
    onNavCallback: (() -> Unit)? = null,
) {
    // invokeOnCompletion fires whether hide() finished or its job was cancelled, e.g. by the scope
    // going away. In both cases the flag is cleared and any confirm callback still runs.
    scope.launch { sheetState.hide() }.invokeOnCompletion {
        // Cleared before the callback, so code run by onNavCallback already sees the sheet as
        // closed.
        model.openBottomSheet = false
        onNavCallback?.invoke()
    }
}
