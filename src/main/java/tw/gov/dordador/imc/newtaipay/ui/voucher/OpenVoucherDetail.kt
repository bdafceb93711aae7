/*
 * Builds a click callback that navigates to the voucher detail route made from the captured item's
 * id and type, pushing a new destination each time it runs.
 */
package tw.gov.dordador.imc.newtaipay.ui.voucher

import androidx.navigation.NavHostController

import tw.gov.dordador.imc.newtaipay.model.VoucherItem
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

internal class OpenVoucherDetail(
    private val navController: NavHostController,
    private val item: VoucherItem,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(
            RootRoute.VoucherDetail(
                item.id,
                item.type,
            ),
        )
    }
}
