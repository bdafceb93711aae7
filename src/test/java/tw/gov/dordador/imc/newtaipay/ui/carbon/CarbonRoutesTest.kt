package tw.gov.dordador.imc.newtaipay.ui.carbon

import briraren.composeapp.generated.resources.*
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tw.gov.dordador.imc.newtaipay.*
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import android.content.pm.PackageInfo
import android.health.connect.aidl.IHealthConnectService
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager

/**
 * The carbon activity from Home: the checklist, the questionnaire answered, then the carbon page.
 * The device's health service stands in as a bare binder with the step permission granted.
 */
private const val READ_STEPS = "android.permission.health.READ_STEPS"

@RunWith(RobolectricTestRunner::class)
class CarbonRoutesTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun theQuestionnaireIsAnsweredAndTheCarbonPageOpens() {
        // Registers a do-nothing health service so that lookups of "healthconnect" find a binder.
        ShadowServiceManager.addBinderService("healthconnect", IHealthConnectService::class.java, IHealthConnectService.Default())
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(READ_STEPS)
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        val asked = info.requestedPermissions!!
        // Rebuilds the flags one per requested permission, keeping each existing flag and adding
        // GRANTED only for READ_STEPS; for permissions (A, READ_STEPS) with flags (0, 0), the
        // result is (0, GRANTED).
        info.requestedPermissionsFlags = IntArray(asked.size) { i ->
            (info.requestedPermissionsFlags?.getOrNull(i) ?: 0) or
                (if (asked[i] == READ_STEPS) PackageInfo.REQUESTED_PERMISSION_GRANTED else 0)
        }
        val activity = signedInMain()
        tap(str(Res.string.home_func_carbon))
        activity.at<RootRoute.CarbonCheck>()
        tap(str(Res.string.carbon_check_carbon_title))
        activity.at<RootRoute.CarbonQuest>()
        tap("大眾運輸")
        // Settles after each answer so the choice is applied before next step is tapped.
        settle()
        tap(str(Res.string.next_step))
        tap("0-3 次")
        settle()
        tap(str(Res.string.next_step))
        shows(str(Res.string.carbon_quest_result_title))
        // Reaching the result title is not enough; the answers must also have been posted to
        // /api/carbons.
        assertTrue(served("POST /api/carbons"))
        tap(str(Res.string.finish))
        activity.at<RootRoute.Carbon>()
        shows(str(Res.string.carbon_tab_record))
    }
}
