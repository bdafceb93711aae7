/*
 * Keeps two composable lambdas as shared single instances, one showing the store map screen for
 * preview and one padding a lazy list.
 */
package tw.gov.dordador.imc.newtaipay.ui.store.map

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shared composable lambdas used by the store map screen.
 */
internal object ComposableSingletonsStoreMapScreen {
    /**
     * Creates a fresh StoreMapViewModel each time the lambda runs.
     */
    val storeMapScreenPreview: @Composable () -> Unit = { StoreMapScreen(model = StoreMapViewModel()) }

    /**
     * Adds an 86 dp blank gap as a lazy list item.
     */
    val spacerItem: @Composable
        LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(height = 86.dp)) }
}
