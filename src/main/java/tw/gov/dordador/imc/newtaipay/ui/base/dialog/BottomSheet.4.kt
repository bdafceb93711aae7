package tw.gov.dordador.imc.newtaipay.ui.base.dialog

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bottomSheetShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.shopping.detail.PointShopDetailViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PointRedeemBottomSheet(
    viewModel: PointShopDetailViewModel,
    onRedeem: (quantity: Int) -> Unit = {},
) {
    val quantity = remember { mutableStateOf(1) }
    // Without a loaded product the price falls back to 0.
    val point = viewModel.product?.price ?: 0
    val hasQuantity = remember {
        derivedStateOf {
            // This starts false because quantity starts at 1, and becomes true from 2 upward.
            pointRedeemBottomSheetLambda2(quantity) > 1
        }
    }
    // Increasing is allowed while below the per-purchase limit, or always when there is no limit.
    val enableIncreaseQuantity = remember {
        derivedStateOf {
            // With a limit of 3, quantity 2 still allows increasing and quantity 3 does not.
            if (viewModel.product?.limitQuantityPerPurchase != null) {
                (viewModel.product?.limitQuantityPerPurchase
                    ?: 0) > pointRedeemBottomSheetLambda2(quantity)
            } else {
                true
            }
        }
    }
    // Skipping the partially expanded state means the sheet only moves between fully shown and
    // hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    val statusBarsPadding = Modifier
        .fillMaxWidth()
        .statusBarsPadding()
        .padding(top = 24.dp)
    // Window insets are zeroed, so the top gap comes only from the status-bar padding plus 24 dp
    // in the modifier.
    ModalBottomSheet(
        onDismissRequest = remember(viewModel) {
            { viewModel.showBottomSheet.value = false }
        },
        modifier = statusBarsPadding,
        sheetState = sheetState,
        shape = bottomSheetShape,
        containerColor = surface,
        windowInsets = WindowInsets(0, 0, 0, 0),
    ) {
        pointRedeemBottomSheetLambda8(
            scope, sheetState, viewModel, hasQuantity, enableIncreaseQuantity, quantity, point, onRedeem,
            this
        )
    }
}


// region [PrivateFun]

// Clears focus, hides the sheet after a short delay, then closes it and runs the optional callback.
@OptIn(ExperimentalMaterial3Api::class)
private fun pointShopSearchBottomSheetDismiss(
    manager: FocusManager,
    scope: CoroutineScope,
    state: SheetState,
    state1: MutableState<Boolean>,
    function: (() -> Unit)? = null,
) {
    manager.clearFocus()
    scope.launch {
        // The 200 ms wait happens after focus is cleared and before the sheet starts hiding.
        delay(200)
        state.hide()
    }.invokeOnCompletion { throwable ->
        if (!state.isVisible) {
            state1.value = false
        }
        function?.invoke()
    }
}

private fun pointShopSearchBottomSheetOnValues(function: (PointSearchCategory?, PointSearchType?) -> Unit, state: MutableState<PointSearchCategory?>, state1: MutableState<PointSearchType?>
) {
    function.invoke(state.value, state1.value)
}

/**
 * Only the second element of the pair is stored, and the first is ignored.
 */
private fun <T> pointShopSearchBottomSheetOnPair(state: MutableState<T>, it: Pair<*, T>
) {
    state.value = it.second
}

private fun pointRedeemBottomSheetLambda2(state: MutableState<Int>): Int {
    return state.value
}

private fun pointRedeemBottomSheetLambda3(state: MutableState<Int>, it: Int) {
    state.value = it
}
// endregion
