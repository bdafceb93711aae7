/*
 * Forwards each call to the settable logger; until logger is assigned, every call is silently
 * dropped.
 */
package tw.gov.dordador.imc.newtaipay.utils.firebase

object CrashReporting {
    var logger: CrashLogger? = null

    fun log(message: String) {
        logger?.log(message)
    }

    fun logException(t: Throwable) {
        logger?.logException(t)
    }

    fun sendNonFatalException(t: Throwable) {
        logger?.sendNonFatalException(t)
    }
}
