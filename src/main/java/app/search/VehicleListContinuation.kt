/*
 * Packages hiding a sheet, clearing focus and a callback as a suspend function that takes a
 * coroutine scope, for callers expecting that function type.
 */
package app.search

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope

/** Hides the sheet, clears focus, then runs [onFinished]. */
@OptIn(ExperimentalMaterial3Api::class)
class VehicleListContinuation(
    val source: SheetState,
    val controller: FocusManager,
    val onFinished: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    /**
     * hide suspends until the sheet animation ends, so focus is cleared and onFinished runs only
     * after it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        source.hide()
        controller.clearFocus()
        onFinished.invoke()
    }
}
