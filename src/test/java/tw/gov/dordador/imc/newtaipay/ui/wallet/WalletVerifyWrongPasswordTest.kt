package tw.gov.dordador.imc.newtaipay.ui.wallet

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.confirm
import briraren.composeapp.generated.resources.home_qr
import briraren.composeapp.generated.resources.wallet_verify_forget_text
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tw.gov.dordador.imc.newtaipay.CityStandInRule
import tw.gov.dordador.imc.newtaipay.at
import tw.gov.dordador.imc.newtaipay.layoutPass
import tw.gov.dordador.imc.newtaipay.shows
import tw.gov.dordador.imc.newtaipay.signedInMain
import tw.gov.dordador.imc.newtaipay.str
import tw.gov.dordador.imc.newtaipay.tap
import tw.gov.dordador.imc.newtaipay.typeAt
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/**
 * The wallet password page (Home's payment code asks it first): a wrong password shows the server's
 * message under the field with the forgotten-password link; the field then takes the right one and
 * the payment code opens.
 */
@RunWith(RobolectricTestRunner::class)
class WalletVerifyWrongPasswordTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun aWrongPasswordIsToldUnderTheFieldAndTheRightOneThenOpensTheCode() {
        val main = signedInMain()
        tap(str(Res.string.home_qr))
        main.at<RootRoute.WalletVerify>()
        typeAt(0, "654321")
        tap(str(Res.string.confirm))
        shows("錢包密碼錯誤", str(Res.string.wallet_verify_forget_text))
        main.at<RootRoute.WalletVerify>()

        layoutPass()
        typeAt(0, "123456")
        tap(str(Res.string.confirm))
        main.at<RootRoute.WalletQrCode>()
    }
}
