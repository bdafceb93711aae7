/*
 * Suspends until the passed sheet state has finished hiding, then returns to the caller.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package tw.gov.dordador.imc.newtaipay.ui.base.dialog

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

suspend fun hideDragSheet(
    sheetState: SheetState
) {
    sheetState.hide()
}
