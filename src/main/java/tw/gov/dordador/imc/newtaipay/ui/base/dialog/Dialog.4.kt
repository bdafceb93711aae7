package tw.gov.dordador.imc.newtaipay.ui.base.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.cancel
import org.jetbrains.compose.resources.stringResource
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.clearClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.theme.dialogShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlineVariant
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface

// Action sheet shown inside the base dialog: a bottom-aligned list of selection cells
// followed by a cancel button. Tapping outside the sheet also cancels.
@Composable
fun ActionSheetView(selections: Map<String, () -> Unit>, onCancel: () -> Unit = {}) {
    BaseDialog({ onCancel() }) {
        // Fills the whole dialog so taps on empty space reach clearClick. An empty selections map
        // leaves only the cancel button.
        Box(modifier = Modifier.fillMaxSize().clearClick(onCancel), contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(10.dp)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 1dp spacing leaves gaps where this background shows between cells as thin
                // separator lines. clip comes before background so the fill keeps the rounded
                // shape.
                Column(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight().clip(dialogShape)
                        .background(outlineVariant),
                    verticalArrangement = Arrangement.spacedBy(1.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Cells follow the map's iteration order, so pass an ordered map such as one
                    // from mapOf. Labels are keys, so two actions cannot share a label: the later
                    // entry replaces the earlier one.
                    selections.forEach { (key, value) ->
                        ActionSheetCell(key, value)
                    }
                }
                Box(
                    modifier = Modifier.padding(top = 10.dp).fillMaxWidth().clip(dialogShape)
                        .background(surface).darkClick { onCancel() },
                    contentAlignment = Alignment.TopStart
                ) {
                    // The text's 20dp padding sits inside the clickable Box, so the whole padded
                    // area triggers cancel.
                    Text(
                        text = stringResource(Res.string.cancel),
                        modifier = Modifier.fillMaxWidth().padding(20.dp),
                        color = primaryVariant500,
                        textAlign = TextAlign.Center,
                        style = bold18
                    )
                }
            }
        }
    }
}
