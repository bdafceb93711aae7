/*
 * Declares a single-callback event contract; its empty companion object gives extension factories
 * a receiver.
 */
package tw.gov.dordador.imc.newtaipay.utils

interface MultipleEventsCutter {
    fun processEvent(event: () -> Unit)

    companion object
}
