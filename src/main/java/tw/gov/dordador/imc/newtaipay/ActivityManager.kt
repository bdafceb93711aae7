/*
 * Keeps a reference to the application's Activity that most recently reached created, started or
 * resumed, using lifecycle callbacks that the constructor registers, so creating an instance
 * starts the tracking. The other callbacks leave the stored reference unchanged.
 */
package tw.gov.dordador.imc.newtaipay

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityManager(application: MainApplication) : Application.ActivityLifecycleCallbacks {

    /**
     * Anyone can read this, but only the callbacks below write it.
     */
    var activity: Activity? = null
        private set

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        this.activity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        this.activity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        this.activity = activity
    }
}
