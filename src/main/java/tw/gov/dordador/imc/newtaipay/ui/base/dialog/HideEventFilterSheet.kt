/*
 * Hides the sheet held by the given state, suspending the caller until hiding completes.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package tw.gov.dordador.imc.newtaipay.ui.base.dialog

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

suspend fun hideEventFilterSheet(
    sheetState: SheetState,
) {
    sheetState.hide()
}
