/*
 * Returns a permission result to MainActivity. Kind 0 resumes the pending continuation with
 * whether the granted set contains every name in lastResult, and any other kind passes the result
 * map to permissionCallback.
 */
package app.bridge

import androidx.activity.result.ActivityResultCallback
import kotlinx.coroutines.CancellableContinuation
import tw.gov.dordador.imc.newtaipay.MainActivity

class PermissionResultCallback<O>(val activity: MainActivity, val kind: Int) : ActivityResultCallback<O> {
  override fun onActivityResult(result: O) {
    when (kind) {
      0 -> {
        val granted = result as Set<String>
        val containsAll = granted.containsAll(activity.lastResult)
        val pendingJob: CancellableContinuation<Result<Boolean>>? = activity.pendingJob
        if (pendingJob != null) {
          pendingJob.resumeWith(Result.success(Result.success(containsAll)))
        }
        // The waiter is cleared after each result, so a later result with no new waiter resumes
        // nothing.
        activity.pendingJob = null
        return
      }
      else -> {
        val results = result as Map<String, String>
        val callback: ((Any?) -> Any?)? = activity.permissionCallback
        if (callback != null) {
          callback.invoke(results)
        }
        activity.permissionCallback = null
        return
      }
    }
  }
}
