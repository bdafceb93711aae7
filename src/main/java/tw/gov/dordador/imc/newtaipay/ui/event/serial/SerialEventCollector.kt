/*
 * Turns events from the serial screen's view model into on-screen feedback. Each SerialUiEvent
 * passes through emit, and a Success shows a custom toast through the CustomDialog given at
 * construction. Any other event type produces no action here.
 */
package tw.gov.dordador.imc.newtaipay.ui.event.serial

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.flow.FlowCollector

import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface

class SerialEventCollector(
    private val dialog: CustomDialog?
) : FlowCollector<SerialUiEvent> {

    /**
     * Called once per emitted value, on the coroutine that collects uiEvent from the screen's
     * LaunchedEffect.
     */
    override suspend fun emit(value: SerialUiEvent) {
        when (value) {
            is SerialUiEvent.Success -> {
                // With a null dialog the safe call skips the display, so the success is consumed
                // silently. The empty onFinished means nothing follows when the toast closes.
                dialog?.showDialog(
                    dialogType = DialogType.CustomToast(
                        onFinished = {},
                        content = {
                            Row(
                                modifier = Modifier
                                    .padding(vertical = 15.dp, horizontal = 17.dp)
                                    .background(color = surface, shape = stadiumShape),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The message is hard-coded rather than taken from string
                                // resources. In the row's modifier, padding sits before
                                // background, so the padding forms a transparent margin around the
                                // stadium-shaped surface.
                                Text(
                                    text = "序號兌換成功",
                                    style = bold18,
                                    color = onPrimary,
                                    modifier = Modifier.align(Alignment.CenterVertically),
                                )
                            }
                        }
                    ),
                )
            }
        }
    }
}
