package tw.gov.dordador.imc.newtaipay.ui.member

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.advanced_back_side_upload
import briraren.composeapp.generated.resources.advanced_front_side_upload
import briraren.composeapp.generated.resources.advanced_national_title
import briraren.composeapp.generated.resources.confirm
import briraren.composeapp.generated.resources.member_advance_verify
import briraren.composeapp.generated.resources.nav_member
import briraren.composeapp.generated.resources.send_info
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tw.gov.dordador.imc.newtaipay.CityStandInRule
import tw.gov.dordador.imc.newtaipay.at
import tw.gov.dordador.imc.newtaipay.model
import tw.gov.dordador.imc.newtaipay.model.AdvanceStatus
import tw.gov.dordador.imc.newtaipay.served
import tw.gov.dordador.imc.newtaipay.shows
import tw.gov.dordador.imc.newtaipay.signedInMain
import tw.gov.dordador.imc.newtaipay.str
import tw.gov.dordador.imc.newtaipay.tap
import tw.gov.dordador.imc.newtaipay.ui.register.advanced.AdvancedViewModel
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/**
 * The advanced-member application from the member tab: the city's notice (its configured text),
 * then Advanced with the stand-in's status (not applied) and the ID photo cells. Picking and
 * uploading the photos is left out here: the upload's ParcelFileDescriptor needs java.io opened to
 * Robolectric (surefire argLine), see /work/notes/tests/pending-routesa2/AdvancedRouteTest.kt.
 */
@RunWith(RobolectricTestRunner::class)
class AdvancedRouteTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun noticeLeadsToTheApplicationPage() {
        val activity = signedInMain()
        tap(str(Res.string.nav_member))
        tap(str(Res.string.member_advance_verify))
        shows("此服務限進階會員使用，請上傳證件申請進階會員。")
        tap(str(Res.string.confirm))
        activity.at<RootRoute.Advanced>()
        assertTrue(served("GET /ntpc/user/apply-status"))

        // The stand-in's status: not applied yet, so the page offers the upload cells.
        assertEquals(AdvanceStatus.NOT_APPLY, activity.model<AdvancedViewModel>().status)
        val national = str(Res.string.advanced_national_title)
        shows(str(Res.string.advanced_front_side_upload, national), str(Res.string.advanced_back_side_upload, national), str(Res.string.send_info))
    }
}
