/*
 * From a signed-in Main, opens Transfer and first checks the receiving code that TransferReceive's
 * view model builds. It then sends points: the receiver is looked up by mobile, 50 points are
 * entered and the wallet password is confirmed. The test must end on Main with the transfer
 * request served and the lower balance shown. The receive page is left with back before
 * choose_receiver, because both start from the Transfer screen.
 */
package tw.gov.dordador.imc.newtaipay.ui.wallet

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.choose_receiver
import briraren.composeapp.generated.resources.confirm
import briraren.composeapp.generated.resources.generate_qrcode
import briraren.composeapp.generated.resources.home_func_transfer
import briraren.composeapp.generated.resources.search
import briraren.composeapp.generated.resources.transfer_send_user_wallet
import config.environmentConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tw.gov.dordador.imc.newtaipay.CityStandInRule
import tw.gov.dordador.imc.newtaipay.runUntil
import tw.gov.dordador.imc.newtaipay.at
import tw.gov.dordador.imc.newtaipay.back
import tw.gov.dordador.imc.newtaipay.model
import tw.gov.dordador.imc.newtaipay.served
import tw.gov.dordador.imc.newtaipay.shows
import tw.gov.dordador.imc.newtaipay.signedInMain
import tw.gov.dordador.imc.newtaipay.str
import tw.gov.dordador.imc.newtaipay.tap
import tw.gov.dordador.imc.newtaipay.typeAt
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.ui.wallet.transfer.receive.TransferReceiveViewModel

/**
 * Point transfer from Home's feature button: the member's own receiving code (a link of the deep-link host), then points sent to the
 * member found by the mobile entered, after the wallet password; the sender's balance drops.
 */
@RunWith(RobolectricTestRunner::class)
class TransferRoutesTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun pointsAreTransferredToTheMemberFoundByMobile() {
        val main = signedInMain()
        tap(str(Res.string.home_func_transfer))
        main.at<RootRoute.Transfer>()
        tap(str(Res.string.generate_qrcode))
        main.at<RootRoute.TransferReceive>()
        val receive = main.model<TransferReceiveViewModel>()
        // The view model's code starts empty and is filled once loaded, so the comparison below
        // waits for it.
        runUntil("the member's receiving code") { receive.code.isNotEmpty() }
        // The receiving code is a link of the same deep-link host DeepLinkTest sends to
        // MainActivity, carrying the member's own mobile in u.
        assertEquals("https://${environmentConfig().deepLinkHost}/pay?u=0912345678", receive.code)
        main.back()
        main.at<RootRoute.Transfer>()

        tap(str(Res.string.choose_receiver))
        main.at<RootRoute.TransferSend>()
        // The sender's wallet line must name the signed-in member before any receiver is chosen.
        shows(str(Res.string.transfer_send_user_wallet, "大明"))
        typeAt(0, "0987654321")
        tap(str(Res.string.search))
        // Waits for the query request itself, not a screen change, so the amount is typed only
        // after the receiver lookup has gone out.
        runUntil("the receiver") { served("POST /ntpc/user/query") }
        // Field index 0 is typed into again once the receiver has been looked up.
        typeAt(0, "50")
        tap(str(Res.string.confirm))
        main.at<RootRoute.WalletVerify>()
        typeAt(0, "123456")
        tap(str(Res.string.confirm))
        main.at<RootRoute.Main>() // home after the success toast
        assertTrue(served("POST /ntpc/user/points/transfer"))
        // 950 is the 1,000 points the other wallet tests start from, less the 50 sent.
        shows("950") // the sender's balance on Home
    }
}
