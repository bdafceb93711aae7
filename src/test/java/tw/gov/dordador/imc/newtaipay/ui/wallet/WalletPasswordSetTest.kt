package tw.gov.dordador.imc.newtaipay.ui.wallet

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.activate_now
import briraren.composeapp.generated.resources.confirm
import briraren.composeapp.generated.resources.finish
import briraren.composeapp.generated.resources.input_error_pwd_not_same
import briraren.composeapp.generated.resources.wallet_check_pwd_title
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tw.gov.dordador.imc.newtaipay.CityStandInRule
import tw.gov.dordador.imc.newtaipay.at
import tw.gov.dordador.imc.newtaipay.runUntil
import tw.gov.dordador.imc.newtaipay.shows
import tw.gov.dordador.imc.newtaipay.signedInMain
import tw.gov.dordador.imc.newtaipay.str
import tw.gov.dordador.imc.newtaipay.tap
import tw.gov.dordador.imc.newtaipay.typeAt
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager

/**
 * A member without a wallet password taps the balance on Home, is sent to the wallet check, sets the
 * password (a confirmation that differs shows the code's message) and then reaches the wallet.
 */
@RunWith(RobolectricTestRunner::class)
class WalletPasswordSetTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun aMemberWithoutAWalletPasswordSetsOneBeforeTheWalletOpens() {
        val main = signedInMain("F223456780")
        tap("200") // the balance on Home; the wallet is not activated yet
        tap(str(Res.string.activate_now))
        main.at<RootRoute.WalletCheck>()
        tap(str(Res.string.wallet_check_pwd_title))
        main.at<RootRoute.WalletSet>()
        typeAt(0, "111111")
        typeAt(1, "222222")
        shows(str(Res.string.input_error_pwd_not_same))
        typeAt(1, "111111")
        tap(str(Res.string.confirm))
        main.at<RootRoute.WalletCheck>()
        runUntil("the wallet activated") { PreferenceManager.isWalletActivate == true }
        tap(str(Res.string.finish))
        main.at<RootRoute.Wallet>()
        shows("200")
    }
}
