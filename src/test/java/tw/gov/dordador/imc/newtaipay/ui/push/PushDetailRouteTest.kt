package tw.gov.dordador.imc.newtaipay.ui.push

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.image_push
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tw.gov.dordador.imc.newtaipay.CityStandInRule
import tw.gov.dordador.imc.newtaipay.at
import tw.gov.dordador.imc.newtaipay.scrollTo
import tw.gov.dordador.imc.newtaipay.served
import tw.gov.dordador.imc.newtaipay.shows
import tw.gov.dordador.imc.newtaipay.signedInMain
import tw.gov.dordador.imc.newtaipay.str
import tw.gov.dordador.imc.newtaipay.tap
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/** A notification's cell tapped in the list (Push) opens it (PushDetail), which marks it read on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PushDetailRouteTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun tappedNotificationShowsItsDetailAndIsRead() {
        val activity = signedInMain()
        tap(str(Res.string.image_push))
        activity.at<RootRoute.Push>()
        scrollTo("系統維護公告")
        tap("系統維護公告")
        activity.at<RootRoute.PushDetail>()
        shows("系統公告", "本週日凌晨 2 時至 4 時系統維護。", "詳細內容")
        // PushDetailViewModel fetches the notification and, for a signed-in member, marks it read.
        assertTrue(served("GET /ntpc/notifications/1") && served("PUT /ntpc/notifications"))
    }
}
