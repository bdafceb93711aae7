package tw.gov.dordador.imc.newtaipay.ui.member

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.advanced_back_side_upload
import briraren.composeapp.generated.resources.advanced_front_side_upload
import briraren.composeapp.generated.resources.advanced_health_title
import briraren.composeapp.generated.resources.advanced_national_title
import briraren.composeapp.generated.resources.advanced_single_side_upload
import briraren.composeapp.generated.resources.advanced_status_review_title
import briraren.composeapp.generated.resources.alert_advanced_success_title
import briraren.composeapp.generated.resources.confirm
import briraren.composeapp.generated.resources.member_advance_verify
import briraren.composeapp.generated.resources.nav_member
import briraren.composeapp.generated.resources.send_info
import briraren.composeapp.generated.resources.use_gallery
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tw.gov.dordador.imc.newtaipay.CityStandInRule
import tw.gov.dordador.imc.newtaipay.MainActivity
import tw.gov.dordador.imc.newtaipay.at
import tw.gov.dordador.imc.newtaipay.model
import tw.gov.dordador.imc.newtaipay.model.AdvanceStatus
import tw.gov.dordador.imc.newtaipay.runUntil
import tw.gov.dordador.imc.newtaipay.served
import tw.gov.dordador.imc.newtaipay.settle
import tw.gov.dordador.imc.newtaipay.shows
import tw.gov.dordador.imc.newtaipay.signedInMain
import tw.gov.dordador.imc.newtaipay.str
import tw.gov.dordador.imc.newtaipay.tap
import tw.gov.dordador.imc.newtaipay.ui.register.advanced.AdvancedViewModel
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.windows
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * The advanced-member application from the member tab: the city's notice (its configured text),
 * then Advanced with the stand-in's status (not applied), where the ID card's two sides and the
 * health card, picked from the gallery, show in their cells and are uploaded, and the application is
 * sent; the page then shows the application under review.
 */
@RunWith(RobolectricTestRunner::class)
class AdvancedRouteTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun applicationWithTheIdPhotosIsSentAndUnderReview() {
        val activity = signedInMain()
        tap(str(Res.string.nav_member))
        tap(str(Res.string.member_advance_verify))
        shows("此服務限進階會員使用，請上傳證件申請進階會員。")
        tap(str(Res.string.confirm))
        activity.at<RootRoute.Advanced>()
        assertTrue(served("GET /ntpc/user/apply-status"))
        assertEquals(AdvanceStatus.NOT_APPLY, activity.model<AdvancedViewModel>().status)

        val photo = File.createTempFile("card", ".png").apply { ImageIO.write(BufferedImage(37, 23, BufferedImage.TYPE_INT_RGB), "png", this) }
        val national = str(Res.string.advanced_national_title)
        pick(activity, str(Res.string.advanced_front_side_upload, national), photo)
        pick(activity, str(Res.string.advanced_back_side_upload, national), photo)
        pick(activity, str(Res.string.advanced_single_side_upload, str(Res.string.advanced_health_title)), photo)
        // Each cell shows its picked photo (read from its file address) before anything is sent.
        runUntil("the three photos in their cells") { pictures().count { it == Size(37f, 23f) } == 3 }
        tap(str(Res.string.send_info))
        shows(str(Res.string.alert_advanced_success_title))
        // The stand-in takes the application only with the photos' uploads completed.
        assertTrue(served("POST /ntpc/user/apply-advance-by-image-uuid"))
        tap(str(Res.string.confirm))
        shows(str(Res.string.advanced_status_review_title))
    }

    /** The upload cell's gallery choice: the photo picker (another app) answers with [photo]. */
    private fun pick(activity: MainActivity, cell: String, photo: File) {
        tapFirst(cell)
        tap(str(Res.string.use_gallery))
        var request: Intent? = null
        // The start's permission requests are results the activity awaits too: the picker's is the one without them.
        runUntil("the photo picker") {
            request = shadowOf(activity).nextStartedActivityForResult?.intent?.takeIf { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
            request != null
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        settle()
    }

    /** The sizes of the bitmaps the top window draws (an Image's painter). */
    private fun pictures(): List<Size> {
        // A layout node's children (its getChildrenInfo is public; the interface naming it is internal).
        fun LayoutInfo.all(): List<LayoutInfo> =
            listOf(this) + (javaClass.getMethod("getChildrenInfo").invoke(this) as List<*>).flatMap { (it as LayoutInfo).all() }
        return windows().first().first().layoutInfo.all().flatMap { node ->
            node.getModifierInfo().mapNotNull { info ->
                (info.modifier as? InspectableValue)?.inspectableElements?.firstOrNull { it.name == "painter" }?.value as? BitmapPainter
            }
        }.map { it.intrinsicSize }
    }

    /** Taps the first cell showing [text]: the ID card's cells come before the driving licence's, which read the same. */
    private fun tapFirst(text: String) {
        Thread.sleep(350) // the app drops a click within 300 ms of the one before
        var node = windows().first().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        while (SemanticsActions.OnClick !in node.config) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
