/*
 * Tracks location permission, asks the user for it and reads the device position through the fused
 * location provider. A Compose mutable state holds the last grant result, so UI that reads
 * isPermissionGrantedState recomposes when it changes. The state is seeded at construction and
 * updated by refreshPermissionStatus and requestPermission. Both suspend methods need the current
 * MainActivity from the app manager and fail without it. getCurrentLocation tries a fresh
 * high-accuracy fix under a timeout, then falls back to the provider's cached location.
 */
package tw.gov.dordador.imc.newtaipay.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import tw.gov.dordador.imc.newtaipay.MainActivity
import tw.gov.dordador.imc.newtaipay.MainApplication

class LocationManager {

    /**
     * isPermissionGranted runs during construction, so MainApplication.instance must already be
     * set when this class is created.
     */
    private val permissionGrantedState: MutableState<Boolean> = mutableStateOf(isPermissionGranted())
    private fun setPermissionGrantedState(value: Boolean) { permissionGrantedState.value = value }
    fun isPermissionGrantedState(): Boolean {
        return permissionGrantedState.value
    }
    /**
     * Call this after the user returns from settings, because a grant changed outside
     * requestPermission does not reach the state otherwise.
     */
    fun refreshPermissionStatus() {
        setPermissionGrantedState(isPermissionGranted())
    }
    /**
     * Fine or coarse alone counts as granted, so an approximate-only grant returns true.
     */
    private fun isGranted(activity: Context): Boolean {
        val fineGranted = ContextCompat.checkSelfPermission(
            activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val coarseGranted = ContextCompat.checkSelfPermission(
            activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        return fineGranted || coarseGranted
    }

    /**
     * Only called from the requestPermission callback after a denial; before any request the
     * rationale checks also return false, so an earlier call would report a never-asked permission
     * as permanent.
     */
    private fun isPermanentlyDenied(activity: ComponentActivity): Boolean {
        val showFine = ActivityCompat.shouldShowRequestPermissionRationale(
            activity, Manifest.permission.ACCESS_FINE_LOCATION)
        val showCoarse = ActivityCompat.shouldShowRequestPermissionRationale(
            activity, Manifest.permission.ACCESS_COARSE_LOCATION)
        // 若使用者剛才點拒絕且勾選不再詢問，兩者都會 false
        return !isGranted(activity) && !showFine && !showCoarse
    }

    fun isPermissionGranted(): Boolean {
        return isGranted(MainApplication.instance)
    }
    /**
     * Returns Granted without prompting if already granted, and Denied without touching the state
     * if no MainActivity is current; otherwise suspends until the permission callback resumes it.
     */
    suspend fun requestPermission(): PermissionStatus {
        val activity = MainApplication.instance.appManager.activity
                as? MainActivity ?: return PermissionStatus.Denied
        return if (isGranted(activity)) {
            setPermissionGrantedState(true)
            PermissionStatus.Granted
        } else {
            suspendCancellableCoroutine { cont ->
                activity.requestAppPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                ) { result ->
                    result as Map<*, *>
                    // A missing key compares unequal to true, so it counts as not granted; for
                    // example {FINE=false, COARSE=true} gives granted.
                    val granted =
                        result[Manifest.permission.ACCESS_FINE_LOCATION] == true ||
                                result[Manifest.permission.ACCESS_COARSE_LOCATION] == true
                    setPermissionGrantedState(granted)
                    cont.resume(
                        if (granted) {
                            PermissionStatus.Granted
                        } else {
                            if (isPermanentlyDenied(activity)) PermissionStatus.DeniedPermanently
                            else PermissionStatus.Denied
                        }
                    )
                }
            }
        }
    }

    // Permission is checked manually below
    @SuppressLint("MissingPermission")
    suspend fun getCurrentLocation(timeoutMillis: Long = 100000L): Result<LatLng> {
        // Permission is rechecked here rather than read from the cached state, so a revoked grant
        // fails with PermissionNotGranted.
        val activity = MainApplication.instance.appManager.activity
                as? MainActivity ?: return Result.failure(LocationError.Unknown(null))
        // Lazy, so the client is built only after both early returns pass, at its first use inside
        // the timed request.
        val client by lazy { LocationServices.getFusedLocationProviderClient(activity) }
        val granted =
            ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        if (!granted) return Result.failure(LocationError.PermissionNotGranted)

        // When withTimeoutOrNull expires, invokeOnCancellation cancels this token and stops the
        // pending provider request.
        val cts = CancellationTokenSource()
        // With the default 100000 ms, the fresh fix gets up to 100 seconds; null means the timeout
        // elapsed.
        val first = withTimeoutOrNull(timeoutMillis) {
            suspendCancellableCoroutine<Result<LatLng>> { cont ->
                cont.invokeOnCancellation { cts.cancel() }
                client.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, cts.token)
                    .addOnSuccessListener { loc ->
                        if (loc != null) cont.resume(Result.success(LatLng(loc.latitude, loc.longitude)))
                        else cont.resume(Result.failure(LocationError.Unknown()))
                    }
                    .addOnFailureListener { ex ->
                        cont.resume(Result.failure(LocationError.Unknown(ex)))
                    }
            }
        }
        // A timeout or any failed fresh request falls through to the cached location, which has no
        // timeout of its own; a null cached location is reported as TimedOut even when the fresh
        // request failed for another reason.
        if (first != null && first.isSuccess) return first

        // Fallback
        return suspendCancellableCoroutine { cont ->
            client.lastLocation
                .addOnSuccessListener { loc ->
                    if (loc != null) cont.resume(Result.success(LatLng(loc.latitude, loc.longitude)))
                    else cont.resume(Result.failure(LocationError.TimedOut))
                }
                .addOnFailureListener { ex ->
                    cont.resume(Result.failure(LocationError.Unknown(ex)))
                }
        }
    }
}
