package app.coroutines3

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import app.flow2.Dispatcher
import capture.ScopeHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlin.coroutines.Continuation

/**
 * Kind 19: while it runs, every image that MediaStore reports goes to Dispatcher(holder, 11), which
 * tells the holder's host when the image is a screenshot. The observer is removed when the job is
 * cancelled.
 */
class SuspendTask(
    @JvmField val holder: ScopeHolder,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activity = holder.activityRef.get() ?: return
        callbackFlow<Uri> {
            val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
                override fun onChange(selfChange: Boolean, uri: Uri?) {
                    if (uri != null) trySend(uri)
                }
            }
            activity.contentResolver.registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer
            )
            awaitClose { activity.contentResolver.unregisterContentObserver(observer) }
        }.collect(Dispatcher(holder, 11))
    }
}
