/*
 * Provides Material 3 modal bottom sheets with a tappable title row, two wrappers that show a
 * plain detail string, and a toggleable labeled chip. TitledBottomSheet is the base. The caller
 * owns the MutableState<Boolean> flag, and the sheet only ever writes false to it, either on a
 * dismiss request or after a title tap finishes hiding the sheet. When hideHandle is false,
 * gestures are disabled and state changes are refused unless the closing flag is set, so the title
 * tap is the route meant to close it.
 */
package app.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import theme.AppColors
import theme.AppShapes
import ui.clickableItem

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TitledBottomSheet(
    title:String,
    hideHandle: Boolean = true,
    showBottomSheet: MutableState<Boolean>,
    content: @Composable () -> Unit
) {
    val scope  = rememberCoroutineScope()
    // Set while the sheet is hidden from code, so the state change is accepted
    val closing = remember { mutableStateOf(false) }
    // skipPartiallyExpanded removes the half-height stop. The confirm lambda accepts every change
    // when hideHandle is true. When hideHandle is false, a change passes only after the title tap
    // has set closing.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { hideHandle || closing.value }
    )
    val onDismiss:()-> Unit ={ showBottomSheet.value = false }

    // dragHandle is null and the content insets are zero, so the title Text is the first thing at
    // the top. statusBarsPadding plus 24dp keeps the sheet's top edge below the status bar.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.fillMaxWidth().statusBarsPadding().padding(top = 24.dp),
        sheetState = sheetState,
        sheetGesturesEnabled = hideHandle,
        shape = AppShapes.BottomSheet,
        containerColor = AppColors.Surface,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0) },
    ) {
        Text(
            title,
            modifier = Modifier.padding(16.dp).clickable {
                closing.value = true
                // closing must be set before hide() starts so the confirm lambda accepts the
                // change. invokeOnCompletion runs whether the hide job completes or is cancelled,
                // so the caller's flag is cleared in both cases.
                scope.launch { sheetState.hide() }.invokeOnCompletion { showBottomSheet.value = false }
            },
            style = MaterialTheme.typography.labelLarge,
            color = Color.Black,
        )
        content()
    }
}


/**
 * A reusable bottom-sheet that shows a title + a detail string.
 *
 * @param title   Text shown in the sheet header
 * @param data    The detail text displayed when the sheet is open
 */
@Composable
fun DataBottomSheet(
    showBottomSheet: MutableState<Boolean>,
    title: String,
    data:String
)
{
    // With hideHandle = false, gestures are off and only tapping the title closes this sheet.
    TitledBottomSheet(title, hideHandle = false, showBottomSheet = showBottomSheet){
        Text(
            data,
            modifier = Modifier.padding(16.dp),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@Composable
fun DataBottomSheetWide(
    showBottomSheet: MutableState<Boolean>,
    title: String,
    data:String
)
{
    TitledBottomSheet(title, hideHandle = false, showBottomSheet = showBottomSheet){
        // fillMaxHeight(0.8f) gives the text 80% of the height offered to it, so the sheet body
        // stays tall even for short data.
        Text(
            data,
            modifier = Modifier.fillMaxHeight(0.8f).padding(16.dp),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@Composable
fun LabeledField(title: String,
                 isTicket:Boolean,
                 fullWidth: PaddingValues,
                 onClick:()-> Unit,)
{
    // isTicket switches between two styles. True gives a filled style: Primary border and fill
    // with bold OnPrimary text. False gives an outlined one: Outline border and text on Surface at
    // normal weight. The fullWidth padding is applied last, inside the clickable area, and widthIn
    // keeps short titles at least 72dp wide.
    Text(
        text = title,
        modifier = Modifier.wrapContentWidth()
            .widthIn(min = 72.dp)
            .border(1.4.dp, if (isTicket) AppColors.Primary else AppColors.Outline, AppShapes.Label)
            .clip(AppShapes.Label)
            .background(if (isTicket) AppColors.Primary else AppColors.Surface)
            .clickableItem(onClick)
            .padding(fullWidth),
        color = if (isTicket) AppColors.OnPrimary else AppColors.Outline,
        fontSize = 18.sp,
        fontWeight = if (isTicket) FontWeight.Bold else FontWeight.Normal,
        textAlign = TextAlign.Center,
    )
}
