/*
 * Waits for the sheet to hide, clears focus, then invokes the sort callback; a cancelled hide
 * stops the sequence before the callback runs.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package tw.gov.dordador.imc.newtaipay.ui.base.dialog

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.ui.focus.FocusManager

suspend fun hideThenOnSortClick(
    sheetState: SheetState,
    focusManager: FocusManager,
    onSortClick: () -> Unit
) {
    sheetState.hide()
    focusManager.clearFocus()
    onSortClick()
}
