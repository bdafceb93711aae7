/*
 * Shows a vehicle's parking bills, either unpaid with payment actions or paid as a read-only
 * history, all driven by ParkingBillViewModel state. On entry, one effect hands the route data to
 * the view model and then starts fetching. A second effect listens for one-off UI events: a
 * payment URL opens the browser and leaves the screen, and a favorite confirmation hides the
 * add-to-favorites row. The user picks a single bill through selectedIndex. The points button then
 * runs checkPointEnough before navigating to the payment route, while the other payment button
 * asks the view model for an external URL.
 */
package tw.gov.dordador.imc.newtaipay.ui.fee.parking.bill

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.add_to_common_vehicle
import briraren.composeapp.generated.resources.alert_no_bill_title
import briraren.composeapp.generated.resources.alert_pay_point_not_enough_subtitle
import briraren.composeapp.generated.resources.alert_pay_point_not_enough_title
import briraren.composeapp.generated.resources.empty_unpaid_bill_title
import briraren.composeapp.generated.resources.fee_bill_pay_at
import briraren.composeapp.generated.resources.fee_bill_pay_before
import briraren.composeapp.generated.resources.ic_add_btn
import briraren.composeapp.generated.resources.multiple_payment_method
import briraren.composeapp.generated.resources.paid_bill_title
import briraren.composeapp.generated.resources.parking_bill_billing_to
import briraren.composeapp.generated.resources.parking_bill_empty_hint
import briraren.composeapp.generated.resources.parking_bill_park_date
import briraren.composeapp.generated.resources.parking_bill_title
import briraren.composeapp.generated.resources.parking_bill_vehicle_number
import briraren.composeapp.generated.resources.parking_fee_type_car
import briraren.composeapp.generated.resources.parking_fee_type_scooter
import briraren.composeapp.generated.resources.pay_with_ntp
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.imageResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.VehicleType
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.strRes
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.ifTrue
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.NTPBlue
import tw.gov.dordador.imc.newtaipay.ui.base.theme.background
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlinePrimeFocus
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.view.ActionButton
import tw.gov.dordador.imc.newtaipay.ui.base.view.EmptyView
import tw.gov.dordador.imc.newtaipay.ui.fee.search.bill.FeeBillCard
import tw.gov.dordador.imc.newtaipay.ui.fee.search.bill.FeeBillColumn
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.DatePattern
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.isoToFormat
import tw.gov.dordador.imc.newtaipay.utils.moneyFormat
import tw.gov.dordador.imc.newtaipay.utils.openBrowser

