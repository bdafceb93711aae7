/*
 * Hides the sheet, then clears focus, then runs the library click callback; since hiding suspends,
 * the later steps wait for it and are skipped if it is cancelled.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package tw.gov.dordador.imc.newtaipay.ui.base.dialog

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.ui.focus.FocusManager

suspend fun hideThenOnLibraryClick(
    sheetState: SheetState,
    focusManager: FocusManager,
    onLibraryClick: () -> Unit
) {
    sheetState.hide()
    focusManager.clearFocus()
    onLibraryClick()
}
