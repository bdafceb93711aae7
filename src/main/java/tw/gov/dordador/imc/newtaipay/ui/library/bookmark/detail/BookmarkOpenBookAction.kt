/*
 * Opens one bookmarked book: when invoked, it navigates to the root Book route keyed by that
 * item's id.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.bookmark.detail

import androidx.navigation.NavHostController
import tw.gov.dordador.imc.newtaipay.model.BookmarkBookItem
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

internal class BookmarkOpenBookAction(
    private val navController: NavHostController,
    private val data: BookmarkBookItem,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(
            route = RootRoute.Book(id = data.id)
        )
    }
}
