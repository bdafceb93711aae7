/*
 * Holds two composable lambdas whose bodies are empty, so invoking either emits no UI.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.input

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTextFieldKt {
    val textFieldContent1: @Composable () -> Unit = {
    }
    val textFieldContent2: @Composable
        () -> Unit = {
        }
}
