/*
 * A single zero-argument callback class stands in for many unrelated screen actions. The integer
 * kind, fixed at construction, picks the branch that invoke runs, and that branch casts the two
 * captured values to the types it expects. A caller that pairs a kind with the wrong argument
 * types gets a ClassCastException only when invoke runs, not when the object is built. Most
 * branches act for their side effects and return Unit, while kinds 1, 5, 10, 11, 12, 25 and 26
 * return a computed value. Any kind above 28 falls into the text-field branch.
 */
package app.screen

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import androidx.collection.ScatterSet
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.bookmark.BookmarkDetail
import app.browse.BrowseTask
import app.browse.BrowseViewModel
import app.branevia.BraneViaFetchJob
import app.branevia.BraneViaViewModel
import app.common.ConfirmSource
import app.common.ConfirmSourceAction
import app.dialogs.ActionAlert
import app.dialogs.AlertAction
import app.dialogs.ConfirmAlert
import app.dialogs.DialogQueue
import app.dialogs.FailToast
import app.dialogs.InfoAlert
import app.dialogs.InputAlert
import app.dialogs.MessageToast
import app.dialogs.NoticeToast
import app.dialogs.PromptAlert
import app.dialogs.SimpleAlert
import app.dialogs.SuccessAlert
import app.dialogs.SuccessToast
import app.dialogs.WarningToast
import app.event.EventListViewModel
import app.navigation.NavigationAction
import app.search.SearchViewModel
import app.session.NavigationHelper
import app.session.PreferenceStorage
import app.shop.detail.ShopDetailViewModel
import app.tasks.ViewModelTask
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.AgencyParam
import tw.gov.dordador.imc.newtaipay.model.BookmarkItem
import tw.gov.dordador.imc.newtaipay.model.DefaultParam
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

// Each kind is a separate callback; first and second are the values it captured.
class ActionDispatcher(_kind: Int, _first: Any?, _second: Any?) : Function0<Any?> {
    /**
     * Never changes after construction, so each instance always runs the same branch however often
     * it is invoked.
     */
    private val kind = _kind
    private val first = _first
    private val second = _second

