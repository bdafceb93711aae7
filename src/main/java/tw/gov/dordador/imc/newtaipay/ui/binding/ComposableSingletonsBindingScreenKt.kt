package tw.gov.dordador.imc.newtaipay.ui.binding

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Lambdas held in this object are built once and shared by every use instead of being recreated.
 */
object ComposableSingletonsBindingScreenKt {

    // Bottom spacer item of the binding list
    internal val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(86.dp))
    }

    // Preview content of the binding screen
    internal val bindingScreenPreview: @Composable () -> Unit = {
        BindingScreen(BindingViewModel())
    }
}
