package tw.gov.dordador.imc.newtaipay.ui.fee

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.confirm
import briraren.composeapp.generated.resources.fee_fine
import briraren.composeapp.generated.resources.fee_scan
import briraren.composeapp.generated.resources.home_big_btn_fee
import briraren.composeapp.generated.resources.pay
import briraren.composeapp.generated.resources.pay_with_ntp
import briraren.composeapp.generated.resources.search_unpaid_bill
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tw.gov.dordador.imc.newtaipay.CityStandIn
import tw.gov.dordador.imc.newtaipay.CityStandInRule
import tw.gov.dordador.imc.newtaipay.at
import tw.gov.dordador.imc.newtaipay.back
import tw.gov.dordador.imc.newtaipay.runUntil
import tw.gov.dordador.imc.newtaipay.served
import tw.gov.dordador.imc.newtaipay.shows
import tw.gov.dordador.imc.newtaipay.signedInMain
import tw.gov.dordador.imc.newtaipay.str
import tw.gov.dordador.imc.newtaipay.tap
import tw.gov.dordador.imc.newtaipay.typeAt
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/**
 * Fee screens walked from Home: the scanner opens; a fine looked up by the member's ID number (read
 * from the server) is selected and paid with points through the payment screen with the wallet
 * password, against the city's stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class FeeBillPaymentTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun aFineFoundByTheIdNumberIsPaidWithPoints() {
        val main = signedInMain()
        tap(str(Res.string.home_big_btn_fee))
        main.at<RootRoute.Fee>()
        // The scanner opens (no camera here to read a bill's code) and goes back.
        tap(str(Res.string.fee_scan))
        main.at<RootRoute.FeeScan>()
        main.back()
        main.at<RootRoute.Fee>()

        tap(str(Res.string.fee_fine))
        main.at<RootRoute.FeeFine>()
        shows("A123456789") // the member's ID number, read from the server
        tap(str(Res.string.search_unpaid_bill))
        main.at<RootRoute.FeeBill>()
        tap("道路交通管理處罰條例第 56 條") // fine F11400001 (600) of the two found, selected
        tap(str(Res.string.pay_with_ntp))
        main.at<RootRoute.FeePayment>()
        tap(str(Res.string.pay))
        main.at<RootRoute.WalletVerify>()

        typeAt(0, "123456")
        tap(str(Res.string.confirm))
        main.at<RootRoute.FeeBill>()
        runUntil("the fine paid") { "F11400001" in CityStandIn.call("GET", "api/bills/fine/paid?identify=A123456789") }
        assertTrue(served("POST /api/bills/payment"))
    }
}
