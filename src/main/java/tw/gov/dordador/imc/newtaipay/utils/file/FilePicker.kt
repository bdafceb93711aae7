/*
 * Wraps a callback so that launch() simply invokes the supplied action.
 */
package tw.gov.dordador.imc.newtaipay.utils.file

class FilePicker(private val onLaunch: () -> Unit) {
    fun launch() = onLaunch()
}
