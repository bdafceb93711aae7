/*
 * Holds composable lambdas for the donate unit screen: an 86 dp spacer item for the end of the
 * unit list, and a preview that builds DonateUnitScreen with a new DonateUnitViewModel, whose init
 * starts fetchData.
 */
package tw.gov.dordador.imc.newtaipay.ui.invoice.unit

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsDonateUnitScreenKt {
    // Bottom spacer item of the unit list
    internal val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(86.dp))
    }

    // Preview content
    internal val donateUnitScreenPreview: @Composable () -> Unit = {
        DonateUnitScreen(viewModel = DonateUnitViewModel())
    }
}
