/*
 * Wraps location permission checks, permission requests and one-shot current-location lookups for
 * the foreground MainActivity. getLocation delegates to locateWithTimeout, which needs a tracked
 * MainActivity and a granted fine or coarse permission. It then bridges a fused-location request
 * into a coroutine bounded by a timeout and maps the fix into a LocationSnapshot.
 * requestPermission shows the system prompt only when neither permission is held and keeps the
 * observable hasPermission state in sync. Failures come back as Result failures or as a
 * LocationPermissionResult value.
 */
package app.location

import android.content.Context
import android.location.Location
import android.os.Build
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import app.bridge.ScanResultDefinitions
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import tw.gov.dordador.imc.newtaipay.MainActivity

class LocationPermissionHelper {

    /**
     * Seeded once from the application's permission state at construction; within this class only
     * requestPermission updates it afterwards.
     */
    val hasPermission = mutableStateOf(ScanResultDefinitions.getApplicationInstance().hasLocationPermission())

    companion object {
        fun Context.hasLocationPermission(): Boolean {
            // A result of 0 is PackageManager.PERMISSION_GRANTED, and holding either fine or
            // coarse access counts as having permission.
            val fine = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0
            val coarse = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0
            return fine || coarse
        }

        private fun Location.toSnapshot(): LocationSnapshot {
            // Android S and later expose isMock, while older versions fall back to the deprecated
            // isFromMockProvider; either flag marks the snapshot as Mocked.
            val isMocked = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                this.isMock
            } else {
                @Suppress("DEPRECATION")
                this.isFromMockProvider
            }
            return LocationSnapshot(
                latLng = LatLng2(latitude, longitude),
                trust = if (isMocked) LocationSourceType.Mocked else LocationSourceType.Trusted,
            )
        }
    }

    private suspend fun locateWithTimeout(timeoutMs: Long): Result<LocationSnapshot> {
        // Without a current MainActivity there is nothing to bind the location client to, so the
        // call fails with a LocationFailureException that has no cause.
        val activity = ScanResultDefinitions.getApplicationInstance()
            .activityTracker().current as? MainActivity
            ?: return Result.failure(LocationFailureException(null))
        // Created lazily, so no client is built when the permission check below fails.
        val client by lazy { LocationServices.getFusedLocationProviderClient(activity) }

        val granted =
            ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == 0 ||
                    ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") == 0
        if (!granted) {
            return Result.failure(PermissionNotGrantedException.PERMISSION_NOT_GRANTED)
        }

        // The token lets invokeOnCancellation stop the pending request when the timeout or the
        // caller cancels the wait.
        val cts = CancellationTokenSource()
        // withTimeoutOrNull yields null when timeoutMs elapses first, and the elvis at the end
        // turns that into LocationTimeoutException.TIMED_OUT; for example, timeoutMs 5000 with no
        // fix after 5 s gives that failure.
        return withTimeoutOrNull(timeoutMs.toDuration(DurationUnit.MILLISECONDS)) {
            suspendCancellableCoroutine<Result<LocationSnapshot>> { cont ->
                client.getCurrentLocation(
                    Priority.PRIORITY_HIGH_ACCURACY,
                    cts.token
                )
                    .addOnSuccessListener { location: Location? ->
                        if (cont.isActive) {
                            // The isActive guard stops a late callback from resuming after a
                            // timeout has cancelled the wait. A null location is reported as a
                            // LocationFailureException with a null cause.
                            cont.resume(
                                if (location != null) Result.success(location.toSnapshot())
                                else Result.failure(
                                    LocationFailureException(null)
                                )
                            )
                        }
                    }
                    .addOnFailureListener { e: Exception ->
                        if (cont.isActive) {
                            // Any failure from the location request is reported as a
                            // LocationFailureException carrying the original exception.
                            cont.resume(Result.failure(LocationFailureException(e)))
                        }
                    }

                cont.invokeOnCancellation {
                    cts.cancel()
                }
            }
        } ?: Result.failure(LocationTimeoutException.TIMED_OUT)
    }

    /**
     * Obtain the user's current location within a timeout window.
     *
     * Returns a failure when there is no activity, no location permission,
     * or no location within [timeoutMs].
     */
    suspend fun getLocation(timeoutMs: Long): Result<LatLng2> = locateWithTimeout(timeoutMs).map { snapshot ->
        snapshot.latLng
    }

    /**
     * Returns Unavailable without a MainActivity and Granted at once when either permission is
     * already held; otherwise it suspends until the activity's permission callback runs.
     */
    suspend fun requestPermission(): LocationPermissionResult {
        val activity = ScanResultDefinitions.getApplicationInstance()
            .activityTracker().current as? MainActivity
            ?: return LocationPermissionResult.Unavailable

        if (activity.hasLocationPermission()) {
            hasPermission.value = true
            return LocationPermissionResult.Granted
        }

        return suspendCancellableCoroutine { cont ->
            activity.requestAppPermissions(
                arrayOf(
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION"
                )
            ) {
                // Permission is re-read from the activity after the prompt, so granting only
                // coarse access still yields Granted.
                val granted = activity.hasLocationPermission()
                hasPermission.value = granted
                cont.resume(
                    if (granted) LocationPermissionResult.Granted else LocationPermissionResult.Denied
                )
            }
        }
    }
}
