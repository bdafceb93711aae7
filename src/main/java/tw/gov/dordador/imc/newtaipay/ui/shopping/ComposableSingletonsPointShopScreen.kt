/*
 * Holds two composable lambdas as values of a single object: a grid item that leaves an 86 dp
 * vertical gap, and a preview body.
 */
package tw.gov.dordador.imc.newtaipay.ui.shopping

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("KotlinPropertyAccess")
internal object ComposableSingletonsPointShopScreen {
    /**
     * 可組合函數項的集合。
     */

    internal val extraLambda: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(86.dp))
    }

    /**
     * Each run of this preview builds a new PointShopViewModel, so it shares no state with other
     * screens.
     */
    internal val pointShopScreenPreview: @Composable () -> Unit = {
        PointShopScreen(PointShopViewModel())
    }
}
