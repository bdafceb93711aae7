/*
 * Forwards CrashLogger calls to Firebase Crashlytics; logException keeps only the exception's
 * message as a log line, while sendNonFatalException records the whole throwable as a non-fatal
 * report.
 */
package tw.gov.dordador.imc.newtaipay.utils.firebase

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

class AndroidCrashLogger : CrashLogger {
    override fun log(message: String) {
        Firebase.crashlytics.log(message)
    }

    override fun logException(t: Throwable) {
        // 只記錄例外訊息
        Firebase.crashlytics.log(t.message.toString())
    }
    override fun sendNonFatalException(t: Throwable) {
        Firebase.crashlytics.recordException(t)
    }
}
