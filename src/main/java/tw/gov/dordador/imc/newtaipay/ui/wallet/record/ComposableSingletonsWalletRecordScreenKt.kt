/*
 * Keeps two static composable lambdas: a lazy-list item that is an empty 86 dp spacer, and a
 * WalletRecordScreen built around a new WalletRecordViewModel.
 */
package tw.gov.dordador.imc.newtaipay.ui.wallet.record

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsWalletRecordScreenKt {
    @JvmField
    val spacerItem: @Composable LazyItemScope.() -> Unit =
        @Composable {
            Spacer(Modifier.height(86.dp))
        }

    @JvmField
    val walletRecordScreen: @Composable () -> Unit =
        @Composable {
            WalletRecordScreen(WalletRecordViewModel())
        }
}
