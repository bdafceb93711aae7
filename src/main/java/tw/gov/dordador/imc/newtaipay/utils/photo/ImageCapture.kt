/*
 * Wraps a capture action so callers can start it through launch.
 */
package tw.gov.dordador.imc.newtaipay.utils.photo

class ImageCapture(private val onLaunch: () -> Unit) {
    fun launch() = onLaunch()
}
