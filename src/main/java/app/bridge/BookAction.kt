/*
 * Routes one of three two-argument callbacks by a fixed integer id: id 0 reruns the scan result
 * screen as its restart block, id 1 opens the point shop search route with a keyword and sort
 * type, and every other id passes a scanned string back through the controller.
 */
package app.bridge

import androidx.navigation.NavHostController
import runtime.ComposeEffects
import androidx.compose.runtime.Composer
import tw.gov.dordador.imc.newtaipay.model.ProductSortType
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

class BookAction(
    private val  viewModel: NavHostController,
    private val id: Int,
    marker: Byte
) : Function2<Any?, Any?, Unit> {

    // Restart form of the scan screen; the passed flags are not kept.
    constructor(viewModel: NavHostController, changed: Int) : this(viewModel, 0, 0)

    override fun invoke(p1: Any?, p2: Any?) {
        when (id) {
            0 -> {
                val composer = p1 as Composer
                // p2 is ignored here and the screen always receives flags built from the constant
                // 1.
                val flags = ComposeEffects.updateChangedFlags(1)
                ScanResultDefinitions.ScanResultScreen(viewModel, composer, flags)
            }

            1 -> {
                val keyword = p1 as String
                val sortType = p2 as ProductSortType
                NavHostController.e(viewModel, RootRoute.PointShopSearch(keyword, sortType))
            }

            else -> {
                val code = p1 as String
                viewModel.b()?.a()?.a(code, "scannedResult")
                viewModel.changed()
            }
        }
    }
}
