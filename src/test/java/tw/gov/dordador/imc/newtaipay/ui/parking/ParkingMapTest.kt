package tw.gov.dordador.imc.newtaipay.ui.parking

import android.content.Intent
import android.opengl.EGL14
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.home_func_parking
import briraren.composeapp.generated.resources.open_navigation
import briraren.composeapp.generated.resources.parking_time
import com.sytenix.ArcGISEnvironment
import com.sytenix.geometry.Point
import com.sytenix.geometry.SpatialReference
import com.sytenix.mapping.view.MapView
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import tw.gov.dordador.imc.newtaipay.CityStandIn
import tw.gov.dordador.imc.newtaipay.CityStandInRule
import tw.gov.dordador.imc.newtaipay.at
import tw.gov.dordador.imc.newtaipay.runUntil
import tw.gov.dordador.imc.newtaipay.scrollTo
import tw.gov.dordador.imc.newtaipay.settle
import tw.gov.dordador.imc.newtaipay.shows
import tw.gov.dordador.imc.newtaipay.signedInMain
import tw.gov.dordador.imc.newtaipay.str
import tw.gov.dordador.imc.newtaipay.tap
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/**
 * The parking map from the program's start: Home's parking feature opens ParkingMap; a tap on the
 * map where a place of the servers' stand-in (pages/parking-map/query) lies shows that place, whose
 * Navigation button opens directions to it (its TWD97 X/Y converted to WGS 84).
 */
@RunWith(RobolectricTestRunner::class)
class ParkingMapTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun theParkingFeatureOpensTheMapAndATapOnAPlaceShowsIt() {
        // EGL's "none" handles come from its native class init, which Robolectric doesn't run: plain
        // handles stand for them (there is no GL here; the map view draws nothing).
        listOf("EGL_NO_DISPLAY" to EGLDisplay::class.java, "EGL_NO_CONTEXT" to EGLContext::class.java, "EGL_NO_SURFACE" to EGLSurface::class.java)
            .forEach { (name, type) -> ReflectionHelpers.setStaticField(EGL14::class.java, name, ReflectionHelpers.callConstructor(type, ClassParameter.from(Long::class.javaPrimitiveType, 0L))) }
        val activity = signedInMain()
        scrollTo(str(Res.string.home_func_parking))
        tap(str(Res.string.home_func_parking))
        activity.at<RootRoute.ParkingMap>()

        val place = Json.parseToJsonElement(CityStandIn.call("GET", "pages/parking-map/query?where=1%3D1&outFields=*&f=json"))
            .jsonObject["features"]!!.jsonArray.first().jsonObject
        var mapView: MapView? = null
        runUntil("the map view") { mapView = find(activity.window.decorView); mapView?.map != null }
        settle()
        // The map's credential (the store emptied, then added to) is not kept for later collectors.
        assertEquals(emptyList<Any>(), ArcGISEnvironment.authenticationManager.arcGISCredentialStore.credentialStoreChanged.replayCache)
        val geometry = place["geometry"]!!.jsonObject
        val at = mapView!!.locationToScreen(
            Point(geometry["x"]!!.jsonPrimitive.double, geometry["y"]!!.jsonPrimitive.double, SpatialReference.wgs84())
        )
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            mapView!!.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, action, at.x.toFloat(), at.y.toFloat(), 0))
        }
        shows(place["attributes"]!!.jsonObject["NAME"]!!.jsonPrimitive.content)
        shows(str(Res.string.parking_time)) // the caption of the place's update time

        // The place's TWD97 X/Y, turned into WGS 84, is where its Navigation button asks for directions.
        tap(str(Res.string.open_navigation))
        val directions = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.last { it.action == Intent.ACTION_VIEW }
        val (lat, lng) = directions.data!!.getQueryParameter("destination")!!.split(",").map { it.toDouble() }
        assertEquals(geometry["y"]!!.jsonPrimitive.double, lat, 1e-6)
        assertEquals(geometry["x"]!!.jsonPrimitive.double, lng, 1e-6)
    }

    private fun find(view: View): MapView? = view as? MapView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
}
