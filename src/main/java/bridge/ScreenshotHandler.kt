package bridge

import tw.gov.dordador.imc.newtaipay.MainActivity

/**
 * MainActivity's onScreenshot (kind 0): what runs when a screenshot of the activity is taken.
 * Nothing in the app reacts to a screenshot, so it does nothing.
 */
class ScreenshotHandler(@JvmField val activity: MainActivity, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
