/*
 * Acts as a click callback that keeps the shared expanded state and calls the toggle extension on
 * it each time it runs.
 */
package tw.gov.dordador.imc.newtaipay.ui.pet.info

import androidx.compose.runtime.MutableState
import tw.gov.dordador.imc.newtaipay.utils.toggle

private class PetInfoToggle(
    private val isExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isExpanded.toggle()
    }
}
