/*
 * Exposes scroll-derived values as Compose State that is recomputed only when the state it reads
 * changes.
 */
package app.ui5

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import app.grid.IntPair
import app.list.DispatchingAction
import app.list.ItemCountCheck

@Composable
fun rememberListScrollBinding(listState: LazyListState): State<Int> {
    // Remembered per listState, so recomposition reuses the same derived state instead of
    // recalculating on every pass.
    return remember(listState, 3) {
        derivedStateOf {
            ItemCountCheck.calculateListScrollBinding(listState)
        }
    }
}

@Composable
fun rememberStateScrollBinding(state: IntPair): State<Float> {
    return remember(state, 6) {
        derivedStateOf {
            DispatchingAction.calculateFlingCurve(state, 6)
        }
    }
}
