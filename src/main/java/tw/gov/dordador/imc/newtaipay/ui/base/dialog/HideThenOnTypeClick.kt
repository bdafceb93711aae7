/*
 * Suspends while the sheet hides, then drops focus and calls the type callback last, so the
 * callback never runs before the sheet is hidden.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package tw.gov.dordador.imc.newtaipay.ui.base.dialog

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.ui.focus.FocusManager

suspend fun hideThenOnTypeClick(
    sheetState: SheetState,
    focusManager: FocusManager,
    onTypeClick: () -> Unit
) {
    sheetState.hide()
    focusManager.clearFocus()
    onTypeClick()
}
