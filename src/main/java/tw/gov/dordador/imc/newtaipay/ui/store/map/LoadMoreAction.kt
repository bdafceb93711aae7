/*
 * Suspending action that calls the view model's loadMore only while the loadMore state reads true.
 * Otherwise it does nothing, and the coroutine scope goes unused.
 */
package tw.gov.dordador.imc.newtaipay.ui.store.map

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class LoadMoreAction(private val loadMore: State<Boolean>, private val viewModel: StoreMapViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (loadMore.value) {
            viewModel.loadMore()
        }
    }
}
