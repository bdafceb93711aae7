/*
 * Builds confirmation-dialog effects for library screens. Each function captures its arguments and
 * returns a suspend lambda meant to be launched in a CoroutineScope. Only when that lambda is
 * launched does it resolve localized strings through getString and enqueue a SystemAlert on the
 * given DialogQueue. Each alert's confirm button is wired to an ActionDispatcher or
 * NavigationAction built from the captured view model, item or NavController, so none of them is
 * acted on until the user confirms. A null queue skips the dialog in every function.
 */
package app.library.action

import androidx.navigation.NavController
import app.bookmark4.BookmarkViewModel
import app.borrow.BookBorrowViewModel
import app.dialogs.DialogQueue
import app.dialogs.SystemAlert
import app.donate.DonateViewModel
import app.form.InputFormState
import briraren.composeapp.generated.resources.Res
import app.resources.bookmark_confirm
import app.resources.bookmark_dialog_message
import app.resources.bookmark_dialog_title
import app.resources.borrow_dialog_confirm
import app.resources.borrow_dialog_dismiss
import app.resources.borrow_dialog_icon
import app.resources.borrow_dialog_title
import app.resources.dialog_cancel
import app.resources.dialog_stay
import app.resources.donate_confirm
import app.resources.donate_dialog_message
import app.resources.donate_dialog_title
import app.resources.leave_confirm
import app.resources.leave_dialog_message
import app.resources.leave_dialog_title
import app.resources.reserve_cancel_confirm
import app.resources.reserve_cancel_dialog_message
import app.resources.reserve_cancel_dialog_title
import app.ui.nav.NavigationAction
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.model.BookBorrowItem
import tw.gov.dordador.imc.newtaipay.model.BookReserveItem
import tw.gov.dordador.imc.newtaipay.model.BookmarkBookItem
import tw.gov.dordador.imc.newtaipay.model.DonateUnit

/**
 * Shows the confirmation dialog for a reserved book.
 * Does nothing when there is no dialog queue.
 */
fun BookActionEffect(
    dialogQueue: DialogQueue?,
    bookReserveItem: BookReserveItem,
    bookReserveListViewModel: BookReserveViewModel,
): suspend CoroutineScope.() -> Unit = {
    if (dialogQueue != null) {
        // getString is a suspend call, which is why the effect is a suspend lambda. The book name
        // is formatted into the title, so the dialog shows the item captured when BookActionEffect
        // was called, not any later state of that item.
        dialogQueue.enqueue(
            SystemAlert(
                title = getString(Res.string.reserve_cancel_dialog_title, bookReserveItem.bookName),
                message = getString(Res.string.reserve_cancel_dialog_message),
                dismissText = getString(Res.string.dialog_cancel),
                confirmText = getString(Res.string.reserve_cancel_confirm),
                onConfirm = ActionDispatcher(0, bookReserveListViewModel, bookReserveItem),
            )
        )
    }
}

/**
 * Leaves the screen right away when the input is blank,
 * otherwise asks for confirmation before navigating back.
 */
fun InputLeaveEffect(
    formState: InputFormState,
    dialogQueue: DialogQueue?,
    navController: NavController,
): suspend CoroutineScope.() -> Unit = {
    if (formState.text.value.isBlank()) {
        // isBlank treats empty and whitespace-only text alike, so "" or "   " leaves at once
        // without a dialog, while "a" goes to the confirmation branch. The Boolean returned by
        // popBackStack is ignored.
        navController.popBackStack()
    } else if (dialogQueue != null) {
        // With non-blank text and no queue, neither branch acts and the screen stays open. Leaving
        // is deferred to NavigationAction on confirm. The text is read only once, at launch, so
        // edits made while the dialog is showing do not withdraw it.
        dialogQueue.enqueue(
            SystemAlert(
                title = getString(Res.string.leave_dialog_title),
                message = getString(Res.string.leave_dialog_message),
                dismissText = getString(Res.string.dialog_stay),
                confirmText = getString(Res.string.leave_confirm),
                onConfirm = NavigationAction(navController, 7),
            )
        )
    }
}

/**
 * Shows the confirmation dialog for a donation unit.
 * Does nothing when there is no dialog queue.
 */
fun DonateUnitEffect(
    dialogQueue: DialogQueue?,
    donateUnit: DonateUnit,
    donateViewModel: DonateViewModel,
): suspend CoroutineScope.() -> Unit = {
    if (dialogQueue != null) {
        // Here the unit's name goes into the message rather than the title, unlike the book
        // dialogs, where the item's name fills the title.
        dialogQueue.enqueue(
            SystemAlert(
                title = getString(Res.string.donate_dialog_title),
                message = getString(Res.string.donate_dialog_message, donateUnit.name),
                dismissText = getString(Res.string.dialog_cancel),
                confirmText = getString(Res.string.donate_confirm),
                onConfirm = ActionDispatcher(10, donateViewModel, donateUnit),
            )
        )
    }
}

/**
 * Shows the confirmation dialog for a bookmarked book.
 * Does nothing when there is no dialog queue.
 */
fun BookmarkBookEffect(
    dialogQueue: DialogQueue?,
    bookmarkBookItem: BookmarkBookItem,
    bookmarkViewModel: BookmarkViewModel,
): suspend CoroutineScope.() -> Unit = {
    if (dialogQueue != null) {
        // Same shape as the reserve dialog: the bookmark's title fills the title string, and the
        // confirm action receives the view model together with the captured item.
        dialogQueue.enqueue(
            SystemAlert(
                title = getString(Res.string.bookmark_dialog_title, bookmarkBookItem.title),
                message = getString(Res.string.bookmark_dialog_message),
                dismissText = getString(Res.string.dialog_cancel),
                confirmText = getString(Res.string.bookmark_confirm),
                onConfirm = ActionDispatcher(11, bookmarkViewModel, bookmarkBookItem),
            )
        )
    }
}

/**
 * Shows the confirmation dialog, with an icon, for a borrowed book.
 * Does nothing when there is no dialog queue.
 */
fun BookBorrowEffect(
    dialogQueue: DialogQueue?,
    bookBorrowViewModel: BookBorrowViewModel,
    bookBorrowItem: BookBorrowItem,
): suspend CoroutineScope.() -> Unit = {
    if (dialogQueue != null) {
        // This alert passes an icon and no message argument. The view model parameter comes before
        // the item here, the reverse of the other effects, so positional calls must follow this
        // order.
        dialogQueue.enqueue(
            SystemAlert(
                title = getString(Res.string.borrow_dialog_title),
                icon = Res.drawable.borrow_dialog_icon,
                dismissText = getString(Res.string.borrow_dialog_dismiss),
                confirmText = getString(Res.string.borrow_dialog_confirm),
                onConfirm = ActionDispatcher(12, bookBorrowViewModel, bookBorrowItem),
            )
        )
    }
}
