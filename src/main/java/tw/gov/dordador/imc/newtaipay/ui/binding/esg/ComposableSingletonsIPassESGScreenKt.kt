/*
 * Holds two composable lambdas as singleton values so each is created once: a lazy-list item that
 * adds an 86 dp vertical spacer, and a preview that builds IPassESGScreen with a new
 * IPassESGViewModel.
 */
package tw.gov.dordador.imc.newtaipay.ui.binding.esg

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("UnusedReceiverParameter", "unused")
object ComposableSingletonsIPassESGScreenKt {
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(86.dp)
        )
    }

    val iPassESGScreenPreview: @Composable () -> Unit = {
        IPassESGScreen(viewModel = IPassESGViewModel())
    }
}