    /**
     * The scope is stored as first and the view model as second, which is the order branch 7 casts
     * them in.
     */
    constructor(viewModel: BraneViaViewModel, scope: CoroutineScope) : this(7, scope, viewModel)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val scope = first as CoroutineScope
                val navController = second as androidx.navigation.NavHostController
                // The job is launched on the caller's scope, so it is cancelled together with that
                // scope.
                scope.launch(block = NavigationAction(navController, null, 1))
            }
            1 -> {
                val state = first as q2.h0_2
                val owner = second as q1.v_2
                // The state is read at call time, so each invocation uses its latest value rather
                // than one captured when this object was built.
                val value = state.value as q1.h_2
                val snapshot = a3.h0_2(owner.d.f.value as bi.g_2, value)
                return q1.i(owner, value, snapshot)
            }
            2 -> {
                val set = first as ScatterSet<Any?>
                val scope = second as q2.z_2
                // Calls z once per element in the set's iteration order, and does nothing for an
                // empty set.
                set.forEach { element -> scope.z(element) }
            }
            3 -> (first as q8.n_2).e(second as androidx.navigation.NavBackStackEntry, false)
            4 -> {
                val queue = first as DialogQueue?
                val source = second as ConfirmSource
                // A missing queue makes this a no-op that returns null instead of Unit.
                if (queue == null) return null
                queue.show(ConfirmAlert(ConfirmSourceAction(source, 0)))
            }
            5 -> return r1.q0_2(first as z2.f_2, hh.x_2.c, second as z2.c_2)
            6 -> {
                val alert = first as ActionAlert
                val navController = second as androidx.navigation.NavHostController
                when (alert.action) {
                    AlertAction.none -> {}
                    AlertAction.logout -> {
                        // Clear the stored session before returning to the login screen.
                        PreferenceStorage.setToken(null)
                        PreferenceStorage.setRefreshToken(null)
                        PreferenceStorage.setProfile(null)
                        PreferenceStorage.setAccount(null)
                        PreferenceStorage.setSession(null)
                        // The helper gets the controller before the navigate call below, so
                        // whatever it does runs before Login is pushed.
                        NavigationHelper.reset(navController)
                        (navController as androidx.navigation.NavController).navigate(RootRoute.Login)
                    }
                    AlertAction.finish -> navController.f()
                }
            }
            7 -> {
                val viewModel = second as BraneViaViewModel
                val scope = first as CoroutineScope
                // The work runs only while loaded is false; once it becomes true, invoking again
                // does nothing.
                if (!(viewModel.loaded.value as Boolean)) {
                    val taken = PreferenceStorage.store().getBoolean("TAKEN_CARBON_QUEST")
                    // Comparing with true sends both a false and a null result down the fetch
                    // path.
                    if (taken == true) {
                        viewModel.questTaken.value = true
                    } else {
                        // This job runs on the view model's own scope, so it is not cancelled with
                        // the captured scope used on the next line.
                        viewModel.viewModelScope.launch(block = BraneViaFetchJob(viewModel, null, 1))
                    }
                    // Launched in every unloaded case, whether or not the quest was already taken.
                    scope.launch(block = BraneViaFetchJob(viewModel, null, 0))
                }
            }
            8 -> {
                val focusManager = first as FocusManager
                val viewModel = second as SearchViewModel
                // Focus is cleared first, then task 17 starts on the view model's scope, which
                // lives as long as the view model rather than the screen.
                focusManager.clearFocus()
                viewModel.viewModelScope.launch(block = ViewModelTask(viewModel, null, 17))
            }
            9 -> {
                val holder = first as p0.p_2
                val observer = second as d4.n3_2
                // If the activity behind the weak reference has been collected, get returns null
                // and unregistering is skipped.
                val context: Context? = (holder.X as WeakReference<*>).get() as Activity?
                if (context != null) {
                    val contentResolver: ContentResolver? = context.contentResolver
                    contentResolver?.unregisterContentObserver(observer)
                }
            }
            10 -> {
                val state = first as q2.h0_2
                val owner = second as s1.v_2
                val value = state.value as s1.l_2
                // Same steps as kind 1, but for a different owner type whose value is reached
                // through an extra cast.
                val snapshot = a3.h0_2((owner.d.f as r1.b0_2).value as bi.g_2, value)
                return s1.m_2(owner, value, snapshot)
            }
            11 -> {
                val viewModel = first as ShopDetailViewModel
                val quantity = second as MutableState<*>
                var enabled = true
                // The result stays true when no per-purchase limit is set. Example: with limit 3,
                // a quantity of 3 gives false and a quantity of 2 gives true.
                if (viewModel.shopDetail?.limitQuantityPerPurchase != null) {
                    val limit = viewModel.shopDetail?.limitQuantityPerPurchase ?: 0
                    if (limit <= di.r_2.b(quantity)) {
                        enabled = false
                    }
                }
                return enabled
            }
            12 -> {
                val camera = first as u.f1_2
                val list = second as List<*>
                val characteristics = camera.m
                // Stream use cases can only be queried on API 33 and above, so older devices
                // always get false.
                if (Build.VERSION.SDK_INT >= 33) {
                    val useCases = characteristics.a(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES) as LongArray?
                    if (useCases != null && useCases.size != 0) {
                        val set = HashSet<Any?>()
                        for (useCase in useCases) {
                            set.add(useCase)
                        }
                        // Every requested stream use case must be supported by the camera.
                        for (item in list) {
                            // Returns at the first miss. Example: if the camera reports 1 and 3,
                            // requests for 1 and 3 give true, and a request for 2 gives false.
                            if (!set.contains((item as h0.i2_2).c.c)) return false
                        }
                        return true
                    }
                }
                return false
            }
            // Kinds 13, 14, 15 and 18 only dismiss, while 16, 17 and 19 to 22 also run the item's
            // own onDismiss.
            13 -> (first as DialogQueue).dismiss(second as SimpleAlert)
            14 -> (first as DialogQueue).dismiss(second as InfoAlert)
            15 -> (first as DialogQueue).dismiss(second as NoticeToast)
            16 -> {
                val queue = first as DialogQueue
                val alert = second as SuccessAlert
                // The alert leaves the queue before its callback runs.
                queue.dismiss(alert)
                alert.onDismiss.invoke()
            }
            17 -> {
                val queue = first as DialogQueue
                val alert = second as InputAlert
                queue.dismiss(alert)
                alert.onDismiss.invoke()
            }
            18 -> (first as DialogQueue).dismiss(second as PromptAlert)
            19 -> {
                val queue = first as DialogQueue
                val toast = second as MessageToast
                queue.dismiss(toast)
                toast.onDismiss.invoke()
            }
            20 -> {
                val queue = first as DialogQueue
                val toast = second as SuccessToast
                queue.dismiss(toast)
                toast.onDismiss.invoke()
            }
            21 -> {
                val queue = first as DialogQueue
                val toast = second as FailToast
                queue.dismiss(toast)
                toast.onDismiss.invoke()
            }
            22 -> {
                val queue = first as DialogQueue
                val toast = second as WarningToast
                queue.dismiss(toast)
                toast.onDismiss.invoke()
            }
            23 -> {
                val action = first as () -> Any?
                val viewModel = second as EventListViewModel
                // The action runs before the dialog is hidden, so if it throws, dialogVisible
                // stays true.
                action.invoke()
                viewModel.dialogVisible.value = false
            }
            24 -> {
                val list = first as a3.y_2<DefaultParam>
                val param = second as DefaultParam
                // Toggles membership: a present param is removed and an absent one added, so two
                // invocations restore the list.
                if (list.contains(param)) {
                    list.remove(param)
                } else {
                    list.add(param)
                }
            }
            25 -> {
                val viewModel = first as EventListViewModel
                val text = second as String?
                return (viewModel.selectedAgency.value as AgencyParam?)?.name ?: text
            }
            26 -> {
                val state: State<*> = first as MutableState<*>
                // True when second holds true or first holds any non-null value. second must hold
                // a Boolean.
                return (second as State<*>).value as Boolean || state.value != null
            }
            // The bookmark is wrapped and passed to the callback, whose result is dropped in
            // favour of Unit.
            27 -> (first as (Any?) -> Any?)(BookmarkDetail(second as BookmarkItem))
            28 -> {
                val focusManager = first as FocusManager
                val viewModel = second as BrowseViewModel
                focusManager.clearFocus()
                viewModel.viewModelScope.launch(block = BrowseTask(viewModel, null, 0))
            }
            else -> {
                val value = first as TextFieldValue
                val state = second as MutableState<TextFieldValue>
                // Writes only when selection or composition differ. Example: moving the cursor in
                // "ab" from 1 to 2 is written, but a text-only change with equal selection and
                // composition is not.
                if (value.selection != state.value.selection || value.composition != state.value.composition) {
                    state.value = value
                }
            }
        }
        // Every branch without its own return ends here with Unit.
        return Unit
    }
}
