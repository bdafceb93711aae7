/*
 * Resolves camera access as a suspend call that returns a PermissionStatus. Gallery requests, and
 * a camera permission that is already granted, return at once. Otherwise the current activity must
 * be a MainActivity: the call asks through that activity's requestAppPermissions callback and
 * suspends until the callback resumes it. A refusal becomes DeniedPermanently when the system
 * would no longer show a rationale, and plain Denied otherwise.
 */
package tw.gov.dordador.imc.newtaipay.utils.photo

import android.Manifest.permission.CAMERA
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import tw.gov.dordador.imc.newtaipay.MainActivity
import tw.gov.dordador.imc.newtaipay.MainApplication
import tw.gov.dordador.imc.newtaipay.utils.PermissionStatus

open class PhotoPermissionManager {
    /**
     * Only called after a refusal. At that point, no rationale means the user chose not to be
     * asked again.
     */
    private fun isPermanentlyDenied(activity: ComponentActivity): Boolean {
        return !ActivityCompat.shouldShowRequestPermissionRationale(activity, CAMERA)
    }

    suspend fun requestPermission(type: PhotoPermissionType): PermissionStatus {
        if (type == PhotoPermissionType.GALLERY) return PermissionStatus.Granted
        // With no current activity, or one that is not a MainActivity, the result is Denied and
        // nothing is asked.
        val activity = MainApplication.instance.appManager.activity as? MainActivity ?: return PermissionStatus.Denied
        if ((ContextCompat.checkSelfPermission(activity, CAMERA)) == PackageManager.PERMISSION_GRANTED) {
            return PermissionStatus.Granted
        } else {
            return suspendCancellableCoroutine { cont ->
                activity.requestAppPermissions(arrayOf(CAMERA)) { results ->
                    results as Map<*, *>
                    val result = when {
                        // Only a true value counts as granted; a missing key or false falls
                        // through to the denial checks.
                        results[CAMERA] == true -> PermissionStatus.Granted
                        isPermanentlyDenied(activity) -> PermissionStatus.DeniedPermanently
                        else -> PermissionStatus.Denied
                    }
                    // Failures while resuming (e.g. an already resumed continuation) are ignored
                    try {
                        cont.resume(result)
                    } catch (e: Throwable) {
                    }
                }
            }
        }
    }
}
