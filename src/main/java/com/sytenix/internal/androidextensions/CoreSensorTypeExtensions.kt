/*
 * Checks whether the runtime permissions a sensor type needs are granted and reports the outcome
 * as a Kotlin Result. checkPermissions asks getPermissionsWithState for a map from permission name
 * to granted flag, which one per-sensor Context helper builds with checkSelfPermission. Any false
 * entry turns into a failure whose message lists the denied names, and sensor types without a
 * helper get an empty map and therefore succeed.
 */
package com.sytenix.internal.androidextensions

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.ACCESS_WIFI_STATE
import android.Manifest.permission.BLUETOOTH
import android.Manifest.permission.BLUETOOTH_ADMIN
import android.Manifest.permission.BLUETOOTH_SCAN
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.sytenix.internal.jni.CoreSensorType

/**
 * Checks that this [CoreSensorType] has the necessary permissions granted by the user.
 * If not, then a failure result is returned that describes which permissions have not been granted.
 */
public fun CoreSensorType.checkPermissions(applicationContext: Context): Result<Unit> {
    val permissionsWithState = getPermissionsWithState(applicationContext)
    // An empty map holds no false value, so it passes; for example, GPS on API 31 with fine
    // granted and coarse denied gives {FINE=true, COARSE=false} and fails.
    var hasAllPermissions = !permissionsWithState.containsValue(false)

    if (!hasAllPermissions) {
        // Emit a failure encapsulating the message as an IllegalStateException.
        val message = getMissingPermissionsErrorMessage(permissionsWithState)
        // Callers read the message through the exception, for example via exceptionOrNull().
        return Result.failure(
            IllegalStateException(message)
        )
    }
    return Result.success(Unit)
}

/**
 * Builds and returns an error message describing the permissions that have not been granted based on the provided list.
 */
private fun getMissingPermissionsErrorMessage(permissionsWithState: Map<String, Boolean>): String {
    // Only denied entries survive the filter, and their order follows HashMap iteration, so it is
    // not fixed; for example "Missing permissions: android.permission.BLUETOOTH,
    // android.permission.BLUETOOTH_SCAN".
    var permissionsMissing = permissionsWithState.filterValues { !it }.keys.joinToString(", ")
    permissionsMissing = "Missing permissions: $permissionsMissing"
    return permissionsMissing
}

private fun CoreSensorType.getPermissionsWithState(applicationContext: Context): Map<String, Boolean> {
    // Sensor types other than these three map to an empty map and so always pass checkPermissions.
    return when (this) {
        CoreSensorType.GPS -> applicationContext.necessaryGNSSPermissionsWithState()
        CoreSensorType.IBEACON -> applicationContext.necessaryBLEPermissionsWithState()
        CoreSensorType.WIFI -> applicationContext.necessaryWiFiPermissionsWithState()
        else -> HashMap()
    }
}

/**
 * Fine location, BLUETOOTH and BLUETOOTH_ADMIN are checked on every API level.
 */
private fun Context.necessaryBLEPermissionsWithState(): Map<String, Boolean> {
    val permissionResult = HashMap<String, Boolean>()

    permissionResult[ACCESS_FINE_LOCATION] =
        this.checkSelfPermission(ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
    permissionResult[BLUETOOTH] =
        this.checkSelfPermission(BLUETOOTH) == PackageManager.PERMISSION_GRANTED
    permissionResult[BLUETOOTH_ADMIN] =
        this.checkSelfPermission(BLUETOOTH_ADMIN) == PackageManager.PERMISSION_GRANTED

    // From API 31 coarse location and BLUETOOTH_SCAN are added as well, so the map holds five
    // entries there and three below it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        permissionResult[ACCESS_COARSE_LOCATION] =
            this.checkSelfPermission(ACCESS_COARSE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED
        permissionResult[BLUETOOTH_SCAN] =
            this.checkSelfPermission(BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
    }

    return permissionResult
}

/**
 * Fine location is always checked, and coarse location only from API 31 on.
 */
private fun Context.necessaryGNSSPermissionsWithState(): Map<String, Boolean> {
    val permissionResult = HashMap<String, Boolean>()

    permissionResult[ACCESS_FINE_LOCATION] =
        this.checkSelfPermission(ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        permissionResult[ACCESS_COARSE_LOCATION] =
            this.checkSelfPermission(ACCESS_COARSE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED
    }

    return permissionResult
}

/**
 * Fine location and Wi-Fi state are always checked, and coarse location only from API 31 on.
 */
private fun Context.necessaryWiFiPermissionsWithState(): Map<String, Boolean> {
    val permissionResult = HashMap<String, Boolean>()

    permissionResult[ACCESS_FINE_LOCATION] =
        this.checkSelfPermission(ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
    permissionResult[ACCESS_WIFI_STATE] =
        this.checkSelfPermission(ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        permissionResult[ACCESS_COARSE_LOCATION] =
            this.checkSelfPermission(ACCESS_COARSE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED
    }

    return permissionResult
}
