/*
 * Builds the per-index cell lambda for a lazy voucher list, which looks up the item at that index
 * and shows it in a CouponListCell with a remembered action that opens its detail.
 */
package tw.gov.dordador.imc.newtaipay.ui.voucher

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import tw.gov.dordador.imc.newtaipay.model.VoucherItem

@Composable
fun VoucherScreenItemContent(
    items: List<VoucherItem>,
    navController: NavHostController
): @Composable LazyItemScope.(Int) -> Unit {
    // The index must lie within items, because an index outside it throws.
    return { index: Int ->
        val item = items[index]
        // Click handler is kept across recompositions until the controller or item changes
        val action = remember(navController, item) {
            OpenVoucherDetail(navController, item)
        }
        CouponListCell(
            item,
            action
        )
    }
}
