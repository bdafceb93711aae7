/*
 * From a signed-in Main, chargePaymentCode (defined in PaymentCodeSuccessTest.kt) opens the
 * payment code behind the wallet password and has CityStandIn's till charge it. The test expects
 * the flow to end on PaymentFail showing its title.
 */
package tw.gov.dordador.imc.newtaipay.ui.wallet

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.payment_fail_title
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tw.gov.dordador.imc.newtaipay.CityStandInRule
import tw.gov.dordador.imc.newtaipay.at
import tw.gov.dordador.imc.newtaipay.shows
import tw.gov.dordador.imc.newtaipay.signedInMain
import tw.gov.dordador.imc.newtaipay.str
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/**
 * A payment code charged by a shop's till for more than the points it carries ends on PaymentFail.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentCodeFailTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun aChargeAboveThePointsOfTheCodeEndsOnPaymentFail() {
        val main = signedInMain()
        // 5000 is well above the 1,000 points the success test starts from, so the charge cannot
        // be covered.
        main.chargePaymentCode(5000)
        main.at<RootRoute.PaymentFail>()
        shows(str(Res.string.payment_fail_title))
    }
}
