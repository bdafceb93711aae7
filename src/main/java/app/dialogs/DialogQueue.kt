/*
 * Holds an ordered list of pending dialogs as a StateFlow, and each add or remove publishes a new
 * list. SingletonDialogType entries stay unique by equality, which for these data classes includes
 * their lambda fields.
 */
package app.dialogs

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DialogQueue {
    val mutableState = MutableStateFlow<List<DialogType>>(listOf())
    val dialogs: StateFlow<List<DialogType>> = mutableState.asStateFlow()

    fun removeDialog(dialog: DialogType) {
        val stack = dialogs.value

        if (dialog is SingletonDialogType) {
            // Drops every equal copy of the singleton.
            mutableState.value = stack.filterNot { it == dialog }
        } else {
            // List minus removes only the first equal entry.
            mutableState.value = mutableState.value - dialog
        }
    }

    fun addDialog(dialog: DialogType) {
        val stack = dialogs.value

        if (dialog is SingletonDialogType && stack.contains(dialog)) {
            // If the singleton dialog is already there, ignore it
            return
        }

        mutableState.value += dialog
    }
}
