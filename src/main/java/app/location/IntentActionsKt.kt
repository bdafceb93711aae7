/*
 * Holds app-wide helpers: intent launchers for files, app settings, URLs, the dialer, mail and
 * sharing; a download into a FileHolder; date-time helpers tied to the system time zone; Compose
 * lifecycle and touch helpers; and a storage-permission request. Each intent helper goes through
 * startIntent and is launched from the application context. The download builds a fresh client and
 * hands the response to copyToFile with a no-op progress callback and a check that never cancels.
 * The permission request suspends until the activity's callback resumes it.
 */
@file:JvmName("IntentActionsKt")

package app.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.webkit.URLUtil
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.files.FileHolder
import app.util.PermissionGranted
import app.util.PermissionUnavailable
import io.ktor.client.HttpClient
import io.ktor.client.request.prepareGet
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import tw.gov.dordador.imc.newtaipay.MainActivity
import tw.gov.dordador.imc.newtaipay.MainApplication
import tw.gov.dordador.imc.newtaipay.utils.EnvType as AppEnvironment
import tw.gov.dordador.imc.newtaipay.utils.LatLng
import java.io.File
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

fun openFile(path: String) {
    try {
        val message = "open file: $path"
        // 仅在非正式环境输出日志
        if (AppEnvironment.valueOf("PROD") != AppEnvironment.PROD) {
            Log.e("OPEN FILE", message)
        }
        val context = MainApplication.getApplicationInstance()
        val file = File(path)

        // 使用 FileProvider 获取内容 URI
        val contentUri: Uri = FileProvider.getUriForFile(
            context, "${context.applicationContext.packageName}.download.provider", file
        )

        // 根据文件扩展名确定 MIME 类型
        val mimeType = getMimeType(file)

        // 创建一个 Intent 来打开文件
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(contentUri, mimeType)
            // Gives the receiving viewer read access to the content URI, which it could not open
            // otherwise.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        startIntent(context, intent)
    } catch (e: Exception) {

    }
}

val defaultLocation = LatLng(25.012023, 121.465645)

var savedScreenBrightness: Float? = null

var cachedFlag: Boolean = false

/**
 * 格式化小数点
 *
 * @param decimal Double 数据
 * @param decimalPlaces Int 小数点位数
 * @return String
 */
@Suppress("SameParameterValue")
fun formatDecimal(decimal: Double, decimalPlaces: Int): String {
    // The precision is spliced into the pattern, so 2 places turn 3.14159 into "3.14". The default
    // locale decides the decimal separator.
    return String.format(Locale.getDefault(), "%.${decimalPlaces}f", decimal)
}

/**
 * 格式化整数千分位
 */
fun formatThousands(number: Int): String {
    // Grouping follows the default locale, so under English 1234567 becomes "1,234,567".
    return String.format(Locale.getDefault(), "%,d", number)
}

fun openAppSettings() {
    val context = MainApplication.getApplicationInstance()
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        data = Uri.fromParts("package", context.packageName, null)
    }
    startIntent(context, intent)
}

fun openUrl(urlString: String) {
    // Strings that URLUtil rejects are dropped and no intent is sent.
    if (URLUtil.isValidUrl(urlString)) {
        val uri = Uri.parse(urlString)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startIntent(MainApplication.getApplicationInstance(), intent)
    }
}

fun dialPhone(phoneNumber: String) {
    val intent = Intent(Intent.ACTION_DIAL).apply {
        data = Uri.parse("tel:$phoneNumber") // 设置拨打电话的号码
    }
    startIntent(MainApplication.getApplicationInstance(), intent)
}

fun sendEmail(to: String, subject: String, body: String) {
    val context = MainApplication.getApplicationInstance()
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:") // 仅允许邮件应用处理
        putExtra(Intent.EXTRA_EMAIL, arrayOf(to)) // 收件人
        putExtra(Intent.EXTRA_SUBJECT, subject) // 邮件主题
        putExtra(Intent.EXTRA_TEXT, body) // 邮件内容
    }
    val chooser = Intent.createChooser(intent, "")
    startIntent(context, chooser)
}

fun shareText(text: String) {
    val context = MainApplication.getApplicationInstance()
    val intent = Intent(Intent.ACTION_SEND).apply {
        putExtra(Intent.EXTRA_TEXT, text)
        type = "text/plain"
    }
    val chooser = Intent.createChooser(intent, "")
    startIntent(context, chooser)
}

