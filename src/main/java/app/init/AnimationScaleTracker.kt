/*
 * Scales a session timer's duration by a configured factor and undoes that scaling when the first
 * activity starts. registerCallbacks must run first: it subscribes to activity lifecycle events
 * and applies the scaled duration. The next onActivityStarted calls unregisterCallbacks, which
 * removes the subscription and writes back the unscaled duration. Both steps reach the session
 * through the holder's weak reference and read the timer's duration under its lock.
 */
package app.init

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.session.ConfigKeys
import app.session.SessionState
import app.tracking.SessionHolder
import java.lang.ref.WeakReference

/**
 * Scales the session timer while registered and restores it once an activity is started.
 */
class AnimationScaleTracker(
    val holder: SessionHolder,
    config: SessionState,
) : Application.ActivityLifecycleCallbacks {

    /**
     * Read once at construction; a missing key gives 1.0, and a non-numeric value throws
     * ClassCastException here. A scale of exactly 1.0 makes register and unregister do nothing at
     * all.
     */
    val scale: Double =
        ((config.request.options.parameters.values[ConfigKeys.ANIMATION_SCALE] ?: 1.0) as Number).toDouble()

    fun registerCallbacks(context: Context) {
        if (scale != 1.0) {
            val application = context.applicationContext as Application
            application.registerActivityLifecycleCallbacks(this)
            // The session may already be collected, so get() can yield null; the cast also throws
            // if sessionRef is not a WeakReference.
            val session = (holder.sessionRef as WeakReference<*>).get() as SessionState?
            if (session == null) {
                // Callbacks stay registered on this early return, so a later activity start still
                // runs the unregister path.
                holder.onSessionCleared()
                return
            }
            val timer = session.timer() ?: return
            // Only the read of the duration is locked; adjust runs after the lock is released.
            val duration = synchronized(timer.lock) { timer.state.duration }
            // Example: scale 0.5 and a duration of 2000 give adjust(1000); the fractional part of
            // the product is dropped by toLong.
            timer.adjust((scale * duration).toLong())
        }
    }

    fun unregisterCallbacks(context: Context) {
        if (scale != 1.0) {
            val application = context.applicationContext as Application
            application.unregisterActivityLifecycleCallbacks(this)
            val session = (holder.sessionRef as WeakReference<*>).get() as SessionState?
            if (session == null) {
                holder.onSessionCleared()
                return
            }
            val timer = session.timer() ?: return
            val duration = synchronized(timer.lock) { timer.state.duration }
            // Passes the duration from the timer state unmultiplied, so the scale factor is not
            // applied here.
            timer.adjust(duration)
        }
    }

    /**
     * The first started activity ends the tracking, because unregistering removes this object from
     * further lifecycle events.
     */
    override fun onActivityStarted(activity: Activity) {
        unregisterCallbacks(activity)
    }

    /**
     * The remaining lifecycle events are ignored.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
