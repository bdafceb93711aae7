/*
 * Shows search results for a keyword and sort type as a two-column product grid that loads more
 * items as the user scrolls. On first composition, it copies the keyword and sort type into the
 * view model's state and starts the first fetch. A second effect calls loadMore when the grid's
 * load-more flag becomes true. The view model's productList and hasLoaded decide whether the empty
 * view or the grid is shown. Tapping a cell navigates to the detail route with that product's id.
 */
package tw.gov.dordador.imc.newtaipay.ui.shopping.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.empty_filter_list_title
import briraren.composeapp.generated.resources.search_result_title
import tw.gov.dordador.imc.newtaipay.model.ProductSortType
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.state.rememberLoadMoreState
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surfaceVariantGray
import tw.gov.dordador.imc.newtaipay.ui.base.view.EmptyView
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.ui.shopping.ProductCell
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper

@Composable
fun PointShopSearchScreen(
    keyword: String,
    sortType: ProductSortType,
    viewModel: PointShopSearchViewModel = koinViewModel()
) {

    val navController = localRootNavController.current

    val lazyGridState = rememberLazyGridState()
    // The load-more state is built from the same lazyGridState that is passed to the grid below,
    // so it follows that grid's scrolling.
    val loadMoreState = lazyGridState.rememberLoadMoreState()

    // 首次進入時帶入 keyword 和 sort 並查詢
    LaunchedEffect(Unit) {
        // The Unit key runs this block once while the screen stays in composition, so
        // recomposition does not refetch. The keyword and sort type are written before fetchData
        // is called.
        viewModel.keyword.value = keyword
        viewModel.sortType.value = sortType
        viewModel.fetchData()
    }

    LaunchedEffect(loadMoreState.value) {
        // Because the effect is keyed on the flag's value, it restarts on every change, and only a
        // change to true calls loadMore.
        if (loadMoreState.value) viewModel.loadMore()
    }

    BaseColumnViewWrapper(
        viewModel = viewModel,
        backgroundColor = surfaceVariantGray
    ) {
        DefaultAppBar(title = stringResource(Res.string.search_result_title))

        val products = viewModel.productList

        // 空白檢查，確定查詢是否已完成
        if (products.isEmpty() && viewModel.hasLoaded) {
            EmptyView(
                title = stringResource(Res.string.empty_filter_list_title),
                modifier = Modifier.fillMaxSize()
            )
        } else {
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.fillMaxSize(),
                state = lazyGridState,
                contentPadding = PaddingValues(horizontal = 22.dp, vertical = 20.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                items(products) {
                    ProductCell(it) {
                        navController.navigate(RootRoute.PointShopDetail(it.id))
                    }
                }
                // The span of 2 matches the two fixed columns, so this spacer fills a whole row
                // and adds 20dp below the last products, on top of the vertical content padding.
                item(span = { GridItemSpan(2) }) {
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }
        }
    }
}

@Preview
@Composable
private fun PagePreview() {
    PreviewWrapper {

    }
}
