/*
 * From a signed-in Main, the map tab's recycle button must open VenueList and show the venue
 * "板橋車站回收機" from the CityStandInRule server's data.
 */
package tw.gov.dordador.imc.newtaipay.ui.store

import briraren.composeapp.generated.resources.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tw.gov.dordador.imc.newtaipay.*
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/** The store tab: the recycling machines' list. */
@RunWith(RobolectricTestRunner::class)
class StoreRoutesTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun venuesAreListed() {
        val activity = signedInMain()
        tap(str(Res.string.nav_map))
        tap(str(Res.string.store_btn_recycle))
        activity.at<RootRoute.VenueList>()
        shows("板橋車站回收機")
    }
}
