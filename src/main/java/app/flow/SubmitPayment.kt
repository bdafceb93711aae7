/*
 * One class backs six callbacks: paying a selected parking bill, building a form submission, two
 * state factories, closing a sheet, and claiming an event prize. Each instance stores five untyped
 * slots, and its kind value chooses the branch that casts them. Every caller must therefore put
 * values in the exact slot order that the branch expects.
 */
package app.flow

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import app.account.openLogin
import app.account.openWalletActivation
import app.allocation.AllocationFormData
import app.allocation.LoginView
import app.dialogs.ActivateWallet
import app.dialogs.DialogQueue
import app.dialogs.Login
import app.location.AppPrefs
import contact.MailApplyViewModel
import app.payment.navigateToPayment
import app.sheet.SheetController
import app.sheet.finishSheet
import app.sheet.hideSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.providers.d5_2
import app.providers.i0_2
import app.providers.n5_2
import app.providers.y1_2
import app.functions.d0_2
import app.functions.y_2
import androidx.navigation.NavHostController as z_2
import tw.gov.dordador.imc.newtaipay.model.EventDetailData
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import java.util.Locale

// Callbacks and state factories; [kind] selects which one runs.
class SubmitPayment(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val kind: Int
) : (() -> Any?) {

    /**
     * Reorders the arguments so that dialogs and navigator fill slots three and four and onClaim
     * fills slot five. Kind 5 has no case of its own, so the else branch runs.
     */
    constructor(
        data: EventDetailData,
        onAlreadyClaimed: () -> Unit,
        onClaim: () -> Unit,
        dialogs: DialogQueue?,
        navigator: z_2
    ) : this(data, onAlreadyClaimed, dialogs, navigator, onClaim, 5)

    /**
     * Puts scope in slot two and selection in slot three, which is the order the kind 4 branch
     * casts them in.
     */
    constructor(
        onResult: (Any?) -> Unit,
        selection: MutableState<*>,
        scope: CoroutineScope,
        sheetState: n5_2,
        controller: SheetController
    ) : this(onResult, scope, selection, sheetState, controller, 4)

    /**
     * The casts are unchecked. Arguments in the wrong slot fail with a ClassCastException when the
     * callback runs, not when it is built.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val t = first as ParkingViewModel
                val scope = second as CoroutineScope
                val h = third as DialogQueue?
                val s = fourth as z_2
                val bill = fifth as RootRoute.ParkingBill
                // With no bill selected, the notice runs in a coroutine because tokenNotice
                // suspends.
                if (t.selectedBill.value == null) {
                    scope.launch {
                        tokenNotice(h)
                    }
                } else {
                    val bills = t.bills.value
                    val index = t.selectedBill.value
                    // An index outside the bill list gives null, so the tap does nothing.
                    val item = bills.getOrNull(index ?: 0)
                    if (item != null) {
                        // Missing point data counts as a balance of 0, so any positive amount
                        // brings up the insufficient points alert.
                        val balance = t.pointData.value?.points?.amount ?: 0
                        showBalance(balance, item.amount, h) { navigateToPayment(s, bill, item) }
                    }
                }
            }
            1 -> {
                val modeState = first as MutableState<LoginView?>
                val viewModel = second as MailApplyViewModel
                val prefix = third as String
                val selected = fourth as MutableState<Int>
                val onSubmit = fifth as (AllocationFormData) -> Unit
                // In PRESET mode, the prefix is joined to the selected number, so "A" and 3 give
                // "A3". A null mode sends empty strings.
                val primary = when (modeState.value) {
                    LoginView.MANUAL -> viewModel.primaryField.text.toString()
                    LoginView.PRESET -> prefix + selected.value
                    else -> ""
                }
                // Only MANUAL mode sends the second typed field.
                val secondary = if (modeState.value == LoginView.MANUAL) viewModel.secondaryField.text.toString() else ""
                onSubmit(AllocationFormData(primary, secondary))
            }
            2 -> {
                val formatter = first as i0_2
                val calendarModel = second as y_2
                val inputFormat = third as d0_2
                val locale = fourth as Locale
                val textState = fifth as MutableState<TextFieldValue>
                // Returns a fresh state. Empty text gives an empty string, and any other text
                // passes through calendarModel.c with inputFormat.c, then through formatter.a.
                return mutableStateOf(
                    if (textState.value.text.length > 0) {
                        formatter.a(calendarModel.c(textState.value.text, inputFormat.c, locale), locale)
                    } else {
                        ""
                    }
                )
            }
            3 -> {
                val initialSelected = first as Long?
                val initialDisplayed = second as Long?
                val yearRange = third as IntRange
                val selectableDates = fourth as d5_2
                val locale = fifth as Locale
                // Builds a y1_2 from the five slots, with a fixed 0 as its fourth argument.
                return y1_2(initialSelected, initialDisplayed, yearRange, 0, selectableDates, locale)
            }
            4 -> {
                val onResult = first as (Any?) -> Unit
                val scope = second as CoroutineScope
                val selection = third as MutableState<*>
                val sheetState = fourth as n5_2
                val controller = fifth as SheetController
                // The lambda reads selection only when it is invoked, so it reports the value
                // current after the sheet has closed.
                val onSelected = { onResult(selection.value) }
                // invokeOnCompletion runs when the hide job ends, even if it was cancelled or
                // failed, so finishSheet always follows.
                scope.launch { hideSheet(sheetState) }
                    .invokeOnCompletion { finishSheet(sheetState, controller, onSelected) }
            }
            else -> {
                val data = first as EventDetailData
                val onAlreadyClaimed = second as () -> Unit
                val dialogs = third as DialogQueue?
                val navigator = fourth as z_2
                val onClaim = fifth as () -> Unit
                // The checks run in this order. With no token, the login dialog is queued. With a
                // token but no activation, the activation dialog is queued. Only then does the
                // prize state choose between claiming and onAlreadyClaimed.
                val token = AppPrefs.getString("TOKEN")
                if (!token.isNullOrEmpty()) {
                    // Comparing with true treats a null result as not activated.
                    if (AppPrefs.isActivated() == true) {
                        if (!data.isReceived && !data.prizeIsFinished) {
                            onClaim()
                        } else {
                            onAlreadyClaimed()
                        }
                    } else {
                        dialogs?.addDialog(ActivateWallet { openWalletActivation(navigator) })
                    }
                } else {
                    dialogs?.addDialog(Login { openLogin(navigator) })
                }
            }
        }
        // Every kind except the two state factories returns Unit.
        return Unit
    }
}