fun startIntent(application: MainApplication, intent: Intent) {
    // Starting an activity from the application context needs the new-task flag. Any launch
    // failure, such as no app able to handle the intent, is discarded.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        application.startActivity(intent)
    } catch (e: Exception) {

    }
}

suspend fun downloadFile(
    url: String,
    fileHolder: FileHolder,
) {
    val progress: (Long, Long?) -> Unit = { _, _ -> }
    val isCancelled: () -> Boolean = { false }
    // The client is created for this download and closed by use only after execute has copied the
    // whole body. Because the copy runs inside execute, the body is streamed rather than loaded
    // into memory first.
    coroutineScope {
        HttpClient {}.use { client ->  // 创建 Ktor Client 实例
            client.prepareGet(url).execute { response ->
                response.copyToFile(fileHolder, isCancelled, progress)  // 复制文件内容到本地
            }
        }
    }
}

fun Modifier.filterTouchesWhenObscured(
    onObscured: () -> Unit
): Modifier = pointerInput(Unit) {
    // Calls onObscured on the first down of every gesture, even one a child has already consumed.
    // It consumes nothing itself, so other handlers still receive the touch.
    awaitEachGesture {
        awaitFirstDown(requireUnconsumed = false)
        onObscured()
    }
}

@OptIn(ExperimentalTime::class)
fun LocalDateTime.toSystemInstant(): Instant {
    val zone = TimeZone.currentSystemDefault()
    return toInstant(zone)
}

@OptIn(ExperimentalTime::class)
fun LocalDateTime.minusDays(days: Long): LocalDateTime {
    val zone = TimeZone.currentSystemDefault()
    // Subtracting calendar days in the system zone keeps the wall-clock time where possible, so
    // 10:00 on the 15th minus 3 days gives 10:00 on the 12th.
    return toInstant(zone).minus(days, DateTimeUnit.DAY, zone).toLocalDateTime(zone)
}

fun LocalDate.Companion.now(): LocalDate {
    return LocalDateTime.now().date
}

@OptIn(ExperimentalTime::class)
fun LocalDateTime.Companion.now(): LocalDateTime {
    // Reads the system clock and converts it in the current default zone, so the result follows
    // any change to the device zone.
    return Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
}

@Composable
fun isInPreview(): Boolean = LocalInspectionMode.current

@Composable
fun LifecycleEffect(
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit,
) {
    // Keyed on the owner, so a new owner gets a fresh observer and the old one is removed. Leaving
    // composition also removes it.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { source, event -> onEvent(source, event) }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

@SuppressLint("ComposableNaming")
@Composable
fun openFileManagerForActivity() {
    val activity = MainApplication.getApplicationInstance().appManager.activity
    // The activity is read at composition. On each lifecycle event, a non-null activity gets a
    // write-storage permission check.
    LifecycleEffect { _, _ ->
        if (activity != null) {
            // 检查权限
            ContextCompat.checkSelfPermission(
                activity, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }
}

suspend fun requestStoragePermission(): Any {
    val activity = MainApplication.getApplicationInstance().appManager.activity
    // When the app manager holds no MainActivity, returns PermissionUnavailable without asking.
    val mainActivity = activity as? MainActivity ?: return PermissionUnavailable
    if (ContextCompat.checkSelfPermission(
            mainActivity,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, // 使用 ContextCompat.checkSelfPermission 检查当前权限状态，这是判断权限是否已被授予的方法。
        ) == PackageManager.PERMISSION_GRANTED // 判断权限状态是否是已经授予
    ) {
        // 已授予权限
        return PermissionGranted
    }
    // 请求权限
    return suspendCancellableCoroutine<Any> { coroutine ->
        mainActivity.requestAppPermissions(
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) { result ->
            coroutine.resume(result as Any)
        }
    }
}

/**
 * 获取 MIME 类型
 * @param file File
 * @return String
 */
fun getMimeType(file: File): String {
    // Matching ignores case, so "Report.PDF" gives application/pdf. Unknown or missing extensions
    // fall back to the wildcard type.
    return when (file.extension.lowercase(Locale.ROOT)) {
        "pdf" -> "application/pdf"
        "txt" -> "text/plain"
        "jpg", "jpeg" -> "image/jpeg"
        "png" -> "image/png"
        "gif" -> "image/gif"
        "mp4" -> "video/mp4"
        "zip" -> "application/zip"
        else -> "*/*"
    }
}
