/*
 * Passes one untyped argument to a PointViewModel action that mode picks. Mode 0 refetches data
 * and mode 1 adds record rows and a footer to a lazy list. Mode 2 sets RECORD status on true, and
 * every other mode forwards an ErrorResult to sendMessage. The argument's type must match the
 * mode, or the cast throws ClassCastException.
 */
package app.binding

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.lifecycle.viewModelScope
import api.call.ErrorResult
import base.sendMessage
import kotlinx.coroutines.launch

// One callback class shared by several screen callbacks; `mode` selects which one runs.
class PointCallback(
    private val viewModel: PointViewModel,
    private val mode: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {

        when (mode) {
            0 -> {
                // The Int value is unused; the cast only rejects arguments of any other type.
                p1 as Int

                viewModel.viewModelScope.launch {
                    viewModel.fetchData()
                }
            }
            1 -> {

                val scope = p1 as LazyListScope

                val list = viewModel.recordList.value

                scope.items(list) { record ->
                    PointRecordItem(record)
                }

                scope.item { PointRecordFooter() }

                return
            }
            2 -> {

                if (p1 as Boolean) {

                    viewModel.statusState.value = BindMode.RECORD
                }

                return
            }
            3, 4 -> {
                val result = p1 as ErrorResult
                viewModel.sendMessage(result)
            }
            else -> {
                val result = p1 as ErrorResult
                viewModel.sendMessage(result)
            }
        }
    }
}
