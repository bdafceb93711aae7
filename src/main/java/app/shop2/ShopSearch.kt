/*
 * Shows the shop list for a given keyword and sort type and loads more pages as the user scrolls.
 * One effect loads page 1 once. A second effect loads the page after nextPage each time the scroll
 * binding's value changes.
 */
package app.shop2

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.coroutines2.CardScreenContent
import app.ui.navigation.LocalDrawableResolver
import app.ui5.MetadataUtils
import app.ui5.NavScreens
import app.ui5.ViewModelScopeKey
import app.ui5.rememberStateScrollBinding
import theme.Color2
import lk.LocalRootScope
import m8.ContextHolder
import tw.gov.dordador.imc.newtaipay.model.ProductSortType

@Composable
fun SearchBar(
    keyword: String,
    sortType: ProductSortType,
    viewModel: ShopListViewModel = run {
        // Without a store owner the view model can't be resolved, so this throws.
        val storeOwner = ContextHolder.current
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras = ViewModelScopeKey.defaultExtras(storeOwner)
        val scope = LocalRootScope.currentScope()
        MetadataUtils.resolveViewModel(
            ShopListViewModel::class,
            storeOwner.viewModelStore,
            extras,
            scope
        ) as ShopListViewModel
    },
) {
    val icons = LocalDrawableResolver.current
    val listState = rememberLazyListState()
    val scrollBinding = rememberStateScrollBinding(listState)
    LaunchedEffect(Unit) {
        // These are set before the fetch because fetchPage reads the keyword and sort from the
        // view model.
        viewModel.keyword.value = keyword
        viewModel.sortType.value = sortType
        viewModel.fetchPage(1) {}
    }
    LaunchedEffect(scrollBinding.value) {
        // The loading check stops a second request from starting while one is running. A null
        // nextPage means the last page has been reached. The empty callbacks ignore errors.
        if (scrollBinding.value && !viewModel.loading) {
            viewModel.nextPage?.let { viewModel.fetchPage(it + 1) {} }
        }
    }
    NavScreens.showContent(viewModel, containerColor = Color2.background) {
        CardScreenContent(
            viewModel,
            listState,
            icons
        )
    }
}
