package tw.gov.dordador.imc.newtaipay.ui.store

import android.content.Intent
import briraren.composeapp.generated.resources.*
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tw.gov.dordador.imc.newtaipay.*
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/** The store map's list mode: a store tapped opens its detail from the server; its phone opens the dialer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // tall enough for the list to compose every store
class StoreListRoutesTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun aStoreOfTheListOpensItsDetailAndDialsItsPhone() {
        val main = signedInMain()
        tap(str(Res.string.nav_map))
        tap(str(Res.string.store_btn_map))
        main.at<RootRoute.StoreMap>()
        tap("板橋書店")
        main.at<RootRoute.StoreDetail>()
        shows("獨立書店", "10:00-22:00")
        tap("02-2960-1111")
        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:02-2960-1111", dial.dataString)
    }
}
