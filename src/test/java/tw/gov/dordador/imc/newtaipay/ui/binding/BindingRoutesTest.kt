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
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.ui.binding.hg.BindingHGViewModel

/**
 * The binding centre from the feature list: a HAPPY GO account bound by SMS code, its points and
 * redeem page; the deposit and card pages with the member's points (terms agreed, as plain text) and their
 * notices; the account
 * binding page; the iPass money page and its redeem page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // tall enough for the centre to compose every card
class BindingRoutesTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun aHappyGoAccountIsBoundAndTheCardPagesShowThePoints() {
        val activity = signedInMain()
        tap(str(Res.string.home_func_more))
        activity.at<RootRoute.Feature>()
        scrollTo(str(Res.string.home_func_bind))
        tap(str(Res.string.home_func_bind))
        activity.at<RootRoute.Binding>()
        val cards = activity.model<BindingViewModel>().also { runUntil("the cards") { it.bindingList.isNotEmpty() } }.bindingList
        tapPicture(cards.indexOfFirst { it.vendor == BindingVendorType.HAPPY_GO }, of = cards.size) // the cards are pictures
        activity.at<RootRoute.BindingHG>()
        shows("A123456789")
        type(str(Res.string.input_phone_taiwan_placeholder), "0911111111")
        tap(str(Res.string.login))
        activity.at<RootRoute.HgBindingOTPVerify>()
        tap(str(Res.string.send_otp))
        runUntil("the SMS code") { served("POST /api/bindings/happy-go/otp-send") }
        type(str(Res.string.input_verify_code_placeholder), CityStandIn.lastOtp("0911111111"))
        tap(str(Res.string.verify))
        activity.at<RootRoute.BindingHG>()
        runUntil("the HAPPY GO points") { activity.model<BindingHGViewModel>().pointData?.remainPoint == 800 }
        tap(str(Res.string.point_redeem))
        activity.at<RootRoute.HGRedeem>()
        // No card of this version's centre opens these: app/deposit's RouteEffectHandler navigates.
        activity.go(RootRoute.IPassDepositTerms)
        activity.at<RootRoute.IPassDepositTerms>()
        shows("一卡通儲值同意事項。")
        tap(str(Res.string.agree))
        activity.at<RootRoute.IPassDeposit>()
        shows("1,000")
        assertTrue(served("POST /api/terms/accept"))
        tap(str(Res.string.ipass_deposit_record_tab_info))
        shows("一卡通儲值：每 1 點市民點數可儲值 1 元，儲值後不可退回。") // announcement ipass_deposit_exchange
        tap(str(Res.string.money_redeem))
        activity.at<RootRoute.IPassDepositRedeem>()
        activity.go(RootRoute.EasyCard)
        activity.at<RootRoute.EasyCard>()
        shows("1,000")
        tap(str(Res.string.ipass_deposit_record_tab_info))
        shows("悠遊卡兌換：每 1 點市民點數可兌換 1 點，兌換後不可退回。") // announcement easy_card_exchange
        tap(str(Res.string.money_redeem))
        activity.at<RootRoute.EasyCardRedeem>()
        activity.go(RootRoute.AccountBinding)
        activity.at<RootRoute.AccountBinding>()
        // Nothing of this version opens the iPass money page; its figures are the page's own.
        activity.go(RootRoute.IPassMoney)
        activity.at<RootRoute.IPassMoney>()
        shows("127590")
        tap(str(Res.string.money_redeem))
        activity.at<RootRoute.IPassMoneyRedeem>()
    }
}
