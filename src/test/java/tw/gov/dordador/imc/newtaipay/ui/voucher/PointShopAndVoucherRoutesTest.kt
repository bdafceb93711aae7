package tw.gov.dordador.imc.newtaipay.ui.voucher

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.confirm
import briraren.composeapp.generated.resources.filter
import briraren.composeapp.generated.resources.filter_sort_high_to_low
import briraren.composeapp.generated.resources.member_ny_coupon
import briraren.composeapp.generated.resources.nav_gift
import briraren.composeapp.generated.resources.nav_member
import briraren.composeapp.generated.resources.pay
import briraren.composeapp.generated.resources.redeem
import briraren.composeapp.generated.resources.search
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tw.gov.dordador.imc.newtaipay.CityStandInRule
import tw.gov.dordador.imc.newtaipay.at
import tw.gov.dordador.imc.newtaipay.back
import tw.gov.dordador.imc.newtaipay.served
import tw.gov.dordador.imc.newtaipay.settle
import tw.gov.dordador.imc.newtaipay.shows
import tw.gov.dordador.imc.newtaipay.signedInMain
import tw.gov.dordador.imc.newtaipay.str
import tw.gov.dordador.imc.newtaipay.tap
import tw.gov.dordador.imc.newtaipay.typeAt
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/**
 * The point shop tab: the product search (dearest first), one product redeemed with points after the
 * wallet password; then the member's vouchers and a coupon opened, against the city's stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // tall enough for the lists to compose every entry
class PointShopAndVoucherRoutesTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun aSearchedProductIsRedeemedWithPointsAndACouponOpensFromTheVouchers() {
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
        main.back()
        main.at<RootRoute.Main>()
        tap(str(Res.string.nav_member))
        tap(str(Res.string.member_ny_coupon))
        main.at<RootRoute.Voucher>()
        tap("市集 50 元折價券") // the member's unused coupon
        main.at<RootRoute.VoucherDetail>()
        shows("市民咖啡") // the shop that takes it
    }
}
