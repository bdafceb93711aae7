package tw.gov.dordador.imc.newtaipay.ui.store.map

import android.view.ViewGroup
import androidx.compose.runtime.State
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.CompositionGroup
import androidx.compose.ui.R
import androidx.navigation.NavDestination.Companion.hasRoute
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.nav_map
import briraren.composeapp.generated.resources.store_btn_map
import briraren.composeapp.generated.resources.store_map_switch_map
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tw.gov.dordador.imc.newtaipay.CityStandIn
import tw.gov.dordador.imc.newtaipay.CityStandInRule
import tw.gov.dordador.imc.newtaipay.MainActivity
import tw.gov.dordador.imc.newtaipay.runUntil
import tw.gov.dordador.imc.newtaipay.str
import tw.gov.dordador.imc.newtaipay.tap
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.map.Marker

/**
 * The store map from the program's start: Main's store tab, its map card, the map mode; the stores
 * of the servers' stand-in (api/channels) become the markers StoreMapScreen hands to the map.
 */
@RunWith(RobolectricTestRunner::class)
class StoreMapTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun theStoreTabOpensTheMapWithTheStandInStoresAsMarkers() {
        CityStandIn.signIn()
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        // Compose records its slot tables (the screen's remembered states) where the view asks for them.
        val tables = mutableSetOf<CompositionData>()
        controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
            .setTag(R.id.inspection_slot_table_set, tables)
        val activity = controller.start().postCreate(null).resume().visible().get()
        runUntil("Main") { activity.navController.currentDestination?.hasRoute<RootRoute.Main>() == true }

        tap(str(Res.string.nav_map))
        tap(str(Res.string.store_btn_map))
        runUntil("the store map") { activity.navController.currentDestination?.hasRoute<RootRoute.StoreMap>() == true }
        tap(str(Res.string.store_map_switch_map))

        val stores = Json.parseToJsonElement(CityStandIn.call("GET", "api/channels")).jsonObject["data"]!!
            .jsonObject["records"]!!.jsonArray.map { it.jsonObject }
            .map { s -> listOf("id", "latitude", "longitude").map { s[it]!!.jsonPrimitive.content.toDouble() } }
            .sortedBy { it[0] } // the app's list comes nearest first from where it stands
        runUntil("the stores as markers") {
            markers(tables)?.map { listOf(it.id.toDouble(), it.latLng.latitude, it.latLng.longitude) }?.sortedBy { it[0] } == stores
        }
    }

    /** The marker list a remembered state of the composition holds, if any. */
    @Suppress("UNCHECKED_CAST")
    private fun markers(tables: Set<CompositionData>): List<Marker>? {
        fun find(groups: Iterable<CompositionGroup>): List<Marker>? = groups.firstNotNullOfOrNull { group ->
            group.data.firstNotNullOfOrNull { data ->
                ((data as? State<*>)?.value as? List<*>)?.takeIf { it.isNotEmpty() && it.all { m -> m is Marker } }
            } as List<Marker>? ?: find(group.compositionGroups)
        }
        return tables.toList().firstNotNullOfOrNull { find(it.compositionGroups) }
    }
}
