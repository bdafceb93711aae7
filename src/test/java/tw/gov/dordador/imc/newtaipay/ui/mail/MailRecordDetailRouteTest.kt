package tw.gov.dordador.imc.newtaipay.ui.mail

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.home_big_btn_mail
import briraren.composeapp.generated.resources.mail_record
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tw.gov.dordador.imc.newtaipay.CityStandIn
import tw.gov.dordador.imc.newtaipay.CityStandInRule
import tw.gov.dordador.imc.newtaipay.at
import tw.gov.dordador.imc.newtaipay.model.ApplyMailUUIDRequest
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.served
import tw.gov.dordador.imc.newtaipay.shows
import tw.gov.dordador.imc.newtaipay.signedInMain
import tw.gov.dordador.imc.newtaipay.str
import tw.gov.dordador.imc.newtaipay.tap
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/**
 * A letter the member sent to the mayor's mailbox (through the app's case request): its record opens
 * its detail (MailRecordDetail) from the stand-in. An attachment (MediaWebView) needs the app's
 * upload, whose ParcelFileDescriptor needs java.io opened to Robolectric (surefire argLine), see
 * /work/notes/tests/pending-routesa2/MailRecordDetailRouteTest.kt.
 */
@RunWith(RobolectricTestRunner::class)
class MailRecordDetailRouteTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun sentLettersRecordShowsItsDetail() {
        CityStandIn.signIn()
        val sent = runBlocking {
            Api.mailRepo.applyMail(ApplyMailUUIDRequest(2, "人行道違停", "機車停在人行道上。", "王大明", "A123456789", null,
                "0912345678", null, "daming@example.org", "新北市板橋區中山路一段 161 號"))
        }
        assertTrue(sent is ApiResult.Success)

        val activity = signedInMain()
        tap(str(Res.string.home_big_btn_mail))
        activity.at<RootRoute.Mail>()
        tap(str(Res.string.mail_record))
        activity.at<RootRoute.MailRecord>()
        tap("人行道違停")
        activity.at<RootRoute.MailRecordDetail>()
        shows("人行道違停", "機車停在人行道上。")
        assertTrue(served("GET /ntpc/cases/"))
    }
}
