/*
 * VoucherScreen requests voucher details once and renders them through BillComposables. While
 * loading is true, it opens a sheet chosen by the ticket code type, passing the code string and
 * the loading state. createSdkSettings builds r4.g_2 from a cache and an r4.a_2 value that depends
 * on the API level.
 */
package app.ui5

import android.content.Context
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.bill.ui.BillComposables
import app.bill.ui.VoucherDetailViewModel
import app.bill.ui.showLocalizedSheet
import app.bill.ui.showTextSheet
import app.bill.ui.showWebSheet
import briraren.composeapp.generated.resources.Res
import app.generated.resources.urlCouponRapid
import app.generated.resources.urlTicketFree
import app.generated.resources.urlTicketRapid
import app.theme.FioriColors
import org.jetbrains.compose.resources.stringResource
import org.koin.androidx.compose.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.TicketCodeType
import tw.gov.dordador.imc.newtaipay.model.VoucherType

@Composable
fun VoucherScreen(
    id: Int,
    type: VoucherType,
    viewModel: VoucherDetailViewModel = koinViewModel(),
) {
    // isCoupon is derived from the navigation argument, not from the loaded detail.
    val isCoupon = type == VoucherType.COUPON
    LaunchedEffect(Unit) {
        viewModel.getVoucherDetail(id, type)
    }
    showContent(
        viewModel = viewModel,
        background = FioriColors.background,
    ) {
        BillComposables(
            viewModel = viewModel,
            isCoupon = isCoupon,
        )
    }
    // The sheet decision runs on every recomposition while loading is true.
    if (viewModel.loading.value) {
        // A null detail, a null code or an unlisted type falls to else, which clears loading so
        // that no sheet opens.
        when (viewModel.ticketDetail.value?.code?.type) {
            TicketCodeType.Ticket -> showWebSheet(
                stringResource(Res.string.urlTicketRapid),
                viewModel.ticketDetail.value?.code?.code.orEmpty(),
                viewModel.loading
            )

            TicketCodeType.Coupon -> showTextSheet(
                stringResource(Res.string.urlCouponRapid),
                viewModel.ticketDetail.value?.code?.code.orEmpty(),
                viewModel.loading
            )

            // The Barcode branch uses the urlTicketFree resource.
            TicketCodeType.Barcode -> showLocalizedSheet(
                stringResource(Res.string.urlTicketFree),
                viewModel.ticketDetail.value?.code?.code.orEmpty(),
                viewModel.loading
            )

            else -> viewModel.loading.value = false
        }
    }

}

// Builds an r4.g_2; the value passed to r4.a_2 is only read on API 31 and above, otherwise 0
fun Context.createSdkSettings(): r4.g_2 {
    val cache = ee.b_2(16)
    applicationContext
    val sdkValue = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        r4.n_2.a.a(this)
    } else {
        0
    }

    // On API levels below 31, r4.a_2 receives 0.
    return r4.g_2(cache, r4.a_2(sdkValue))
}
