/*
 * Holds the ordered list of open dialogs in a state flow, adding Unique types at most once; each
 * call swaps in a new list so collectors see the change.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.dialog

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CustomDialog {
    private val _dialogState = MutableStateFlow<List<DialogType>>(emptyList())
    val dialogState: StateFlow<List<DialogType>> = _dialogState.asStateFlow()

    fun showDialog(dialogType: DialogType) {
        val currentList = _dialogState.value

        if (dialogType is DialogType.Unique && currentList.contains(dialogType)) {
            return
        }

        _dialogState.value += dialogType
    }

    fun dismissDialog(dialogType: DialogType) {
        val currentList = _dialogState.value

        if (dialogType is DialogType.Unique) {
            _dialogState.value = currentList.filter { it != dialogType }
        } else {
            // List minus drops only the first equal entry, so a repeated dialog needs one dismiss
            // per show.
            _dialogState.value -= dialogType
        }
    }

    fun dismissAllDialogs() {
        _dialogState.value = emptyList()
    }
}
