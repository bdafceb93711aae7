package app.util

/**
 * Results of app.location.requestStoragePermission besides the permission launcher's own result:
 * already granted, or no MainActivity to ask from.
 */
object PermissionGranted

object PermissionUnavailable
