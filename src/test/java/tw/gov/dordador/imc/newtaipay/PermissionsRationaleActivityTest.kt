/*
 * Checks that the permission-rationale intent action, limited to this app's package, resolves to
 * PermissionsRationaleActivity. It then launches that activity with the same intent and runs the
 * main looper until a shown text contains the expected phrase.
 */
package tw.gov.dordador.imc.newtaipay

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Health Connect opens the app's permission rationale through the manifest's intent filter; the
 * activity shows the rationale text in the app's theme.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionsRationaleActivityTest {
    /**
     * The rule resets the server's seed data and the device setup before the test and stops Koin
     * after it, because MainApplication starts Koin again for each test.
     */
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun rationaleActionOpensTheRationaleText() {
        val intent = Intent("androidx.health.ACTION_SHOW_PERMISSIONS_RATIONALE")
            .setPackage(ApplicationProvider.getApplicationContext<MainApplication>().packageName)
        val resolved = ApplicationProvider.getApplicationContext<MainApplication>().packageManager.resolveActivity(intent, 0)
        assertEquals(PermissionsRationaleActivity::class.java.name, resolved!!.activityInfo.name)

        Robolectric.buildActivity(PermissionsRationaleActivity::class.java, intent).setup()
        runUntil("the rationale text") { texts().any { "Health Connect" in it } }
    }
}
