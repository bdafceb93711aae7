/*
 * Reads and adjusts the brightness of the current MainActivity window, and can save a level to put
 * back later. Each call does nothing, or falls back to 0.5, when the app's current activity is not
 * a MainActivity. Call saveCurrentBrightness before setBrightness; restoring before any save
 * changes nothing.
 */
package tw.gov.dordador.imc.newtaipay.utils

import android.provider.Settings
import tw.gov.dordador.imc.newtaipay.MainActivity
import tw.gov.dordador.imc.newtaipay.MainApplication

/**
 * 螢幕亮度控制器
 */
object ScreenBrightnessController {
    /**
     * Null until saveCurrentBrightness runs.
     */
    private var originalBrightness: Float? = null

    /**
     * 設定螢幕亮度
     * @param level 亮度值 0.0~1.0
     */
    fun setBrightness(level: Float) {
        (MainApplication.instance.appManager.activity as? MainActivity)?.let { act ->
            val lp = act.window.attributes
            // Out-of-range input is clamped, so 1.4 becomes 1.0 and -0.2 becomes 0.0.
            lp.screenBrightness = level.coerceIn(0f, 1f)
            act.window.attributes = lp
        }
    }

    /**
     * 取得目前亮度
     * @return 亮度值 0.0~1.0
     */
    val brightness: Float
        get() = (MainApplication.instance.appManager.activity as? MainActivity)?.let { act ->
            val cur = act.window.attributes.screenBrightness
            // A negative window value means the window sets no level, so the system setting
            // (0–255) is scaled instead. For example, the default of 128 gives about 0.502.
            if (cur >= 0) {
                cur
            } else {
                val sysVal = Settings.System.getInt(
                    act.contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS,
                    128
                )
                sysVal / 255f
            }
        } ?: 0.5f

    fun saveCurrentBrightness() {
        originalBrightness = brightness
    }

    fun restoreBrightness() {
        originalBrightness?.let { setBrightness(it) }
    }
}
