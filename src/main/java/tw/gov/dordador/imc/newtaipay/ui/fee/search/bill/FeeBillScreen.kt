/*
 * Shows one person's rent or fine bills, lets the user pick a single unpaid bill, and starts
 * payment for it. FeeBillScreen loads data through FeeBillViewModel once, and collects its uiEvent
 * flow with a PaymentEventCollector bound to the root nav controller. It then draws either
 * rentList or fineList, depending on feeType. The view model's selectedIndex is the one shared
 * selection state: the cards toggle it, and the pay buttons read and clear it. RentCard and
 * FineCard fill the common FeeBillCard frame, using FeeBillColumn label/value rows.
 */
package tw.gov.dordador.imc.newtaipay.ui.fee.search.bill

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.empty_unpaid_bill_title
import briraren.composeapp.generated.resources.fee_bill_bill_number
import briraren.composeapp.generated.resources.fee_bill_cashier_fee
import briraren.composeapp.generated.resources.fee_bill_department
import briraren.composeapp.generated.resources.fee_bill_identity
import briraren.composeapp.generated.resources.fee_bill_land
import briraren.composeapp.generated.resources.fee_bill_paid
import briraren.composeapp.generated.resources.fee_bill_pay_at
import briraren.composeapp.generated.resources.fee_bill_pay_before
import briraren.composeapp.generated.resources.fee_bill_price
import briraren.composeapp.generated.resources.fee_bill_rent_date
import briraren.composeapp.generated.resources.fee_bill_rent_fee
import briraren.composeapp.generated.resources.fee_bill_selected
import briraren.composeapp.generated.resources.fee_bill_unselected
import briraren.composeapp.generated.resources.fee_search_fine_title
import briraren.composeapp.generated.resources.fee_search_rent_title
import briraren.composeapp.generated.resources.multiple_payment_method
import briraren.composeapp.generated.resources.paid_bill_title
import briraren.composeapp.generated.resources.pay_with_ntp

import tw.gov.dordador.imc.newtaipay.model.FineBillItem
import tw.gov.dordador.imc.newtaipay.model.RentBillItem
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.localCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.ifTrue
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.dropShadow
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.background
import tw.gov.dordador.imc.newtaipay.ui.base.theme.btnShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.listCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outline
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlinePrimeFocus
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.secondary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.secondaryVariant200
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.success
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.view.ActionButton
import tw.gov.dordador.imc.newtaipay.ui.base.view.EmptyView
import tw.gov.dordador.imc.newtaipay.ui.base.view.CustomVector
import tw.gov.dordador.imc.newtaipay.ui.fee.parking.bill.checkPointEnough
import tw.gov.dordador.imc.newtaipay.ui.fee.search.FeeType
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.DatePattern
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.moneyFormat
import tw.gov.dordador.imc.newtaipay.utils.isoToFormat

/**
 * Entry composable for the bill route; the route data is handed to the view model, and the view
 * model comes from Koin unless a caller passes one.
 */
