package app.bridge

import activityresult.ResultListener

import async.PendingContinuation

import outcome.Outcome

import functions.Callback

import tw.gov.dordador.imc.newtaipay.MainActivity

class PermissionResultCallback(val activity: MainActivity, val kind: Int) : ResultListener {
  override fun onResult(result: Any?) {
    val activity = this.activity
    when (kind) {
      0 -> {
        val element = MainActivity.INITIAL_VALUE
        val granted = result as Set<String>
        // An empty lastResult counts as fully granted.
        val containsAll = granted.containsAll(activity.lastResult)
        val t: PendingContinuation<Boolean>? = activity.pendingJob
        if (t != null) {
          t.resumeWith(Outcome(containsAll))
        }
        // Clearing the job means a later result can never resume it a second time.
        activity.pendingJob = null
        return
      }
      else -> {
        val element = MainActivity.INITIAL_VALUE
        val results = result as Map<String, String>
        val element2: Callback<Map<String, String>, Unit>? = activity.permissionCallback
        if (element2 != null) {
          element2.invoke(results)
        }
        // The callback is cleared after one use.
        activity.permissionCallback = null
        return
      }
    }
  }
}
