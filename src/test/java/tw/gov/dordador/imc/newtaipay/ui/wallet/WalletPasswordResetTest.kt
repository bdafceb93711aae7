/*
 * Drives the signed-in app through the member pages with Robolectric. It first opens the wallet
 * status page and returns to Main, then walks the forgotten wallet password flow from the account
 * settings. Each page is confirmed by its route or title string before the next input is given.
 * The SMS code is not written into the test but read back from CityStandIn.lastOtp for the same ID
 * number that was typed, so those two values must stay equal. The test ends by asserting that
 * CityStandIn served the PATCH to the reset endpoint, not only that the success alert appeared.
 */
package tw.gov.dordador.imc.newtaipay.ui.wallet

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.account_setting_forget_wallet
import briraren.composeapp.generated.resources.alert_reset_wallet_password_success_title
import briraren.composeapp.generated.resources.confirm
import briraren.composeapp.generated.resources.member_access_verify
import briraren.composeapp.generated.resources.member_set_account
import briraren.composeapp.generated.resources.nav_member
import briraren.composeapp.generated.resources.send
import briraren.composeapp.generated.resources.wallet_check_title
import briraren.composeapp.generated.resources.wallet_forget_pwd_enter_title
import briraren.composeapp.generated.resources.wallet_forget_pwd_reset_title
import briraren.composeapp.generated.resources.wallet_forget_pwd_send_title
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tw.gov.dordador.imc.newtaipay.CityStandIn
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
 * From the member page: the wallet status, then a forgotten wallet password reset through the ID
 * number, the SMS code the server sent and the new password.
 */
@RunWith(RobolectricTestRunner::class)
class WalletPasswordResetTest {
    /**
     * As a JUnit rule, CityStandInRule wraps the test method, so every helper call below runs
     * inside it.
     */
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun aForgottenWalletPasswordIsResetWithTheSmsCode() {
        // The returned activity is used for every route check and for the direct popBackStack
        // below.
        val main = signedInMain()
        tap(str(Res.string.nav_member))
        tap(str(Res.string.member_access_verify))
        // The member tap must land on the wallet status route; the title check that follows
        // confirms the page drew.
        main.at<RootRoute.ViewWalletStatus>()
        shows(str(Res.string.wallet_check_title))
        main.navController.popBackStack() // the status page's own back arrow pops the root stack
        // Popping the controller directly returns to Main, which must hold before the account
        // settings are opened from there.
        main.at<RootRoute.Main>()
        tap(str(Res.string.member_set_account))
        tap(str(Res.string.account_setting_forget_wallet))
        main.at<RootRoute.WalletForget>()

        // The same ID number is passed to lastOtp further down to fetch the code, so changing one
        // means changing both.
        typeAt(0, "A123456789")
        // Send is tapped twice: this first tap submits the ID number and leads to the send page,
        // and the second, on that page, sends the code.
        tap(str(Res.string.send))
        shows(str(Res.string.wallet_forget_pwd_send_title))
        settle()
        tap(str(Res.string.send)) // by SMS to the member's mobile
        shows(str(Res.string.wallet_forget_pwd_enter_title))
        settle()
        // lastOtp reads the code CityStandIn issued for this ID number, so it has to run after the
        // SMS send above.
        typeAt(0, CityStandIn.lastOtp("A123456789")) // six digits submit the code
        shows(str(Res.string.wallet_forget_pwd_reset_title))
        settle()
        // Fields 0 and 1 of the reset page take the new password and its confirmation, given the
        // same six digits.
        typeAt(0, "654321")
        typeAt(1, "654321")
        tap(str(Res.string.confirm))
        shows(str(Res.string.alert_reset_wallet_password_success_title))
        // Checking the served request means a success alert shown without the PATCH still fails
        // the test.
        assertTrue(served("PATCH /ntpc/user/reset-wallet-password"))
    }
}
