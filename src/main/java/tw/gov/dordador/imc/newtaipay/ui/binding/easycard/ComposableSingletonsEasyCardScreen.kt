/*
 * Holds two shared composable lambdas. The first adds an 86 dp gap as a lazy list item. The second
 * renders EasyCardScreen with a newly built EasyCardViewModel.
 */
package tw.gov.dordador.imc.newtaipay.ui.binding.easycard

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsEasyCardScreen {
    /** Bottom spacer item of the list */
    val spacerItem: @Composable LazyItemScope.() -> kotlin.Unit = @Composable {
        Spacer(modifier = Modifier.height(86.dp))
    }

    /** Preview content */
    val easyCardScreenPreview: @Composable () -> Unit = @Composable {
        EasyCardScreen(EasyCardViewModel())
    }
}