@Composable
fun FeeBillScreen(
    data: RootRoute.FeeBill,
    viewModel: FeeBillViewModel = koinViewModel()
) {
    // Navigation, coroutine scope and dialog host are captured here because the click lambdas
    // further down cannot read composition locals or call suspending code directly.
    val navController = localRootNavController.current
    val scope = rememberCoroutineScope()
    val customDialog = localCustomDialog.current


    // Keyed on Unit, so this runs once when the screen enters composition and not on
    // recomposition; setData is called first so the route data is stored before the bill list is
    // requested.
    LaunchedEffect(Unit) {
        viewModel.setData(data)
        viewModel.getBillingList()
    }
    // Collecting a flow suspends for as long as the flow is collected, so it gets its own effect;
    // placed after the loading calls in the first effect, it would never start while those are
    // still suspended.
    LaunchedEffect(Unit) {
        viewModel.uiEvent.collect(PaymentEventCollector(navController))
    }

    // Everything below is drawn inside BaseViewWrapper, which is given the same view model.
    BaseViewWrapper(viewModel = viewModel) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(background)
        ) {
            // Title choice: a paid view always uses the paid title; otherwise RENT uses the rent
            // title and every other fee type falls through to the fine title.
            DefaultAppBar(
                title = stringResource(
                    if (viewModel.isPaid) {
                        Res.string.paid_bill_title
                    } else {
                        if (viewModel.feeType == FeeType.RENT)
                            Res.string.fee_search_rent_title
                        else
                            Res.string.fee_search_fine_title
                    }
                )
            )
            // The identity banner, with the id number formatted into its string resource, appears
            // only in the unpaid view; the 2dp spacer leaves a thin gap of the background colour
            // above it.
            if (!viewModel.isPaid) {
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(surface)
                        .padding(vertical = 24.dp),
                    text = stringResource(Res.string.fee_bill_identity, viewModel.idNumber),
                    style = normal18,
                    color = onSurfaceVariantDark800,
                    textAlign = TextAlign.Center
                )
            }
            // list
            val isEmpty = (if (viewModel.feeType == FeeType.RENT) viewModel.rentList else viewModel.fineList).isEmpty() && viewModel.getDataBefore
            // weight(1f) lets the empty view take the height left below the app bar and banner.
            if (isEmpty) {
                EmptyView(
                    title = stringResource(Res.string.empty_unpaid_bill_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                )
            } else {
                // weight(1f) makes the list take only the remaining height, so the button row
                // after it stays on screen instead of being pushed off by a long list.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    contentPadding = PaddingValues(horizontal = 32.dp, vertical = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // selectedIndex is a position in whichever list is shown here, so it only
                    // means something together with feeType.
                    if (viewModel.feeType == FeeType.RENT) {
                        itemsIndexed(viewModel.rentList) { index, item ->
                            RentCard(item, viewModel.selectedIndex.value == index, viewModel.isPaid) {
                                // Toggle rule keeping at most one bill selected: with index 2
                                // selected, tapping card 2 sets null; tapping card 0 replaces it
                                // with 0.
                                if (viewModel.selectedIndex.value == index) {
                                    viewModel.selectedIndex.value = null
                                } else {
                                    viewModel.selectedIndex.value = index
                                }
                            }
                        }
                    } else {
                        // Same toggle rule as the rent branch, applied to positions in fineList.
                        itemsIndexed(viewModel.fineList) { index, item ->
                            FineCard(item, viewModel.selectedIndex.value == index, viewModel.isPaid) {
                                if (viewModel.selectedIndex.value == index) {
                                    viewModel.selectedIndex.value = null
                                } else {
                                    viewModel.selectedIndex.value = index
                                }
                            }
                        }
                    }
                    // Added after the cards whatever their number, as a fixed end-of-list label.
                    item {
                        Text(
                            text = "已經到達底部了!!!",
                            style = normal16,
                            color = onSurfaceVariantGray400,
                            modifier = Modifier
                                .padding(vertical = 10.dp)
                                .fillMaxWidth(),
                            textAlign = TextAlign.Center
                        )
                    }
                }

                // 按钮栏
                if (!viewModel.isPaid && viewModel.getDataBefore) {
                    // This button row appears only for unpaid bills and only once getDataBefore is
                    // set; navigationBarsPadding keeps it above the system navigation bar.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(surface)
                            .navigationBarsPadding()
                            .padding(start = 16.dp, end = 16.dp, top = 14.dp, bottom = 18.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // This button calls getPaymentUrl without reading selectedIndex, so it
                        // works whether or not a bill is picked.
                        ActionButton(
                            title = stringResource(Res.string.multiple_payment_method),
                            modifier = Modifier
                                .weight(1f)
                                .border(1.dp, outlinePrimeFocus, stadiumShape),
                            onClick = {
                                viewModel.getPaymentUrl()
                            },
                            enabledTextColor = primary,
                            enabledBgColor = surface
                        )
                        // 使用新北 PAY 繳款按鈕
                        ActionButton(
                            title = stringResource(Res.string.pay_with_ntp),
                            modifier = Modifier.weight(1f),
                            onClick = {
                                if (viewModel.selectedIndex.value == null) {
                                    // With no bill selected, the alert is launched in the
                                    // remembered scope because an onClick lambda is not a
                                    // coroutine.
                                    scope.launch {
                                        showNoBillAlert(customDialog)
                                    }
                                } else {
                                    // The value was checked as non-null just above, so the 0
                                    // fallback is there only to satisfy the nullable type.
                                    val index = viewModel.selectedIndex.value ?: 0
                                    if (viewModel.feeType == FeeType.RENT) {
                                        // getOrNull makes a stale index, for example after the
                                        // list shrank, do nothing instead of throwing.
                                        viewModel.rentList.getOrNull(index)?.also { data ->
                                            val point = viewModel.pointData?.points?.amount ?: 0
                                            checkPointEnough(point, data.amount, customDialog) {
                                                // Rent payments carry the rent-only penalty and land
                                                // fields to the payment route; the fee type is fixed
                                                // to RENT here instead of being read from the view
                                                // model.
                                                navController.navigate(
                                                    RootRoute.FeePayment(
                                                        FeeType.RENT,
                                                        viewModel.idNumber,
                                                        data.caseLaw,
                                                        data.amount,
                                                        data.noticeNo,
                                                        data.levy,
                                                        data.penalty,
                                                        lands = data.lands
                                                    )
                                                )
                                                // Selection is cleared after navigating, so a card
                                                // is no longer marked as picked when this screen is
                                                // shown again.
                                                viewModel.selectedIndex.value = null
                                            }
                                        }
                                    } else {
                                        // The fine branch mirrors the rent branch, but it sends
                                        // departmentName and caseSequence where rent sends penalty
                                        // and lands.
                                        viewModel.fineList.getOrNull(index)?.also { data ->
                                            val point = viewModel.pointData?.points?.amount ?: 0
                                            checkPointEnough(point, data.amount, customDialog) {
                                                // Named arguments skip the rent-only parameters, so
                                                // only fine-specific fields are set on this route.
                                                navController.navigate(
                                                    RootRoute.FeePayment(
                                                        FeeType.FINE,
                                                        viewModel.idNumber,
                                                        data.caseLaw,
                                                        data.amount,
                                                        data.noticeNo,
                                                        data.levy,
                                                        departmentName = data.departmentName,
                                                        caseSequence = data.caseSequence
                                                    )
                                                )
                                                // Cleared for the same reason as in the rent branch.
                                                viewModel.selectedIndex.value = null
                                            }
                                        }
                                    }
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * The rent card passes item.amount as the frame's total, then shows the notice number, the case,
 * the lands line and four label/value rows.
 */
@Composable
fun RentCard(item: RentBillItem, selected: Boolean, isPaid: Boolean, onSelection: () -> Unit) {
    FeeBillCard(item.amount, isPaid, selected, onSelection) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            text = item.noticeNo,
            style = medium18,
            color = onSurfaceVariantDarkGray700
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            text = item.caseLaw,
            style = medium18,
            color = onSurfaceVariantDarkGray700
        )
        // item.lands is inserted into a string resource as it is, with no formatting.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            text = stringResource(Res.string.fee_bill_land, item.lands),
            style = normal14,
            color = onSurfaceVariantGray400
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)
                .padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The levy value is shown under the rent-date label as it is, with no reformatting.
            FeeBillColumn(stringResource(Res.string.fee_bill_rent_date), item.levy)
            // A paid bill shows its payment time converted with isoToFormat to the slash date
            // pattern, and an unpaid bill shows deadLine unchanged; either one becomes an empty
            // string when null.
            if (isPaid) {
                FeeBillColumn(
                    stringResource(Res.string.fee_bill_pay_at),
                    item.payAt?.run { isoToFormat(DatePattern.SLASH_DATE) } ?: ""
                )
            } else {
                FeeBillColumn(
                    stringResource(Res.string.fee_bill_pay_before),
                    item.deadLine ?: ""
                )
            }
            // Both money rows go through moneyFormat and then into the same price string resource
            // as the card total, so rent and penalty match the total's format.
            FeeBillColumn(
                stringResource(Res.string.fee_bill_rent_fee),
                stringResource(Res.string.fee_bill_price, item.amount.moneyFormat)
            )
            FeeBillColumn(
                stringResource(Res.string.fee_bill_cashier_fee),
                stringResource(Res.string.fee_bill_price, item.penalty.moneyFormat)
            )
        }
    }
}

/**
 * The fine card uses the same frame and layout as RentCard, but it shows the department instead of
 * lands and has no money rows apart from the frame's total.
 */
@Composable
fun FineCard(item: FineBillItem, selected: Boolean, isPaid: Boolean, onSelection: () -> Unit) {
    FeeBillCard(item.amount, isPaid, selected, onSelection) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            text = item.noticeNo,
            style = medium18,
            color = onSurfaceVariantDarkGray700
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            text = item.caseLaw,
            style = medium18,
            color = onSurfaceVariantDarkGray700
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            text = stringResource(Res.string.fee_bill_department, item.departmentName),
            style = normal14,
            color = onSurfaceVariantGray400
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)
                .padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Passing Modifier explicitly has the same effect as the default parameter.
            FeeBillColumn(stringResource(Res.string.fee_bill_bill_number), item.caseSequence, Modifier)
            // Same paid/unpaid date switch as in RentCard, with null values shown as empty text.
            if (isPaid) {
                FeeBillColumn(
                    stringResource(Res.string.fee_bill_pay_at),
                    item.payAt?.run { isoToFormat(DatePattern.SLASH_DATE) } ?: ""
                )
            } else {
                FeeBillColumn(
                    stringResource(Res.string.fee_bill_pay_before),
                    item.deadLine ?: ""
                )
            }
        }
    }
}

