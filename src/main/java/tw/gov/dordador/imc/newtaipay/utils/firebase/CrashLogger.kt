/*
 * Declares the three calls that CrashReporting forwards to whichever implementation is installed.
 */
package tw.gov.dordador.imc.newtaipay.utils.firebase

interface CrashLogger {
    fun log(message: String)
    fun logException(t: Throwable)
    fun sendNonFatalException(t: Throwable)
}
