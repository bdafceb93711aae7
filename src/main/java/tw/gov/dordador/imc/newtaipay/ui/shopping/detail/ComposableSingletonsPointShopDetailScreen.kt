package tw.gov.dordador.imc.newtaipay.ui.shopping.detail

import androidx.compose.runtime.Composable

/**
 * Static composable lambda — avoids recreation on every recomposition.
 */
val pointShopDetailScreenPreview: @Composable () -> Unit = {
    PointShopDetailScreen(
        0,
        null,
        viewModel = PointShopDetailViewModel()
    )
}
