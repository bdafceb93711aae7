package tw.gov.dordador.imc.newtaipay.ui.base.dialog

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import tw.gov.dordador.imc.newtaipay.ui.base.theme.NewTaipeiTheme

// Preview of a dialog rendered inside the app theme.
@Composable
private fun DialogPreview() {
    NewTaipeiTheme {
        // Dismiss requests do nothing here, since the preview holds no open state.
        BaseDialog(onDismissRequest = {}) {
            Text(text = "請連接網路")
        }
    }
}