@Composable
fun ParkingBillScreen(data: RootRoute.ParkingBill, viewModel: ParkingBillViewModel = koinViewModel()) {
    // The navigation controller is used both to pop this screen after the browser opens and to
    // push the points payment route.
    val controller = LocalRootNavController.current
    // getString from compose resources is a suspend function, so the click handler needs this
    // scope to show the no-bill alert.
    val scope = rememberCoroutineScope()
    // The dialog host can be null, so every use below goes through a safe call and does nothing
    // when it is absent.
    val dialog = LocalCustomDialog.current
    // Keyed on Unit, this runs once while the screen stays in composition, and the route data is
    // handed to the view model before fetchData is called.
    LaunchedEffect(Unit) {
        viewModel.setData(data)
        viewModel.fetchData()
    }
    // collect suspends for as long as the flow keeps emitting, so it has its own effect instead of
    // sharing the one above, where it would stall or be stalled by the fetch.
    LaunchedEffect(Unit) {
        viewModel.uiEvent.collect {
            when (it) {
                is ParkingBillUiEvent.GetUrlSuccess -> openBrowser(it.url).also { controller.popBackStack() }
                // Setting this flag swaps the add-to-favorites row for a spacer in the header
                // below.
                ParkingBillUiEvent.AddFavoriteSuccess -> viewModel.isFavorite = true
            }
        }
    }
    // The content lambda is a column scope, which is what allows weight(1f) on the empty view and
    // on the list below.
    BaseColumnViewWrapper(viewModel, background) {
        // app bar
        DefaultAppBar(stringResource(if (viewModel.isPaid) Res.string.paid_bill_title else Res.string.parking_bill_title))

        // The plate and billing header appears only for unpaid bills, and paid history starts
        // straight with the list.
        if (!viewModel.isPaid) {
            Spacer(Modifier.height(8.dp))

            // 計費對象
            Column(
                modifier = Modifier.fillMaxWidth().background(surface).padding(horizontal = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Any vehicle type other than CAR gets the scooter label.
                val type = if (viewModel.carType == VehicleType.CAR) {
                    stringResource(Res.string.parking_fee_type_car)
                } else {
                    stringResource(Res.string.parking_fee_type_scooter)
                }
                // The plate and type label are joined before being put into the format string,
                // e.g. carNo "ABC-1234" with CAR gives "ABC-1234 (" + car label + ")".
                Text(
                    text = stringResource(Res.string.parking_bill_vehicle_number, viewModel.carNo + " ($type)"),
                    modifier = Modifier.fillMaxWidth().padding(top = 32.dp),
                    color = onSurfaceVariantDarkGray700,
                    textAlign = TextAlign.Center,
                    style = normal18
                )

                Text(
                    text = stringResource(Res.string.parking_bill_billing_to),
                    modifier = Modifier.fillMaxWidth().padding(top = 7.dp),
                    color = onSurfaceVariantDarkGray700,
                    textAlign = TextAlign.Center,
                    style = normal18
                )

                // Tapping the row only calls addFavorite, and the row stays visible until the
                // AddFavoriteSuccess event sets isFavorite.
                if (!viewModel.isFavorite) {
                    Row(
                        modifier = Modifier.lightClick { viewModel.addFavorite() }.padding(vertical = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            bitmap = imageResource(Res.drawable.ic_add_btn),
                            contentDescription = null,
                            modifier = Modifier,
                            colorFilter = ColorFilter.tint(NTPBlue)
                        )
                        Text(
                            text = stringResource(Res.string.add_to_common_vehicle),
                            modifier = Modifier,
                            color = NTPBlue,
                            textAlign = TextAlign.Center,
                            style = medium16
                        )
                    }
                } else {
                    // This fills the vertical space in place of the hidden row so the header keeps
                    // roughly the same size.
                    Spacer(Modifier.height(46.dp))
                }
            }
        }

        // The empty state needs both an empty list and getDataBefore. Before that flag is set, the
        // list branch is shown with nothing in it and the action buttons stay hidden.
        if (viewModel.billingList.isEmpty() && viewModel.getDataBefore) {
            EmptyView(
                stringResource(Res.string.empty_unpaid_bill_title),
                Modifier.fillMaxWidth().ifTrue(viewModel.isPaid) {
                    weight(1f)
                }.ifTrue(!viewModel.isPaid) {
                    padding(top = 40.dp).height(240.dp)
                }
            )
            if (!viewModel.isPaid) {
                Text(
                    text = stringResource(Res.string.parking_bill_empty_hint),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 54.dp),
                    color = onSurfaceVariantGray400,
                    textAlign = TextAlign.Center,
                    style = normal16
                )
            }
        } else {
            // bill list
            LazyColumn(
                modifier = Modifier.fillMaxWidth().weight(1f),
                contentPadding = PaddingValues(horizontal = 32.dp, vertical = 20.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Selection is tracked by list index and allows one bill at most. Tapping the
                // selected card clears it, and tapping another card moves the selection there.
                itemsIndexed(viewModel.billingList) { i, item ->
                    val selected = viewModel.selectedIndex.value == i
                    FeeBillCard(item.amount, viewModel.isPaid, selected, {
                        if (selected) viewModel.selectedIndex.value = null else viewModel.selectedIndex.value = i
                    }) {
                        Text(
                            text = item.orderNo,
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
                            color = onSurfaceVariantDarkGray700,
                            style = medium18
                        )
                        Column(
                            modifier = Modifier.fillMaxWidth().padding(top = 14.dp).padding(horizontal = 12.dp),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            FeeBillColumn(stringResource(Res.string.parking_bill_park_date), item.parkDate)
                            if (viewModel.isPaid) {
                                // The paid time is converted from ISO to a slash date, while the
                                // deadline below is shown as received. A missing value shows as an
                                // empty string.
                                FeeBillColumn(stringResource(Res.string.fee_bill_pay_at), item.payAt?.isoToFormat(DatePattern.SLASH_DATE) ?: "")
                            } else {
                                FeeBillColumn(stringResource(Res.string.fee_bill_pay_before), item.deadLine ?: "")
                            }
                        }
                    }
                }
                // Because of spacedBy(12.dp), this empty trailing item adds one more 12dp gap
                // after the last card.
                item {}
            }

            // action btn
            if (!viewModel.isPaid && viewModel.getDataBefore) {
                // The payment bar appears only for unpaid bills once data has been fetched, and it
                // sits under the weighted list so it stays pinned to the bottom.
                Row(
                    modifier = Modifier.fillMaxWidth().background(surface).navigationBarsPadding()
                        .padding(start = 16.dp, top = 14.dp, end = 16.dp, bottom = 18.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    ActionButton(
                        stringResource(Res.string.multiple_payment_method),
                        Modifier.weight(1f).border(1.dp, outlinePrimeFocus, stadiumShape),
                        enabledTextColor = primary,
                        enabledBgColor = surface,
                    ) {
                        // No selection check happens here. The result comes back as GetUrlSuccess
                        // in the collector above, which opens the browser.
                        viewModel.getPaymentUrl()
                    }
                    ActionButton(
                        stringResource(Res.string.pay_with_ntp),
                        Modifier.weight(1f)
                    ) {
                        // check select
                        if (viewModel.selectedIndex.value == null) {
                            // The alert is shown from a coroutine because the title string is
                            // resolved with the suspending getString.
                            scope.launch {
                                dialog?.showDialog(DialogType.SystemAlert(getString(Res.string.alert_no_bill_title)))
                            }
                        } else {
                            // getOrNull yields null when the stored index lies beyond the current
                            // list, and in that case the tap does nothing.
                            viewModel.billingList.getOrNull(viewModel.selectedIndex.value ?: 0)?.let {
                                // Missing point data counts as zero points, so any positive bill
                                // amount leads to the not-enough dialog.
                                val remainPoints = viewModel.pointData?.points?.amount ?: 0
                                checkPointEnough(remainPoints, it.amount, dialog) {
                                    // The payment route gets the plate and vehicle type from the
                                    // route data, together with the selected bill item.
                                    controller.navigate(RootRoute.ParkingPayment(data.carNo, data.carType, it))
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Compares the remaining points with the bill amount, and equal values count as enough. For
 * example, remaining 100 against 120 shows the dialog with 100 formatted as money, while remaining
 * 120 against 120 calls onEnough. When the dialog host is null and points fall short, nothing
 * visible happens. Strings are passed as resource references, so this function does not need to
 * suspend.
 */
fun checkPointEnough(remainPoints: Int, payPoints: Int, dialog: CustomDialog?, onEnough: () -> Unit) {
    if (remainPoints < payPoints) {
        dialog?.showDialog(
            DialogType.SystemResourceAlert(
                strRes(Res.string.alert_pay_point_not_enough_title),
                strRes(Res.string.alert_pay_point_not_enough_subtitle, remainPoints.moneyFormat),
            )
        )
    } else {
        onEnough()
    }
}

/**
 * The preview only renders an empty PreviewWrapper and does not show the bill screen itself.
 */
@Preview
@Composable
private fun PagePreview() {
    PreviewWrapper {
    }
}
