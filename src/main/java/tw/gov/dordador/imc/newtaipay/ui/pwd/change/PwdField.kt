/*
 * Bundles one password input's text and error state with a validator that judges the whole field.
 */
package tw.gov.dordador.imc.newtaipay.ui.pwd.change

import androidx.compose.runtime.MutableState

data class PwdField(
    val state: MutableState<String>,
    val errorState: MutableState<Boolean>,
    var focusedBefore: Boolean = false,
    val validator: (PwdField) -> Boolean
)
