/*
 * Callback that a BookViewModel gets, with caseIndex choosing its job: case 0 parses a JSON
 * SelectionData string and writes the matching entry into selectedLibrary or selectedVolume, and
 * any other index passes a loaded list to ViewModelUpdates.onListLoaded.
 */
package app.coroutines2

import serialization.JsonConfig
import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionData
import updates.ViewModelUpdates

class SelectionResultLambda(
    val owner: BookViewModel,
    val caseIndex: Int
) : Function1<Any?, Unit> {
    override fun invoke(input: Any?) {
        when (caseIndex) {
            0 -> {
                val result = input as String
                val json = JsonConfig.json
                var decoded: Any? = null
                // If the string does not decode, decoded stays null and the current selection is
                // left as it is. Only a parsed result can set a value, which can be null when
                // nothing matches.
                try {
                    decoded = json.decodeFromString(SelectionData.serializer(), result)
                } catch (e: Exception) {
                }
                val selectedItem = decoded as SelectionData?
                if (selectedItem != null) {
                    // Library mode matches on id, and any other mode compares volumeNumber (or ""
                    // when absent, as selectVolume lists it) with title. No match sets it to null.
                    if (owner.screen.value == LibraryItemKind.Library) {
                        owner.selectedLibrary.value = owner.libraries.value
                            .firstOrNull { it.id == selectedItem.id }
                    } else {
                        owner.selectedVolume.value = owner.volumes.value
                            .firstOrNull { (it.volumeNumber ?: "") == selectedItem.title }
                    }
                }
            }
            else -> {
                // Input that is not a List throws ClassCastException here.
                val list = input as List<Any?>
                ViewModelUpdates.onListLoaded(owner, list)
            }
        }
    }
}
