package bridge

import android.app.Activity
import tw.gov.dordador.imc.newtaipay.MainActivity

/**
 * MainActivity's screen-capture callback (API 34+): each capture goes to the activity's
 * onScreenshot.
 */
class ScreenCaptureForwarder(@JvmField val activity: MainActivity) : Activity.ScreenCaptureCallback {
    override fun onScreenCaptured() {
        activity.onScreenshot.invoke()
    }
}
