package tw.gov.dordador.imc.newtaipay.ui.base.state

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

/**
 * True while the last item of a non-empty list is on screen, i.e. when the next page should load.
 */
@Composable
fun LazyListState.rememberLoadMoreState(): State<Boolean> = remember(this) {
    derivedStateOf {
        val total = layoutInfo.totalItemsCount
        val last = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
        total > 0 && last >= total - 1
    }
}

/** The same for a grid. */
@Composable
fun LazyGridState.rememberLoadMoreState(): State<Boolean> = remember(this) {
    derivedStateOf {
        val total = layoutInfo.totalItemsCount
        val last = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
        total > 0 && last >= total - 1
    }
}

/** The same, with the list state passed in (its own JVM name: the extension above has this signature). */
@Composable
@JvmName("rememberListLoadMoreState")
fun rememberLoadMoreState(listState: LazyListState): State<Boolean> = listState.rememberLoadMoreState()
