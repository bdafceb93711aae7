/*
 * Holds a launch action and runs it when launch is called.
 */
package tw.gov.dordador.imc.newtaipay.utils.photo

class MediaPicker(private val onLaunch: () -> Unit) {
    fun launch() = onLaunch()
}
