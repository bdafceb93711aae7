package tw.gov.dordador.imc.newtaipay.ui.invoice

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.add
import briraren.composeapp.generated.resources.add_now
import briraren.composeapp.generated.resources.confirm
import briraren.composeapp.generated.resources.confirm_bind
import briraren.composeapp.generated.resources.home_func_invoice
import briraren.composeapp.generated.resources.home_func_more
import briraren.composeapp.generated.resources.invoice_donate_unit
import briraren.composeapp.generated.resources.invoice_no_phone_carrier
import briraren.composeapp.generated.resources.member_phone_carrier
import briraren.composeapp.generated.resources.nav_member
import briraren.composeapp.generated.resources.unbind_short
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tw.gov.dordador.imc.newtaipay.CityStandInRule
import tw.gov.dordador.imc.newtaipay.runUntil
import tw.gov.dordador.imc.newtaipay.at
import tw.gov.dordador.imc.newtaipay.back
import tw.gov.dordador.imc.newtaipay.served
import tw.gov.dordador.imc.newtaipay.shows
import tw.gov.dordador.imc.newtaipay.signedInMain
import tw.gov.dordador.imc.newtaipay.str
import tw.gov.dordador.imc.newtaipay.tap
import tw.gov.dordador.imc.newtaipay.typeAt
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/**
 * The invoice centre from Home's feature list: a mobile carrier bound, a donation unit chosen; the
 * carrier then seen and unbound from the member page, against the city's stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // tall enough for the lists to compose every entry
class CarrierRoutesTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun aCarrierIsBoundGivenADonationUnitAndUnboundFromTheMemberPage() {
        val main = signedInMain()
        tap(str(Res.string.home_func_more))
        main.at<RootRoute.Feature>()
        tap(str(Res.string.home_func_invoice))
        main.at<RootRoute.Invoice>()
        shows(str(Res.string.invoice_no_phone_carrier))
        tap(str(Res.string.add_now))
        main.at<RootRoute.BindCarrier>()
        // The carrier code goes into the first field and is shown back on Invoice below. The
        // second field takes 1234.
        typeAt(0, "/ABC1234")
        typeAt(1, "1234")
        tap(str(Res.string.add))
        main.at<RootRoute.Invoice>()
        shows("/ABC1234")

        tap(str(Res.string.invoice_donate_unit))
        main.at<RootRoute.DonateUnit>()
        tap("市民愛心協會")
        tap(str(Res.string.confirm_bind))
        // The POST is awaited before going back, so Invoice is revisited only after the unit
        // reached the server.
        runUntil("the unit set") { served("POST /api/invoices/love") }
        main.back()
        main.at<RootRoute.Invoice>()
        shows("市民愛心協會")

        // Three backs go from Invoice through Feature to Main, where the member tab leads to the
        // carrier entry.
        main.back()
        main.at<RootRoute.Feature>()
        main.back()
        main.at<RootRoute.Main>()
        tap(str(Res.string.nav_member))
        tap(str(Res.string.member_phone_carrier))
        main.at<RootRoute.Carrier>()
        shows("/ABC1234")
        tap(str(Res.string.unbind_short))
        tap(str(Res.string.confirm))
        // Unbinding changes no route, so the DELETE request is what confirms it.
        runUntil("the carrier unbound") { served("DELETE /api/invoices/carried") }
    }
}
