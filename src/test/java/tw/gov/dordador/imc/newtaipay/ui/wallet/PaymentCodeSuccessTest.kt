package tw.gov.dordador.imc.newtaipay.ui.wallet

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.confirm
import briraren.composeapp.generated.resources.finish
import briraren.composeapp.generated.resources.home_qr
import briraren.composeapp.generated.resources.payment_success_title
import briraren.composeapp.generated.resources.wallet_record
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tw.gov.dordador.imc.newtaipay.CityStandIn
import tw.gov.dordador.imc.newtaipay.CityStandInRule
import tw.gov.dordador.imc.newtaipay.MainActivity
import tw.gov.dordador.imc.newtaipay.at
import tw.gov.dordador.imc.newtaipay.runUntil
import tw.gov.dordador.imc.newtaipay.shows
import tw.gov.dordador.imc.newtaipay.signedInMain
import tw.gov.dordador.imc.newtaipay.str
import tw.gov.dordador.imc.newtaipay.tap
import tw.gov.dordador.imc.newtaipay.texts
import tw.gov.dordador.imc.newtaipay.typeAt
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/**
 * The payment code opened from Home after the wallet password and charged by a shop's till (the
 * stand-in's) ends on PaymentSuccess; the wallet's balance and records show the charge.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // tall enough for the lists to compose every entry
class PaymentCodeSuccessTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun aPaymentCodeChargedByAShopEndsOnPaymentSuccessAndShowsInBalanceAndRecords() {
        val main = signedInMain()
        main.chargePaymentCode(100)
        main.at<RootRoute.PaymentSuccess>() // the screen polls the code's status every 5 s
        shows(str(Res.string.payment_success_title), "點數") // the transaction read from the server: paid with points
        tap(str(Res.string.finish))
        main.at<RootRoute.Main>()

        tap("900") // the balance on Home, 1,000 less the 100 charged
        main.at<RootRoute.Wallet>()
        shows("900")
        tap(str(Res.string.wallet_record))
        main.at<RootRoute.WalletRecord>()
        shows("開站點數")
        tap("特約商店")
        main.at<RootRoute.WalletRecordDetail>()
        shows("消費")
    }
}

/**
 * Opens the payment code from Home (wallet password first) and has a shop's till (the stand-in's)
 * charge [amount] points to it.
 */
internal fun MainActivity.chargePaymentCode(amount: Int) {
    tap(str(Res.string.home_qr))
    at<RootRoute.WalletVerify>()
    typeAt(0, "123456")
    tap(str(Res.string.confirm))
    at<RootRoute.WalletQrCode>()
    val digits = Regex("\\d{16}")
    runUntil("the payment code") { texts().any(digits::matches) }
    val code = texts().first(digits::matches)
    CityStandIn.call("POST", "__stub/merchant/charge?user_code=$code&amount=$amount")
}
