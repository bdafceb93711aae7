package tw.gov.dordador.imc.newtaipay.ui.voucher

import androidx.compose.ui.semantics.SemanticsActions
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.confirm
import briraren.composeapp.generated.resources.filter
import briraren.composeapp.generated.resources.filter_sort_high_to_low
import briraren.composeapp.generated.resources.image_close
import briraren.composeapp.generated.resources.member_ny_coupon
import briraren.composeapp.generated.resources.nav_gift
import briraren.composeapp.generated.resources.nav_member
import briraren.composeapp.generated.resources.pay
import briraren.composeapp.generated.resources.redeem
import briraren.composeapp.generated.resources.search
import briraren.composeapp.generated.resources.use_now
import briraren.composeapp.generated.resources.voucher_detail_qrcode
import briraren.composeapp.generated.resources.voucher_tab_expired
import briraren.composeapp.generated.resources.voucher_tab_ticket
import briraren.composeapp.generated.resources.voucher_tab_unuse
import briraren.composeapp.generated.resources.voucher_tab_used
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tw.gov.dordador.imc.newtaipay.CityStandIn
import tw.gov.dordador.imc.newtaipay.CityStandInRule
import tw.gov.dordador.imc.newtaipay.at
import tw.gov.dordador.imc.newtaipay.back
import tw.gov.dordador.imc.newtaipay.layoutPass
import tw.gov.dordador.imc.newtaipay.model
import tw.gov.dordador.imc.newtaipay.runUntil
import tw.gov.dordador.imc.newtaipay.served
import tw.gov.dordador.imc.newtaipay.settle
import tw.gov.dordador.imc.newtaipay.shows
import tw.gov.dordador.imc.newtaipay.signedInMain
import tw.gov.dordador.imc.newtaipay.str
import tw.gov.dordador.imc.newtaipay.tap
import tw.gov.dordador.imc.newtaipay.texts
import tw.gov.dordador.imc.newtaipay.typeAt
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.ui.voucher.detail.VoucherDetailViewModel
import tw.gov.dordador.imc.newtaipay.windows

/**
 * The point shop tab: the product search (dearest first), one product redeemed with points after the
 * wallet password, a cash product paid partly with points (the pay page asks the rest; the points are
 * taken); then the member's vouchers and a coupon opened, the expired coupons, and the ticket
 * bought listed, shown to a shop and listed as used, the status pages then paged back to the unused
 * tickets, against the city's stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // tall enough for the lists to compose every entry
class PointShopAndVoucherRoutesTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun aSearchedProductIsRedeemedWithPointsAndItsTicketListedAndUsed() {
        val main = signedInMain()
        tap(str(Res.string.nav_gift))
        tap(str(Res.string.filter))
        tap(str(Res.string.filter_sort_high_to_low))
        tap(str(Res.string.search))
        main.at<RootRoute.PointShopSearch>()
        shows("纜車來回票", "咖啡兌換券") // the shop's products, dearest first

        tap("咖啡兌換券")
        main.at<RootRoute.PointShopDetail>()
        shows("市民咖啡") // where it is redeemed
        tap(str(Res.string.redeem))
        settle()
        tap(str(Res.string.redeem)) // the quantity sheet's button, one piece
        main.at<RootRoute.PointShopPayment>()
        tap(str(Res.string.pay))
        main.at<RootRoute.WalletVerify>()
        typeAt(0, "123456")
        tap(str(Res.string.confirm))
        main.at<RootRoute.PointShopDetail>()
        assertTrue(served("POST /api/commerce/order"))

        main.back()
        main.at<RootRoute.PointShopSearch>()
        tap("纜車來回票") // a cash product of 250
        main.at<RootRoute.PointShopDetail>()
        tap(str(Res.string.redeem))
        settle()
        tap(str(Res.string.redeem))
        main.at<RootRoute.PointShopPayment>()
        typeAt(0, "100") // points taken off the price
        tap(str(Res.string.pay))
        main.at<RootRoute.WalletVerify>()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        typeAt(0, "123456")
        tap(str(Res.string.confirm))
        main.at<RootRoute.PointShopDetail>()
        val payPage = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString!!
        assertTrue(payPage, CityStandIn.call("GET", payPage.removePrefix(CityStandIn.baseUrl)).contains("應付 150 元"))
        main.back()
        main.at<RootRoute.PointShopSearch>()
        main.back()
        main.at<RootRoute.Main>()
        tap(str(Res.string.nav_member))
        shows("840") // 1,000 less 60 and 100 points
        tap(str(Res.string.member_ny_coupon))
        main.at<RootRoute.Voucher>()
        tap("市集 50 元折價券") // the member's unused coupon
        main.at<RootRoute.VoucherDetail>()
        shows("市民咖啡") // the shop that takes it
        main.back()
        main.at<RootRoute.Voucher>()

        // A tab's page changes with the screen's size kept: laid out as the next frame would.
        tap(str(Res.string.voucher_tab_expired))
        runUntil("the expired coupon") { layoutPass(); "書店 100 元折價券" in texts() }
        assertFalse("市集 50 元折價券" in texts())
        tap(str(Res.string.voucher_tab_unuse))
        tap(str(Res.string.voucher_tab_ticket))
        runUntil("the ticket bought above") { layoutPass(); "咖啡兌換券" in texts() }
        tap("咖啡兌換券")
        main.at<RootRoute.VoucherDetail>()
        tap(str(Res.string.use_now))
        shows(str(Res.string.voucher_detail_qrcode))
        val code = main.model<VoucherDetailViewModel>().ticket!!.code!!.code
        CityStandIn.call("POST", "__stub/merchant/redeem?code=$code") // the shop scans the ticket's QR code
        tap(str(Res.string.image_close))
        main.back()
        main.at<RootRoute.Voucher>()
        tap(str(Res.string.voucher_tab_used))
        runUntil("the used ticket alone") { layoutPass(); "咖啡兌換券" in texts() && "美術館入場券" !in texts() }

        // The status pages paged back to the unused ones, as a swipe does: the unused ticket is listed.
        val statusPages = windows().first().filter { SemanticsActions.PageLeft in it.config }.maxBy { it.boundsInRoot.top }
        statusPages.config[SemanticsActions.PageLeft].action!!.invoke()
        runUntil("the unused ticket after paging") { layoutPass(); "美術館入場券" in texts() && "咖啡兌換券" !in texts() }
    }
}
