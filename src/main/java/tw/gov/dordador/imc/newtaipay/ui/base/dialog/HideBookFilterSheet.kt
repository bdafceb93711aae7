/*
 * Suspends the caller until the given Material 3 sheet state has hidden its sheet.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package tw.gov.dordador.imc.newtaipay.ui.base.dialog

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

suspend fun hideBookFilterSheet(
    sheetState: SheetState,
) {
    sheetState.hide()
}
