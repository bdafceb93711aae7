package tw.gov.dordador.imc.newtaipay.utils

import android.util.Log

/**
 * The app's log: error and info lines under a tag.
 */
object AppLogger {
    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }

    fun i(tag: String, message: String) {
        Log.i(tag, message)
    }
}
