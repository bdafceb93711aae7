/*
 * Holds two composable lambdas as single shared instances: a fixed 86dp spacer for lazy list
 * items, and a preview that renders the book search screen with a freshly constructed view model.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.search

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsBookSearchScreen {
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(86.dp))
    }

    val bookSearchScreenPreview: @Composable () -> Unit = {
        BookSearchScreen(model = BookSearchViewModel())
    }
}
