package tw.gov.dordador.imc.newtaipay.ui.fee

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.confirm
import briraren.composeapp.generated.resources.fee_parking
import briraren.composeapp.generated.resources.fee_rent
import briraren.composeapp.generated.resources.home_big_btn_fee
import briraren.composeapp.generated.resources.pay
import briraren.composeapp.generated.resources.pay_with_ntp
import briraren.composeapp.generated.resources.search_unpaid_bill
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tw.gov.dordador.imc.newtaipay.CityStandIn
import tw.gov.dordador.imc.newtaipay.CityStandInRule
import tw.gov.dordador.imc.newtaipay.at
import tw.gov.dordador.imc.newtaipay.back
import tw.gov.dordador.imc.newtaipay.runUntil
import tw.gov.dordador.imc.newtaipay.shows
import tw.gov.dordador.imc.newtaipay.signedInMain
import tw.gov.dordador.imc.newtaipay.str
import tw.gov.dordador.imc.newtaipay.tap
import tw.gov.dordador.imc.newtaipay.typeAt
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/**
 * Fee screens walked from Home: rent looked up by the member's ID number; a parking bill looked up by
 * the plate entered, selected and paid with points after the wallet password, against the city's
 * stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class ParkingBillPaymentTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun rentIsFoundByTheIdNumberAndAParkingBillByThePlateThenPaid() {
        val main = signedInMain()
        tap(str(Res.string.home_big_btn_fee))
        main.at<RootRoute.Fee>()
        tap(str(Res.string.fee_rent))
        main.at<RootRoute.FeeRent>()
        shows("A123456789")
        tap(str(Res.string.search_unpaid_bill))
        main.at<RootRoute.FeeBill>()
        shows("市有房地租金") // rent R11400001
        main.back()
        main.at<RootRoute.FeeRent>()
        main.back()
        main.at<RootRoute.Fee>()

        tap(str(Res.string.fee_parking))
        main.at<RootRoute.FeeParking>()
        // The plate goes into the page's first field. The paid query below must use the same
        // car_no.
        typeAt(0, "ABC-1234")
        tap(str(Res.string.search_unpaid_bill))
        main.at<RootRoute.ParkingBill>()
        tap("P0001") // order of bill P11400001 (40), selected
        tap(str(Res.string.pay_with_ntp))
        main.at<RootRoute.ParkingPayment>()
        tap(str(Res.string.pay))
        main.at<RootRoute.WalletVerify>()
        // 123456 is typed into WalletVerify's first field as the wallet password before
        // confirming.
        typeAt(0, "123456")
        tap(str(Res.string.confirm))
        main.at<RootRoute.ParkingBill>()
        // This is polled rather than checked once, because the payment may not have reached the
        // server when ParkingBill shows again.
        runUntil("the parking bill paid") {
            "P11400001" in CityStandIn.call("GET", "api/bills/parking/paid?car_no=ABC-1234&type=C")
        }
    }
}
