/*
 * Loads localized alert text and queues a SystemAlert on the DialogQueue, choosing between two
 * variants by position. load is a suspend function because getString suspends, so it must run
 * inside a coroutine. Variant 0 and every other position differ in their strings and in the
 * callback each passes.
 */
package app.forget

import androidx.navigation.NavHostController
import app.dialogs.DialogQueue
import app.dialogs.SystemAlert
import app.route.RootNavigationActions
import org.jetbrains.compose.resources.getString
import resources.BookSearchViewModel
import app.resources.EventAndEmptyStateStrings
import app.resources.AlertStrings
import app.ui2.RootRouteCallback

class PageTextLoader(private val dialogs: DialogQueue?, private val navController: NavHostController, private val position: Int) {

    suspend fun load() {
        // Without a queue nothing is loaded or shown.
        val dialogs = dialogs ?: return
        if (position == 0) {
            val title = getString(AlertStrings.alertForgetWalletPwdExitTitle)
            val message = getString(AlertStrings.alertForgetWalletPwdExitSubtitle)
            val confirm = getString(BookSearchViewModel.ok())
            val dismiss = getString(EventAndEmptyStateStrings.cancel)
            // The navigation action goes in a later callback slot than in the other variant, where
            // RootRouteCallback takes an earlier slot.
            dialogs.addDialog(SystemAlert(title, message, null, confirm, dismiss, null, RootNavigationActions(navController, 9), 156))
        } else {
            val title = getString(AlertStrings.alertRegisterExitSubtitle)
            val message = getString(AlertStrings.resultMessage)
            val confirm = getString(EventAndEmptyStateStrings.proceed)
            val dismiss = getString(BookSearchViewModel.ok())
            dialogs.addDialog(SystemAlert(title, message, null, confirm, dismiss, RootRouteCallback(navController, 3), null, 284))
        }
    }
}
