/*
 * Main Compose host that shows App with a root nav controller, asks for runtime permissions at
 * startup, and hands notification intents and matching deep links onward. A suspend function waits
 * on the health-data permission launcher by parking its continuation in pendingJob, next to the
 * requested set in lastResult; the launcher callbacks are given this activity. Screen-capture
 * watching starts in onStart and stops in onStop, with the API level choosing between the platform
 * callback and a coroutine job.
 */
package tw.gov.dordador.imc.newtaipay

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.LocalView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowInsetsControllerCompat
import androidx.health.connect.client.PermissionController
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import base.BaseActivity
import app.bridge.PermissionResultCallback
import app.lambda2.ComposeViewSetup
import bridge.ScreenshotHandler
import app.bridge.NotificationClickListener
import bridge.ScreenCaptureForwarder
import capture.ScopeHolder
import com.sytenix.ArcGISEnvironment
import com.pellalix.kmpnotifier.extensions.onCreateOrOnNewIntent
import com.pellalix.kmpnotifier.notification.NotifierManager
import config.environmentConfig
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.login2.SwitchLambda
import app.coroutines3.SuspendTask

class MainActivity : BaseActivity() {
    // 用於儲存待處理的權限請求回調
    var permissionCallback: ((Any?) -> Any?)? = null

    /**
     * Set only when the content first composes; onNewIntent reads it for matching deep links, so
     * it must be set by then.
     */
    lateinit var navController: NavHostController
    var screenCaptureCallback: ScreenCaptureForwarder? = null

    // Health Connect 相關
    var pendingJob: CancellableContinuation<Result<Boolean>>? = null
    var lastResult: Set<String> = emptySet()

    /**
     * Its job is started in onStart and cancelled in onStop, below API 34 only.
     */
    val scopeHolder = ScopeHolder(this, this)

    /**
     * Registered as a field initializer, which meets the rule that activity-result launchers are
     * registered before the activity reaches STARTED.
     */
    val healthDataPermissionLauncher = registerForActivityResult(
        PermissionController.createRequestPermissionResultContract("com.google.android.apps.healthdata"),
        PermissionResultCallback(this, 0)
    )

    /**
     * Only one request waits at a time. An earlier continuation is cancelled, so its caller gets a
     * CancellationException. Both sets are merged into one launch, and a duplicate collapses: will
     * {A, B} plus doner {B, C} launches {A, B, C}. The call stays suspended until pendingJob is
     * resumed.
     */
    suspend fun requestHealthPermission(
        will: Set<String>,
        doner: Set<String>,
    ): Result<Boolean> = suspendCancellableCoroutine { continuation ->
        pendingJob?.cancel(null)
        pendingJob = continuation
        (will + doner).let {
            lastResult = it
            healthDataPermissionLauncher.launch(it)
        }
    }

    val onScreenshot =
        ScreenshotHandler(this, 0)

    val permissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(), PermissionResultCallback(this, 1)
    )

    /**
     * The callback is stored before launching; a second call made before a result arrives replaces
     * the first callback.
     */
    fun requestAppPermissions(permissions: Array<String>, callback: (Any?) -> Any?) {
        permissionCallback = callback
        permissionsLauncher.launch(permissions)
    }

    /**
     * enableEdgeToEdge runs before super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // 設定狀態列與導覽列樣式: transparent status bar, scrimmed navigation bar, each following
        // the system's dark mode
        enableEdgeToEdge()

        super.onCreate(savedInstanceState)
        val contentWindow = window
        window.decorView
        // Light status bar appearance is requested unconditionally, whatever the dark mode.
        WindowInsetsControllerCompat(contentWindow, contentWindow.decorView).isAppearanceLightStatusBars = true

        // The content (app.core.UiActionLambda's case for MainActivity, as a composable lambda):
        // while composed, the root view drops touches that arrive while another window covers it;
        // then the root nav controller is remembered, kept on the activity and handed to the App.
        val content: @Composable () -> Unit = {
            val view = LocalView.current
            // Keyed on Unit, so a new LocalView does not restart an effect that is already running.
            DisposableEffect(Unit) {
                view.filterTouchesWhenObscured = true
                onDispose { view.filterTouchesWhenObscured = false }
            }
            val navController = rememberNavController()
            // Reassigned on each recomposition; rememberNavController keeps returning the same
            // remembered controller.
            this.navController = navController
            App(navController)
        }
        ComposeViewSetup.setContent(this, composableLambdaInstance(814651781, true, content))

        // 請求必要權限
        val requiredPermissions = mutableListOf<String>()

        // 通知權限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requiredPermissions.add(Manifest.permission.POST_NOTIFICATIONS)
        }

        // With both version checks: API 33 requests notifications and storage, API 34 and above
        // notifications only, and below 33 storage only.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Android 14 以下需要外部儲存讀取權限
            requiredPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        // 如果需要，請求權限
        if (requiredPermissions.isNotEmpty()) {
            // The result goes to SwitchLambda(27) through permissionCallback.
            requestAppPermissions(
                requiredPermissions.toTypedArray(),
                SwitchLambda(27)
            )
        }

        // 監聽通知
        NotifierManager
            .addListener(NotificationClickListener())
        // Handles the launch intent; onNewIntent does the same for intents that arrive later.
        NotifierManager.onCreateOrOnNewIntent(intent)

        // 為 ArcGIS 地圖設定 Application Context
        ArcGISEnvironment.applicationContext = applicationContext
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        NotifierManager.onCreateOrOnNewIntent(intent)

        // 檢查這是否是 Universal Link
        val host = intent.data?.host
        // Only the host is compared, not the scheme; intents with no data, or with another host,
        // skip navigation.
        if (host != null && host == environmentConfig().deepLinkHost) {
            // 交給導航器處理 Universal Links
            navController.handleDeepLink(intent)
        }
    }

    override fun onStart() {
        super.onStart()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // The instance is kept so onStop unregisters the same callback it registered.
            val captureCallback = ScreenCaptureForwarder(this)
            screenCaptureCallback = captureCallback
            registerScreenCaptureCallback(mainExecutor, captureCallback)
        } else {
            // A new Main-dispatcher scope runs SuspendTask; the job is kept in scopeHolder so
            // onStop can cancel it.
            scopeHolder.job = CoroutineScope(Dispatchers.Main).launch(
                block = SuspendTask(scopeHolder, null, 19)
            )
        }
    }

    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            screenCaptureCallback?.let { unregisterScreenCaptureCallback(it) }
            // Cleared so the next onStart registers a fresh callback.
            screenCaptureCallback = null
        } else {
            // The job reference stays set; the next onStart overwrites it.
            scopeHolder.job?.cancel(null)
        }
    }
}
