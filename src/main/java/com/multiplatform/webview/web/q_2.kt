/*
 * Packs up to four captured values and an integer selector into one no-argument function object,
 * so a single class can serve as many different UI callbacks. On invoke, the selector picks a
 * branch that casts the four slots to the types it expects. The branch then updates state holders,
 * calls the passed lambdas, navigates, or hands a scope and a task object to f0_2.B. Each branch
 * reads the slots in its own order, so a caller must place values where that branch looks; a wrong
 * type only fails, with a ClassCastException, when the object is invoked. Branches 0 and 18 return
 * a computed result, and the rest return Unit.
 */
package com.multiplatform.webview.web

import app.points.BackgroundTask
import app.points.DelegatingAction
import androidx.lifecycle.o0_2
import androidx.lifecycle.q0_2
import androidx.lifecycle.viewModelScope
import app.push3.AuthRepository
import bill.confirmPayment
import app.library.action.BookActionEffect
import callback.CompletionCallback
import app.carbon.CarbonViewModel
import app.motion.ResumableBlock
import app.animation.a1_2
import app.animation.d0_2
import app.animation.i1_2
import app.dialogs.DialogQueue
import entry.Entry
import entry.EntryDetail
import entry.EntryViewModel
import app.event.EventListViewModel
import f2.j_2
import app.billing.JalmeZaViewModel
import app.billing.PaymentSubmitter
import app.carbon2.CompoundLambda
import app.tasks.c0_2
import app.tasks.f0_2
import i3.h_2
import contact.MailApplyViewModel
import app.providers.n5_2
import app.providers.o5_2
import app.providers.y1_2
import app.ui5.ig_2
import app.ui5.od_2
import app.ui5.qd_2
import androidx.navigation.NavHostController as z_2
import payment.BillPaymentAction
import profile.ProfileViewModel
import q2.b1_2
import resources.AppStrings
import app.search.SearchViewModel
import search.SheetTask
import app.search.SuspendActionLambda
import app.state.StateViewModel
import steps.StepSyncTask
import app.render.SyncRequestCoroutine
import tasks.SuspendTask
import tw.gov.dordador.imc.newtaipay.model.EventDetailData
import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionData
import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionNavData
import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionViewType
import tw.gov.dordador.imc.newtaipay.ui.fee.search.FeeType
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import ui.t_2
import ui.x_2
import app.location.DateFormats
import app.location.LocationPermissionHelper
import util.today
import app.feature.ProfileView
import app.coroutines.SuspendWorker

/**
 * Runs one of several small actions, chosen by [kind], on up to four captured values.
 */
