package tw.gov.dordador.imc.newtaipay.utils

/**
 * Represents the status of a permission request.
 */
sealed class PermissionStatus {
    /**
     * The permission has been granted.
     */
    data object Granted : PermissionStatus()

    /**
     * The permission has been denied, but can be requested again.
     */
    data object Denied : PermissionStatus()

    /**
     * The permission has been denied permanently.
     */
    data object DeniedPermanently : PermissionStatus()
}
