/*
 * Keeps composable lambdas as shared single instances: one previews the fee bill screen with a
 * rent bill, and the other is a spacer row for lazy lists.
 */
package tw.gov.dordador.imc.newtaipay.ui.fee.search.bill

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tw.gov.dordador.imc.newtaipay.ui.fee.search.FeeType
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

internal object ComposableSingletons {

    /**
     * Uses fixed sample route data and a fresh view model, not navigation state.
     */
    val feeBillScreenPreview: @Composable () -> Unit =
        @Composable {
            FeeBillScreen(
                data = RootRoute.FeeBill("A123212321", FeeType.RENT, false),
                viewModel = FeeBillViewModel()
            )
        }

    val spacerItem: @Composable LazyItemScope.() -> Unit =
        @Composable { Spacer(modifier = Modifier.height(86.dp)) }
}