class q_2(
  val first: Any?,
  val second: Any?,
  val third: Any?,
  val fourth: Any?,
  val kind: Int,
) : () -> Any {

  /**
   * Fixes kind at 11 and places the view model in the fourth slot and the two strings in the
   * second and third, which is the order branch 11 reads them back in.
   */
  constructor(
    scope: c0_2,
    profileViewModel: ProfileViewModel,
    firstValue: String,
    secondValue: String,
  ) : this(scope, firstValue, secondValue, profileViewModel, 11)

  /**
   * Every slot is cast without a type check, so the unchecked-cast warning is silenced for the
   * whole method.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(): Any {
    // Any kind outside 0 to 20, negative values included, falls through to the else branch.
    when (kind) {
      // Branch 0 hands all four slots to a and returns its result unchanged instead of Unit.
      0 -> return a(first as Map<String, String>, second as String, third as String, fourth as String)
      1 -> {
        val initialValue = first as Float
        val animationData = second as d0_2
        val targetValue = third as Float
        val animationSpec = fourth as d1.c0_2
        // The stored values are reset only when the start or the target differs from the captured
        // ones; for example, stored c=0f and X=1f with captured 0f and 1f changes nothing, while a
        // captured target of 2f replaces Z and sets the three flags.
        if (!initialValue.equals(animationData.c) || !targetValue.equals(animationData.X)) {
          animationData.c = initialValue
          animationData.X = targetValue
          animationData.Z = i1_2(animationSpec, d1.d_2.j, initialValue, targetValue, null)
          animationData.d0.b.value = true
          animationData.a0 = false
          animationData.b0 = true
        }
        return Unit
      }
      2 -> {
        val viewModel = first as SearchViewModel
        val showError = second as b1_2<Boolean>
        val onSearch = third as () -> Any?
        val onDismiss = fourth as () -> Any?
        if (viewModel.inputText.value.isBlank() && viewModel.selection.value.id == null) {
          showError.value = true
        } else {
          onSearch()
          onDismiss()
        }
        return Unit
      }
      3 -> {
        val focusManager = first as h_2
        val viewModel = second as SearchViewModel
        val scope = third as c0_2
        val dialogQueue = fourth as DialogQueue
        // h_2.a is called before the check, so it runs on both paths.
        h_2.a(focusManager)
        if (viewModel.searchText.value.isBlank() && viewModel.searchSelection.value.id == null) {
          // A blank query with no selection goes to the passed scope with the dialog queue; a real
          // query runs on viewModelScope, so that work is cancelled when the view model is
          // cleared.
          f0_2.B(scope, null, SuspendActionLambda(dialogQueue, null, 0), 3)
        } else {
          f0_2.B(viewModel.viewModelScope, null, SuspendWorker(viewModel, null, 11), 3)
        }
        return Unit
      }
      4 -> {
        val viewModel = first as JalmeZaViewModel
        val scope = second as c0_2
        val dialogQueue = third as DialogQueue
        val navController = fourth as z_2
        val selectedIndex = viewModel.selectedIndex
        val pointData = viewModel.pointData
        // No selected index means no bill is picked, so PaymentSubmitter is started with the
        // dialog queue instead of a payment.
        if (selectedIndex.value == null) {
          f0_2.B(scope, null, PaymentSubmitter(dialogQueue, null), 3)
        } else {
          // The zero fallback only applies if the index is cleared between the check above and
          // this read.
          val index = viewModel.selectedIndex.value ?: 0
          // The fee type chooses between the rent and fine lists; getOrNull makes an index past
          // the end do nothing.
          if (viewModel.feeType() == FeeType.RENT) {
            val item = viewModel.rentBills.value.getOrNull(index)
            if (item != null) {
              // Missing point data or a missing points entry counts as zero points; the action is
              // built with 7 for rent bills and with 8 for fine bills in the else branch.
              val points = pointData.value?.points?.amount ?: 0
              confirmPayment(points, item.amount, dialogQueue, BillPaymentAction(navController, viewModel, item, 7))
            }
          } else {
            val item = viewModel.fineBills.value.getOrNull(index)
            if (item != null) {
              val points = pointData.value?.points?.amount ?: 0
              confirmPayment(points, item.amount, dialogQueue, BillPaymentAction(navController, viewModel, item, 8))
            }
          }
        }
        return Unit
      }
      5 -> {
        val focusManager = first as h_2
        val viewModel = second as MailApplyViewModel
        val textState = third as j_2
        val onDone = fourth as () -> Any?
        h_2.a(focusManager)
        // The text is copied into the view model before onDone, so onDone sees the updated input.
        viewModel.inputText.value = textState.b().Y.toString()
        onDone()
        return Unit
      }
      6 -> {
        val scope = first as c0_2
        val entryViewModel = second as EntryViewModel
        val entry = third as Entry
        val onResult = fourth as (Any?) -> Any?
        f0_2.B(scope, null, o0_2(entryViewModel, entry, onResult, null, 22), 3)
        return Unit
      }
      7 -> {
        val scope = first as c0_2
        val entryViewModel = second as EntryViewModel
        val detail = third as EntryDetail
        val onResult = fourth as (Any?) -> Any?
        f0_2.B(scope, null, o0_2(entryViewModel, detail, onResult, null, 23), 3)
        return Unit
      }
      8 -> {
        val scope = first as c0_2
        val helper = second as LocationPermissionHelper
        val onResult = third as (Any?) -> Any?
        val viewModel = fourth as MailApplyViewModel
        // Unlike most branches, the view model sits in the fourth slot here and the callback in
        // the third.
        f0_2.B(scope, null, ResumableBlock(helper, onResult, viewModel, null, 21), 3)
        return Unit
      }
      9 -> {
        val sheetState = first as n5_2
        // Branch 9 only assigns the three a1_2 values to the sheet state and starts nothing.
        sheetState.e = second as a1_2
        sheetState.f = third as a1_2
        sheetState.c = fourth as a1_2
        return Unit
      }
      10 -> {
        val sheetState = first as n5_2
        val scope = second as c0_2
        val animatable = third as d1.c_2
        val onFinished = fourth as () -> Any?
        // An expanded sheet steps down to its partially expanded anchor when it has one.
        if (sheetState.d.g.value as o5_2 == o5_2.Expanded) {
          val anchors = sheetState.d.d()
          val partiallyExpanded = o5_2.PartiallyExpanded
          // Without a partially expanded anchor an expanded sheet falls through to the last path;
          // the early return here never attaches onFinished.
          if (anchors.a.containsKey(partiallyExpanded)) {
            f0_2.B(scope, null, anim.SuspendTask(animatable, null, 4), 3)
            f0_2.B(scope, null, SheetTask(sheetState, null, 1), 3)
            return Unit
          }
        }
        // onFinished is attached through o with a CompletionCallback, so it runs after this task
        // rather than at once.
        f0_2.B(scope, null, SheetTask(sheetState, null, 2), 3).o(CompletionCallback(6, onFinished))
        return Unit
      }
      11 -> {
        // The fourth slot is read before the second and third, matching the secondary
        // constructor's layout.
        val scope = first as c0_2
        val profileViewModel = fourth as ProfileViewModel
        val firstValue = second as String
        val secondValue = third as String
        f0_2.B(scope, null, SyncRequestCoroutine(profileViewModel, firstValue, secondValue, null), 3)
        return Unit
      }
      12 -> {
        val viewModel = first as CarbonViewModel
        val showMessage = second as (Any?, Any?) -> Any?
        val requestSteps = third as (Any?) -> Any?
        val onDone = fourth as () -> Any?
        val steps = viewModel.steps.value
        // With no steps, requestSteps is asked for them; otherwise only the first step is checked.
        if (steps.isNotEmpty()) {
          val step = steps.first()
          // The step date is compared as text with today formatted by DateFormats.date; only a
          // match syncs on viewModelScope, and any other date shows the notice with onDone
          // attached.
          if (step.date == od_2.b(t_2.today(), DateFormats.date)) {
            f0_2.B(viewModel.viewModelScope, null, StepSyncTask(viewModel, step, null, 8), 3)
          } else {
            showMessage(AppStrings.stepDateNotice.value, DelegatingAction(27, onDone))
          }
        } else {
          requestSteps(DelegatingAction(28, onDone))
        }
        return Unit
      }
      13 -> {
        val scope = first as c0_2
        val viewModel = second as StateViewModel
        val dialogQueue = third as DialogQueue
        val navController = fourth as z_2
        f0_2.B(scope, null, BookActionEffect(viewModel, dialogQueue, navController, null), 3)
        return Unit
      }
      14 -> {
        val scope = first as c0_2
        val entryViewModel = second as EntryViewModel
        val detail = third as EntryDetail
        val dialogQueue = fourth as DialogQueue
        f0_2.B(scope, null, SuspendTask(entryViewModel, detail, dialogQueue, null, 3), 3)
        return Unit
      }
      15 -> {
        val scope = first as c0_2
        val entryViewModel = second as EntryViewModel
        val entry = third as Entry
        val dialogQueue = fourth as DialogQueue
        f0_2.B(scope, null, SuspendTask(entryViewModel, entry, dialogQueue, null, 4), 3)
        return Unit
      }
      16 -> {
        val scope = first as c0_2
        val busy = second as b1_2<Boolean>
        val sheetState = third as n5_2
        val visible = fourth as b1_2<Boolean>
        // The busy flag is set before the task starts, and the sheet state and visibility flag are
        // handed to the CompoundLambda attached after it.
        busy.value = true
        f0_2.B(scope, null, SheetTask(sheetState, null, 11), 3).o(CompoundLambda(2, sheetState, visible))
        return Unit
      }
      17 -> {
        val viewModel = first as EventListViewModel
        val allTitle = second as String
        val title = third as String
        val navController = fourth as z_2
        val params = viewModel.eventParams.value
        // Missing parameters leave only the leading option.
        val offices = params?.offices ?: emptyList()
        // The list always starts with the allTitle option, whose id is null, followed by one
        // option per office with its id as a string.
        val options = ig_2.k(arrayOf(SelectionData(allTitle, null, "")))
        options.addAll(offices.map { office -> SelectionData(office.name, office.id.toString(), "") })
        // With no selected office the comparison is against null, so the allTitle option matches;
        // for example, a selected office id 5 matches the option with id "5".
        val matched = options.firstOrNull { option ->
          option.id == viewModel.selectedOffice.value?.let { office -> office.id.toString() }
        }
        // A selected office that is not in the list falls back to the first option, which is the
        // allTitle entry.
        val selected = matched ?: options.first()
        val navData = SelectionNavData(title, options, selected, viewType = SelectionViewType.TopAction)
        (navController as androidx.navigation.NavController).navigate(RootRoute.Selection(navData))
        return Unit
      }
      18 -> {
        val scope = first as c0_2
        val eventDetail = second as EventDetailData
        val dialogQueue = third as DialogQueue
        val onDone = fourth as () -> Any?
        return f0_2.B(scope, null, q0_2(eventDetail, dialogQueue, onDone, null), 3)
      }
      19 -> {
        val showPicker = first as b1_2<Boolean>
        val pickerState = second as y1_2
        val dateText = third as b1_2<String>
        val onDateChange = fourth as (Any?) -> Any?
        showPicker.value = false
        val selectedMillis = pickerState.b()
        if (selectedMillis != null) {
          val format = DateFormats.date
          val instant = ta.h_2.p(selectedMillis.toLong())
          // The chosen milliseconds are converted through ta.h_2.p and qd_2.f with x_2.a(), then
          // formatted with DateFormats.date before being stored and passed on.
          dateText.value = format.a(qd_2.f(instant, x_2.a()))
          onDateChange(dateText.value)
        }
        return Unit
      }
      20 -> {
        val onSelect = first as (Any?) -> Any?
        val value = second as String
        val selectedText = third as b1_2<String>
        val expanded = fourth as b1_2<Boolean>
        // The callback sees the value first, then the shown text is updated and the menu is
        // collapsed.
        onSelect(value)
        selectedText.value = value
        expanded.value = false
        return Unit
      }
      else -> {
        val authRepository = first as AuthRepository
        val navController = second as z_2
        val scope = third as c0_2
        val dialogQueue = fourth as DialogQueue
        val profile = (authRepository as ProfileView).profile
        // Only a loaded profile with isAdvance navigates to the library; a null profile or a
        // non-advance one starts BackgroundTask with the dialog queue instead.
        if (profile != null && profile.isAdvance) {
          (navController as androidx.navigation.NavController).navigate(RootRoute.Library)
        } else {
          f0_2.B(scope, null, BackgroundTask(dialogQueue, null, 27), 3)
        }
        return Unit
      }
    }
  }
}
