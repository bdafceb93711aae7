package com.sytenix

import android.app.Application
import com.sytenix.httpcore.Request
import com.sytenix.internal.jni.CoreGenerateGeodatabaseParameters
import com.sytenix.mapping.symbology.SymbolStyleSearchParameters
import com.sytenix.tasks.geodatabase.GenerateGeodatabaseParameters
import com.sytenix.tasks.geodatabase.GenerateLayerOption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tw.gov.dordador.imc.newtaipay.CityStandIn

/**
 * The map SDK as MainActivity sets it up (ArcGISEnvironment.applicationContext = applicationContext):
 * the environment starts on the core's stand-in and its HTTP client brings the stores from the
 * servers' stand-in (stubs/server/city_server.py). Needs the stand-in native libraries
 * (stubs/com/sytenix/internal/jni/native) on java.library.path.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArcGISEnvironmentTest {

    @Test
    fun setUpAsMainActivityDoesThenFetchesStoresFromServer() {
        CityStandIn.start()
        val app = RuntimeEnvironment.getApplication()
        ArcGISEnvironment.applicationContext = app
        assertSame(app, ArcGISEnvironment.applicationContext)

        // OkHttp calls may not run on the main thread (the SDK's interceptor refuses it).
        val response = runBlocking(Dispatchers.IO) {
            ArcGISEnvironment.arcGISHttpClient.execute(Request.builder().url(CityStandIn.baseUrl + "api/channels").build())
        }.getOrThrow()
        response.use {
            assertEquals(200, it.code)
            assertTrue(it.body!!.string().contains("市民咖啡"))
        }
    }

    @Test
    fun licenceKeyIsRefused() {
        val key = LicenseKey.create("not-a-licence-key")!!
        assertEquals(LicenseStatus.Invalid, ArcGISEnvironment.setLicense(key).licenseStatus)
        assertEquals(LicenseStatus.Invalid, ArcGISEnvironment.license.status)
    }

    @Test
    fun symbolStyleSearchTakesATag() {
        val parameters = SymbolStyleSearchParameters()
        parameters.tags.add("park")
        assertFalse(parameters.isEmpty)
    }

    @Test
    fun generateGeodatabaseCloneKeepsAddedLayerOption() {
        val parameters = GenerateGeodatabaseParameters(CoreGenerateGeodatabaseParameters(), false)
        parameters.layerOptions.add(GenerateLayerOption(3))
        assertEquals(1, parameters.clone().layerOptions.size)
    }
}
