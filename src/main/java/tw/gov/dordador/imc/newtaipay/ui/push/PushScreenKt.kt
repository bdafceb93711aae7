@file:JvmName("PushScreenKt")

package tw.gov.dordador.imc.newtaipay.ui.push

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import tw.gov.dordador.imc.newtaipay.model.PushListItem
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper

@Composable
@Preview(showBackground = true)
private fun PushListPreview() {
  PreviewWrapper {
    // Previews build a fresh PushViewModel and pass an empty callback, so interactions in the
    // preview trigger nothing.
    PushListView(PushViewModel()) {}
  }
}

@Composable
@Preview(showBackground = true)
private fun PushEditPreview() {
  PreviewWrapper {
    // Same setup as the list preview, for the edit view.
    PushEditView(PushViewModel()) {}
  }
}

// Sends UNPIN for a pinned item and PIN otherwise.
private fun pushCellPinToggle(action: (PushCellAction) -> Unit, item: PushListItem) {
  action.invoke(
    if (item.isPinned) {
      PushCellAction.UNPIN
    } else {
      PushCellAction.PIN
    },
  )
}
