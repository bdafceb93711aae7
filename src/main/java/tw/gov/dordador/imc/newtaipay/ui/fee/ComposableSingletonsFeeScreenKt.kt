/*
 * Holds a preview lambda that renders FeeScreen with a BaseViewModel built each time it runs.
 */
package tw.gov.dordador.imc.newtaipay.ui.fee

import androidx.compose.runtime.Composable
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsFeeScreenKt {
    internal val feeScreenPreview: @Composable () -> Unit = {
        FeeScreen(BaseViewModel())
    }
}
