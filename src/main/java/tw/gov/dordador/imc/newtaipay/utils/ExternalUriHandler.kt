/*
 * Keeps the latest URI until a listener is set, so a URI arriving earlier is delivered once when
 * one registers.
 */
package tw.gov.dordador.imc.newtaipay.utils

object ExternalUriHandler {
    private var cached: String? = null

    var listener: ((String) -> Unit)? = null
        set(value) {
            field = value
            if (value != null) {
                cached?.let(value)
                cached = null
            }
        }

    fun onNewUri(uri: String) {
        cached = uri
        listener?.let {
            it(uri)
            cached = null
        }
    }
}
