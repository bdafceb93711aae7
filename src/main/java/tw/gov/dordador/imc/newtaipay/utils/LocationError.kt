/*
 * Location failures as exceptions; only Unknown carries a cause, and the two objects never do.
 */
package tw.gov.dordador.imc.newtaipay.utils

/**
 * Why getCurrentLocation gave no position.
 */
sealed class LocationError(cause: Throwable? = null) : Exception(cause) {
    data object PermissionNotGranted : LocationError()
    data object TimedOut : LocationError()
    class Unknown(cause: Throwable? = null) : LocationError(cause)
}
