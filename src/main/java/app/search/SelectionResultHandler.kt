/*
 * Handles results sent back to the search screen, where caseIndex fixes the payload type: 0 is a
 * JSON string of SelectionData, 1 is a list of strings passed to sendList, and any other index is
 * an ErrorResult passed to sendMessage. A payload of any other type makes the cast throw.
 */
package app.search

import api.call.ErrorResult
import app.api.NetworkServices
import app.base.sendList
import app.base.sendMessage
import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionData

class SelectionResultHandler(
    private val viewModel: SearchViewModel,
    private val caseIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(payload: Any?) {
        when (caseIndex) {
            0 -> {
                val raw = payload as String
                // A string that fails to decode becomes null and is dropped, so every option field
                // stays unchanged.
                val data = try {
                    NetworkServices.dispatchTask.decodeFromString(SelectionData.serializer(), raw)
                } catch (e: Exception) {
                    null
                }

                if (data != null) {
                    // The screen that opened the selection has already set searchType, so the
                    // result goes to the field it passed as current: Sort maps to categoryOptions.
                    when (viewModel.searchType.value) {
                        SearchType.KeywordType -> {
                            viewModel.libraryOptions.value = data
                        }
                        SearchType.Library -> viewModel.libraryOptionData.value = data
                        SearchType.Sort -> viewModel.categoryOptions.value = data
                    }
                }
            }
            1 -> {
                val data = payload as List<String?>
                viewModel.sendList(data)
            }
            2 -> {
                val data = payload as ErrorResult
                viewModel.sendMessage(data)
            }
            else -> {
                val data = payload as ErrorResult
                viewModel.sendMessage(data)
            }
        }
    }
}
