/*
 * Prepares a sent letter with a video by calling UploadFile and Api.mailRepo directly. It then
 * walks the screens from home through the mail record to the letter's detail and its video.
 * DeviceMedia stands in for the media store under the authority "device.media". The final checks
 * compare the address the media web view loaded, and the bytes served there, with the local file.
 */
package tw.gov.dordador.imc.newtaipay.ui.mail

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.home_big_btn_mail
import briraren.composeapp.generated.resources.mail_record
import briraren.composeapp.generated.resources.video_attachment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tw.gov.dordador.imc.newtaipay.CityStandIn
import tw.gov.dordador.imc.newtaipay.CityStandInRule
import tw.gov.dordador.imc.newtaipay.at
import tw.gov.dordador.imc.newtaipay.loadedUrl
import tw.gov.dordador.imc.newtaipay.model.ApplyMailUUIDRequest
import tw.gov.dordador.imc.newtaipay.model.UploadFeature
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.upload.UploadFile
import tw.gov.dordador.imc.newtaipay.network.upload.UploadResult
import tw.gov.dordador.imc.newtaipay.served
import tw.gov.dordador.imc.newtaipay.shows
import tw.gov.dordador.imc.newtaipay.signedInMain
import tw.gov.dordador.imc.newtaipay.str
import tw.gov.dordador.imc.newtaipay.tap
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.photo.MediaFile
import tw.gov.dordador.imc.newtaipay.utils.photo.MediaType
import java.io.File
import java.net.URI

/**
 * A letter the member sent to the mayor's mailbox with a video (sent through the app's upload and
 * case requests): its record opens its detail (MailRecordDetail), and the video tile opens the
 * attachment in the media web view (MediaWebView), which loads the file as the stand-in keeps it.
 */
@RunWith(RobolectricTestRunner::class)
class MailRecordDetailRouteTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    /** The device's media store, as the photo picker hands its files to the app. */
    class DeviceMedia : ContentProvider() {
        // The file is named by the URI's last segment in the cache dir. It is written only if
        // missing, with 4096 bytes counting 0 to 255 and wrapping (index 256 becomes 0), so every
        // call sees the same content.
        private fun file(uri: Uri) = File(context!!.cacheDir, uri.lastPathSegment!!).apply { if (!exists()) writeBytes(ByteArray(4096) { it.toByte() }) }
        override fun onCreate() = true
        // Every URI is reported as video/mp4, whatever its name.
        override fun getType(uri: Uri) = "video/mp4"
        // Returns one row with the display name and the file's length; for letter.mp4 that is
        // letter.mp4 and 4096.
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(uri.lastPathSegment, file(uri).length())) }
        // Opens read-only and creates the file on first use, just as query does.
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)
        // Writes are not supported: insert returns null, and delete and update report zero rows.
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun sentLettersRecordShowsItsDetailAndItsVideo() {
        CityStandIn.signIn()
        // The authority registered here must match the host of the content URI on the next line.
        Robolectric.setupContentProvider(DeviceMedia::class.java, "device.media")
        val video = MediaFile("content://device.media/letter.mp4", MediaType.VIDEO)
        // The cast throws if the upload did not succeed, stopping the test here rather than later
        // in the UI.
        val uuid = (runBlocking { UploadFile.upload(video, UploadFeature.cases) } as UploadResult.Success).data.uuid
        val sent = runBlocking {
            // The uploaded uuid is the letter's only attachment, which links the video to this
            // case.
            Api.mailRepo.applyMail(ApplyMailUUIDRequest(2, "人行道違停", "機車停在人行道上。", "王大明", "A123456789", null,
                "0912345678", null, "daming@example.org", "新北市板橋區中山路一段 161 號", listOf(uuid)))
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

        tap(str(Res.string.video_attachment))
        activity.at<RootRoute.MediaWebView>()
        val url = activity.loadedUrl()
        assertEquals(CityStandIn.baseUrl + "__upload/$uuid/letter.mp4", url)
        // What the page shows is the video as uploaded, its parts put together again.
        assertArrayEquals(File(activity.cacheDir, "letter.mp4").readBytes(), URI(url).toURL().readBytes())
    }
}
