/*
 * Writes log messages to Android's Log under the tag "[Koin]", mapping DEBUG, INFO and WARNING to
 * their own priorities and everything else to error.
 */
package app.logging2

import android.util.Log
import app.logging.Logger
import app.logging.Level

class KoinLogger(private val mode: Int) : Logger() {
    override fun log(level: Level, msg: String) {
        // Any mode other than 0 drops every message.
        if (mode == 0) {
            when (level) {
                Level.DEBUG -> Log.d(
                    "[Koin]",
                    msg
                )
                Level.INFO -> Log.i(
                    "[Koin]",
                    msg
                )
                Level.WARNING -> Log.w(
                    "[Koin]",
                    msg
                )
                Level.ERROR -> Log.e(
                    "[Koin]",
                    msg
                )
                // NONE and any other level also log at error priority.
                Level.NONE -> Log.e(
                    "[Koin]",
                    msg
                )
                else -> Log.e(
                    "[Koin]",
                    msg
                )
            }
        }
    }
}
