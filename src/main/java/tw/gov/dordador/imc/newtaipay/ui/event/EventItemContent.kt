/*
 * Renders one event card for a lazy-list index and turns a tap on that card into navigation to the
 * event's detail route.
 */
package tw.gov.dordador.imc.newtaipay.ui.event

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import tw.gov.dordador.imc.newtaipay.model.EventListItem
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/**
 * 事件分頁單一列表項目 content。點擊時導向該事件的詳細頁，點擊動作以 remember(navController, item) 保存。
 */
class EventItemContent(
    private val eventItems: List<EventListItem>,
    private val navController: NavHostController
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must fall within eventItems, or the lookup throws.
        val item = eventItems[index]
        // Keyed on navController and item, so the same click lambda is reused across
        // recompositions until either of them changes.
        val onCardClick = remember(navController, item) {
            { navController.navigate(RootRoute.EventDetail(item.id)) }
        }
        EventListCard(item, onCardClick)
    }
}
