/*
 * Launch activity that installs a splash host (SplashScreenCompat, a SessionHost subtype, on
 * Android 12 and later, a plain SessionHost before that), sets its keep-on-screen condition,
 * starts MainActivity with the extras this activity received, and after 500 ms posts a
 * HapticFeedbackRunnable on the main looper.
 */
package tw.gov.dordador.imc.newtaipay

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.bridge.ActionDispatcher
import app.notification.HapticFeedbackRunnable
import splash.SessionHost
import splashcompat.SplashScreenCompat

class GreetingActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        val splashScreen: SessionHost = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            SplashScreenCompat(this)
        } else {
            SessionHost(this)
        }
        // install is called before super.onCreate, and the keep-on-screen condition is set only
        // afterwards.
        splashScreen.install()
        super.onCreate(savedInstanceState)

        splashScreen.setKeepOnScreenCondition(ActionDispatcher(0))

        // 啟動 MainActivity
        val mainIntent = Intent(this, MainActivity::class.java).apply {
            // 帶入原本接收到的 Intent 資訊
            putExtras(intent)
        }

        // 直接啟動 MainActivity
        startActivity(mainIntent)

        // 延遲 500ms 後執行
        Handler(Looper.getMainLooper()).postDelayed(HapticFeedbackRunnable(this, 23), 500)
    }
}
