package tw.gov.dordador.imc.newtaipay.ui.store

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import tw.gov.dordador.imc.newtaipay.ui.store.map.StoreMapViewModel

/**
 * The store map's list mode: a category chip keeps that category's stores; a store tapped opens its
 * detail from the server, with its distance from the default place (some 3 km shown in Km, less in
 * m); its phone opens the dialer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // tall enough for the list to compose every store
class StoreListRoutesTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun aCategoryChipFiltersTheStoresAndAStoreOpensItsDetailAndDialsItsPhone() {
        val main = signedInMain()
        tap(str(Res.string.nav_map))
        tap(str(Res.string.store_btn_map))
        main.at<RootRoute.StoreMap>()
        val map = main.model<StoreMapViewModel>()
        runUntil("the category chips") { map.categoryList.isNotEmpty() && "市民咖啡" in texts() }
        tapChip("零售")
        runUntil("the retail stores alone") { layoutPass(); texts().containsAll(listOf("板橋書店", "新莊超市")) && "市民咖啡" !in texts() }

        tap("新莊超市")
        main.at<RootRoute.StoreDetail>()
        shows("生鮮超市", "3.05 Km")
        main.back()
        main.at<RootRoute.StoreMap>()
        tap("板橋書店")
        main.at<RootRoute.StoreDetail>()
        shows("獨立書店", "10:00-22:00", "323.50 m")
        tap("02-2960-1111")
        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:02-2960-1111", dial.dataString)
    }

    /** Taps the chip of [category]: the first node showing it (the stores' cells below name their category too). */
    private fun tapChip(category: String) {
        Thread.sleep(350) // the app drops a click within 300 ms of the one before
        var node = windows().first().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == category } == true }
        while (SemanticsActions.OnClick !in node.config) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
