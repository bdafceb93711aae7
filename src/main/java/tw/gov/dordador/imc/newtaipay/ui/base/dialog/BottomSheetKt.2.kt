package tw.gov.dordador.imc.newtaipay.ui.base.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.clickOutsideToHideKeyboard
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bottomSheetShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.utils.BuildInfo
import tw.gov.dordador.imc.newtaipay.utils.PlatformType

@Composable
fun DragBottomSheet(
    showBottomSheet: MutableState<Boolean>,
    content: @Composable ColumnScope.(hideSheet: () -> DisposableHandle) -> Unit = {},
) {
    // Skipping the partial state means the sheet opens fully expanded and hide() goes straight to
    // Hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // Animates the sheet away, then clears the visibility flag once it is fully hidden
    val hideSheet = {
        scope.launch {
            sheetState.hide()
        }.invokeOnCompletion {
            // Completion also runs when hide() is cancelled, for example by a new drag, so the
            // flag is cleared only if the sheet really ended up hidden.
            if (!sheetState.isVisible) {
                showBottomSheet.value = false
            }
        }
    }

    ModalBottomSheet(
        onDismissRequest = {
            showBottomSheet.value = false
        },
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(top = 24.dp),
        sheetState = sheetState,
        shape = bottomSheetShape,
        containerColor = surface,
        dragHandle = {
            BottomSheetDefaults.DragHandle()
        },
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        // The sheet's own insets are zeroed, so the navigation bar padding is applied here
        // instead.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .wrapContentHeight()
                .clickOutsideToHideKeyboard(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The handle returned by hideSheet comes from invokeOnCompletion, and disposing it
            // stops the flag from being cleared.
            content(
                hideSheet,
            )
        }
    }
}

@Composable
fun CloseBottomSheet(
    title: String,
    canDrag: Boolean = true,
    showBottomSheet: MutableState<Boolean>,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    val scope = rememberCoroutineScope()
    val state = remember { mutableStateOf(false) }
    // The lambda reads state.value at call time, so only canDrag needs to be a remember key.
    val sheetState =
        rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange =
                remember(canDrag) {
                    {
                        // On Android only canDrag decides; elsewhere hiding is blocked unless allowed
                        when {
                            // With canDrag false this refuses every target value on Android, not
                            // only Hidden.
                            BuildInfo.platform == PlatformType.Android -> canDrag
                            // state is shared with closeSheetContent, and while it is true every
                            // change is accepted regardless of canDrag.
                            state.value -> true
                            canDrag -> true
                            else -> it != SheetValue.Hidden
                        }
                    }
                }
        )
    // Keyed on showBottomSheet so the same callback instance is kept across recompositions.
    val onDismiss = remember(showBottomSheet) { { showBottomSheet.value = false } }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(top = 24.dp),
        sheetState = sheetState,
        shape = bottomSheetShape,
        containerColor = surface,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        closeSheetContent(content, scope, sheetState, state, title, showBottomSheet, this)
    }
}
