/*
 * Opens the selection screen so the user can choose a sort order from SORT_OPTIONS, with the view
 * model's categoryOptions passed as the current choice.
 */
package app.search

import app.location.SelectionOptions
import app.resources.HomeAndFilterStrings
import app.ui5.StringResolver
import androidx.navigation.NavHostController as z_2
import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionNavData
import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionViewType
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

class SortSelectionSuspend(
    private val viewModel: SearchViewModel,
    private val router: z_2,
) {
    suspend operator fun invoke() {
        val data = SelectionNavData(
            StringResolver.getString(HomeAndFilterStrings.sortTitle.value),
            SelectionOptions.SORT_OPTIONS,
            viewModel.categoryOptions.value,
            type = SelectionViewType.BottomAction,
        )
        // With Sort set, SelectionResultHandler stores the chosen result in categoryOptions, so
        // this step must come before navigating.
        viewModel.searchType.value = SearchType.Sort
        (router as androidx.navigation.NavController).navigate(RootRoute.Selection(data))
    }
}