/**
 * A label/value row used by both cards. The title keeps its natural width, and the value takes the
 * remaining space through weight(1f), aligned to the end, so long values wrap on the right side.
 */
@Composable
fun FeeBillColumn(
    title: String,
    value: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = title,
            style = normal14,
            color = onSurfaceVariantGray400
        )
        Text(
            modifier = Modifier.weight(1f),
            text = value,
            style = normal16,
            color = onSurfaceVariantDarkGray700,
            textAlign = TextAlign.End
        )
    }
}

/**
 * This is the shared card frame. It shows content, a divider, then either a paid row or a
 * selection row with the total, formatted through moneyFormat.
 */
@Composable
fun FeeBillCard(
    total: Int,
    isPaid: Boolean,
    selected: Boolean,
    onSelection: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    // The same shape is used for the shadow and the clip, so the shadow outline matches the
    // clipped card.
    val shape = listCardShape
    // Modifier order matters: dropShadow runs before clip so the shadow is not cut off. clip runs
    // before background so the fill follows the rounded shape. Padding comes last, so the click
    // area covers the padded edges as well.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .dropShadow(
                shape,
                btnShadow,
                blur = 12.dp,
                offsetY = 2.dp,
                offsetX = 2.dp
            )
            .clip(shape)
            .background(surface)
            .ifTrue(!isPaid) {
                // Only unpaid cards respond to taps; a paid card has no click handler at all.
                lightClick(onSelection)
            }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Caller rows go first, inside this Column's scope, followed by the divider and one of the
        // two bottom rows.
        content()
        // Vertical padding of 9dp puts equal space between the caller content and the bottom row.
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 9.dp),
            thickness = 1.dp,
            color = outline
        )
        // Paid cards show a fixed paid label and the total, without any selection indicator.
        if (isPaid) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) pushes the total to the far end of the row.
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(Res.string.fee_bill_paid),
                    style = medium14,
                    color = success
                )
                Text(
                    text = stringResource(Res.string.fee_bill_price, total.moneyFormat),
                    style = medium16,
                    color = secondary
                )
            }
        } else {
            // Unpaid cards show a radio-style indicator, a selected or unselected label, and the
            // total.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The border is drawn before the clip and the fill, giving a 1dp ring; the 14dp
                // circle is filled with primaryVariant500 only when selected.
                Box(
                    modifier = Modifier
                        .size(14.dp)
                        .border(1.dp, primaryVariant500, CircleShape)
                        .clip(CircleShape)
                        .background(if (selected) primaryVariant500 else surface),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The 8dp white icon appears only when selected and is centred with align,
                    // which overrides the box's TopStart alignment for this child.
                    if (selected) {
                        Icon(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .size(8.dp),
                            imageVector = CustomVector,
                            contentDescription = null,
                            tint = Color.White
                        )
                    }
                }
                // The label switches between the selected and unselected resources, while the
                // colour stays the same.
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(
                        if (selected)
                            Res.string.fee_bill_selected
                        else
                            Res.string.fee_bill_unselected
                    ),
                    style = medium14,
                    color = primaryVariant500
                )
                // The total's colour also shows the selection: secondary when selected, the
                // lighter secondaryVariant200 when not.
                Text(
                    text = stringResource(Res.string.fee_bill_price, total.moneyFormat),
                    style = medium16,
                    color = if (selected) secondary else secondaryVariant200
                )
            }
        }
    }
}

/**
 * Preview of a selected unpaid frame with total 0 and no content, so it shows only the divider and
 * the selection row.
 */
@Preview
@Composable
private fun FeePreview() {
    PreviewWrapper {
        FeeBillCard(total = 0, isPaid = false, selected = true, onSelection = {}) {}
    }
}
