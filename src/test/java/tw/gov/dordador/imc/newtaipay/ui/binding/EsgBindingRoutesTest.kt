package tw.gov.dordador.imc.newtaipay.ui.binding

import briraren.composeapp.generated.resources.*
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tw.gov.dordador.imc.newtaipay.*
import tw.gov.dordador.imc.newtaipay.model.BindingVendorType
import tw.gov.dordador.imc.newtaipay.ui.binding.esg.IPassESGViewModel
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/**
 * The binding centre's iPass ESG card picture: the member's card is bound (chosen, verified, terms
 * agreed), then 10 ESG points are redeemed for city points at the server's rule after the wallet
 * password (an amount above the points held is cut to them).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // tall enough for the centre to compose every card
class EsgBindingRoutesTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun theEsgCardIsBoundAndItsPointsRedeemed() {
        val main = signedInMain()
        tap(str(Res.string.home_func_more))
        main.at<RootRoute.Feature>()
        scrollTo(str(Res.string.home_func_bind))
        tap(str(Res.string.home_func_bind))
        main.at<RootRoute.Binding>()
        val cards = main.model<BindingViewModel>().also { runUntil("the cards") { it.bindingList.isNotEmpty() } }.bindingList
        tapPicture(cards.indexOfFirst { it.vendor == BindingVendorType.IPASS_ESG }, of = cards.size)
        main.at<RootRoute.IPassESG>()

        // The card menu (ExposedDropdownMenu) is a popup that polls its place on every frame, so
        // Robolectric's looper never runs idle while it is open: the member's card, as listed by the
        // server, is put in the menu's field as its item would.
        val esg = main.model<IPassESGViewModel>()
        runUntil("the member's cards") { esg.cardList.any { it.cardNo == "1234567890123456" } }
        esg.bindCardId.value = "1234567890123456"
        tap(str(Res.string.confirm))
        shows(str(Res.string.ipass_esg_privacy_title), "一卡通 ESG 綁定同意事項。")
        tap(str(Res.string.agree))
        shows("300.0")
        assertTrue(served("POST /api/bindings/ipass-esg/bind"))

        tap(str(Res.string.point_redeem))
        main.at<RootRoute.IPassESGRedeem>()
        type(str(Res.string.input_amount_placeholder), "500")
        shows("300", "3000") // cut to the 300 points held; 10 city points for each ESG point
        type("300", "10")
        shows("100")
        tap(str(Res.string.redeem))
        main.at<RootRoute.WalletVerify>()
        typeAt(0, "123456")
        tap(str(Res.string.confirm))
        main.at<RootRoute.IPassESG>() // after the success toast
        shows("290.0")
        assertTrue(served("POST /api/bindings/ipass-esg/exchange"))
        main.back()
        main.at<RootRoute.Binding>()
        main.back()
        main.at<RootRoute.Feature>()
        main.back()
        main.at<RootRoute.Main>()
        shows("1,100")
    }
}
