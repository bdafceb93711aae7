package tw.gov.dordador.imc.newtaipay.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.MediaStore
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import androidx.compose.runtime.Composable
import androidx.health.connect.client.HealthConnectClient
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tw.gov.dordador.imc.newtaipay.MainApplication
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog

/*
 * The phone, mail, share, file, map and settings intents the screens start. The first ones are done
 * by the functions of app.location.IntentActionsKt.
 */

fun openPhoneApp(phone: String) = app.location.dialPhone(phone)

fun sendEmail(to: String, subject: String, body: String) = app.location.sendEmail(to, subject, body)

fun shareText(text: String) = app.location.shareText(text)

fun openFile(path: String) = app.location.openFile(path)

fun openAppSetting() = app.location.openAppSettings()

@Composable
fun isPreview(): Boolean = app.location.isInPreview()

fun String.isValidUrl(): Boolean = URLUtil.isValidUrl(this)

/**
 * Closes the soft keyboard of the current activity's window; without an activity nothing happens.
 */
fun hideKeyboard() {
    val view = MainApplication.instance.appManager.activity?.window?.decorView ?: return
    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Shows the address in Google Maps (the app, or the browser without it); the dialog is not needed
 * for that on Android.
 */
fun openMap(address: String, dialog: CustomDialog?) =
    openBrowser("https://www.google.com/maps/search/?api=1&query=" + Uri.encode(address))

/**
 * Driving directions to the point in Google Maps; the dialog is not needed for that on Android.
 */
fun openDirection(latLng: LatLng, dialog: CustomDialog?) =
    openBrowser("https://www.google.com/maps/dir/?api=1&destination=${latLng.latitude},${latLng.longitude}&travelmode=driving")

/**
 * Health Connect's settings when it is available, else its store page.
 */
fun openHealthPermissionSetting() {
    val context = MainApplication.instance
    if (HealthConnectClient.getSdkStatus(context) == HealthConnectClient.SDK_AVAILABLE) {
        context.tryStartActivity(Intent(HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS))
    } else {
        openBrowser("https://play.google.com/store/apps/details?id=com.google.android.apps.healthdata")
    }
}

/**
 * One 100 ms pulse at default strength, e.g. for an accepted scan.
 */
fun triggerVibrationOnce() {
    val context: Context = MainApplication.instance
    val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
    } else {
        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }
    vibrator.vibrate(VibrationEffect.createOneShot(100L, VibrationEffect.DEFAULT_AMPLITUDE))
}

/**
 * Saves the image bytes as Pictures/[fileName].jpg (through MediaStore from Android 10, else as a
 * file that the media scanner then lists); false when it could not be written.
 */
suspend fun saveImageToGallery(bytes: ByteArray, fileName: String): Boolean = withContext(Dispatchers.IO) {
    try {
        val context = MainApplication.instance
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
            val file = File(dir, "$fileName.jpg")
            file.writeBytes(bytes)
            MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf("image/jpeg"), null)
            true
        } else {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "$fileName.jpg")
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            uri != null && context.contentResolver.openOutputStream(uri)?.use { it.write(bytes) } != null
        }
    } catch (e: Exception) {
        false
    }
}
