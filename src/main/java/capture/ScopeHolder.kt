package capture

import android.app.Activity
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job

/**
 * Screenshot watching for an activity below API 34: the activity, held weakly, the host that is
 * told of each screenshot, and the job that watches while the activity is started.
 */
class ScopeHolder(activity: Activity, @JvmField val host: Any) {
    @JvmField
    val activityRef = WeakReference(activity)

    @JvmField
    var job: Job? = null
}
