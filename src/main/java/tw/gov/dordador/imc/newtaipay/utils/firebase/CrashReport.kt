/*
 * Reports a caught exception locally through AppLogger, and also through CrashReporting.
 */
package tw.gov.dordador.imc.newtaipay.utils.firebase

import tw.gov.dordador.imc.newtaipay.utils.AppLogger

object  CrashReport {

    fun sendException(data: String, throwable: Throwable) {
        AppLogger.e(
            this::class.simpleName.orEmpty(),
            data + throwable
        )
        // Crashlytics log
        CrashReporting.log(data)
        // The data string goes in as a log line before the non-fatal report is sent.
        CrashReporting.sendNonFatalException(throwable)
    }
}
