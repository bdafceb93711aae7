/*
 * A modal bottom sheet that holds the sort keyword and sort type. While the sheet is open, the
 * state is kept in remembered values and handed to SortSheetContent together with the sheet state,
 * a coroutine scope, the visibility flag and the dismiss callback.
 */
package app.shop

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppShapes
import theme.Color2
import tw.gov.dordador.imc.newtaipay.model.ProductSortType

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SortSheet(showBottomSheet: MutableState<Boolean>, onDismiss: (String, ProductSortType) -> Unit) {
    // These values are remembered only while the sheet is composed. ShopScreen composes the sheet
    // only while showSort is true, so every reopening starts again from these initial values.
    val sortText = remember { mutableStateOf("") }
    val sortType = remember { mutableStateOf(ProductSortType.default_) }
    // skipPartiallyExpanded makes the sheet open straight to full height, with no half-expanded
    // stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // A swipe-down or a tap on the scrim only clears the visibility flag here. The onDismiss
    // callback is not called on this path.
    ModalBottomSheet(
        onDismissRequest = { showBottomSheet.value = false },
        modifier = Modifier.fillMaxWidth().statusBarsPadding().padding(top = 24.dp),
        sheetState = sheetState,
        shape = AppShapes.bottomSheet,
        containerColor = Color2.surface,
        dragHandle = { BottomSheetDefaults.DragHandle() },
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
    ) {
        SortSheetContent(sortText, sortType, scope, sheetState, showBottomSheet, onDismiss)
    }
}
