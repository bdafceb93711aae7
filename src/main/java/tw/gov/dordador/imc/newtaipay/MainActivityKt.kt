/*
 * Gives Android Studio a preview of the whole App composable, drawn without a background.
 */
@file:JvmName("MainActivityKt")

package tw.gov.dordador.imc.newtaipay

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = false)
@Composable
fun AppAndroidPreview() {
    App()
}
