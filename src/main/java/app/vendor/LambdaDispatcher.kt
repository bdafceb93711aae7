/*
 * A single no-argument callback class that picks its behaviour by kind and casts target to the
 * type that branch expects. Some branches compute display values, such as point conversions, a
 * pager position or a Dp. Some return held state or a view model. Others cause side effects, such
 * as launching a coroutine in a view model's scope or setting a state flag. Target and kind must
 * match, since a mismatch fails with ClassCastException only when invoked.
 */
package app.vendor

import androidx.compose.runtime.Recomposer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.util.lerp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import app.navigation2.JsonCallback
import app.carbon2.CarbonQuestViewModel
import app.branevia.BraneViaListState
import app.mail2.MailListViewModel
import app.navigation2.ProfileViewModel
import app.shop.ShopViewModel
import app.shop.detail.ShopDetailViewModel
import app.state.StateViewModel
import app.invoice3.CarrierInvoiceViewModel
import app.wallet.HomeViewModel
import app.wallet.verify.OtpInputState
import app.hospital.HospitalViewModel
import app.list.ListViewModel
import app.task.ItemSource
import app.task.ItemSourceWrapper
import app.task.JobController
import terms.TermsActionRunner
import terms.TermsViewModel
import app.branevia.BraneViaViewModel
import app.preference.PreferenceViewModel
import app.preference.PreferenceSyncContinuation
import app.invoice.InvoiceState
import app.coroutines3.SuspendTask
import app.media.MediaHolder
import app.ui.action.ActionTarget
import app.ui.action.Actions
import app.ui.display.DisplayState
import app.ui.progress.ProgressDefaults
import app.ui.progress.ProgressState
import app.ui.source.SourceHolder
import app.ui.source.SourceState
import app.ui.state.CallbackHolder
import app.ui.state.ValueHolder
import com.multiplatform.webview.cookie.AndroidCookieManager
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import s8.b_2
import tw.gov.dordador.imc.newtaipay.model.HospitalListItem

public class LambdaDispatcher(
    private val target: Any, private val kind: Int
) : Function0<Any> {

    public override fun invoke(): Any {
        when (kind) {
            0 -> {
                val vm = target as VendorViewModel
                val rate = vm.getExchangeRate()
                val points = rate?.points ?: 1
                // Keyword text that is not a number counts as 0, which shows "0".
                val keywordInt = vm.keyword.value.toIntOrNull() ?: 0
                val bindingRaw = vm.getExchangeRate()?.bindingPoints
                // A missing or zero bindingPoints becomes 1, so the remainder and division below
                // never divide by zero.
                val base = if (bindingRaw == null || bindingRaw == 0) 1 else bindingRaw
                // With keyword 200, points 5 and bindingPoints 100, this gives 200*5/100 = "10";
                // keyword 150 is not a multiple of 100, so "-" is shown.
                return if (keywordInt % base == 0) {
                    ((keywordInt * points) / base).toString()
                } else "-"
            }

            1 -> {
                val holder = target as MediaHolder
                holder.media.invoke()
                return Unit
            }

            2 -> return target as CarbonQuestViewModel
            3 -> {
                val vm = target as HomeViewModel
                val keywordInt = vm.searchText.value.toIntOrNull() ?: 0
                val rate = vm.getExchangeRate()
                // A missing or zero points value becomes 1f, so the remainder test below never
                // divides by zero.
                val points = rate?.points?.toFloat()?.takeIf {
                    it != 0f
                } ?: 1f
                val bindingPoints = vm.getExchangeRate()?.bindingPoints?.toFloat() ?: 0f
                // Unlike kind 0, bindingPoints is divided by points here. With no rate the ratio
                // is 0, so every whole keyword shows "0".
                val rateRatio = bindingPoints / points
                val keywordFloat = keywordInt.toFloat()
                // With keyword 300, points 100 and bindingPoints 5, the ratio is 0.05 and 300*0.05
                // gives "15"; keyword 250 leaves a remainder, so "-" is shown.
                return if (keywordFloat % points == 0f) {
                    (keywordFloat * rateRatio).toInt().toString()
                } else "-"
            }

            4 -> {
                (target as OtpInputState).isEnabled.value = true
                return Unit
            }

            5 -> {
                Actions.perform(target as ActionTarget)
                return Unit
            }

            6 -> {
                val state = target as CallbackHolder
                state.onInvoke.invoke()
                return Unit
            }

            7 -> {
                val s = target as ProgressState
                // Interpolates between the default start and end by the state's fraction, so
                // fraction 0.5 gives the midpoint as a Dp.
                val hex = lerp(
                    ProgressDefaults.startValue, ProgressDefaults.endValue, s.fraction()
                )
                return Dp(hex)
            }

            8 -> return (target as ValueHolder).value
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val hospitals = (target as HospitalViewModel).hospitals.value as List<HospitalListItem>
                // Returns only the names, in the same order as the hospital list.
                return hospitals.map { it.hospitalName }
            }

            10 -> {
                val vm = target as SourceHolder
                return vm.source.state.value as SourceState
            }

            11 -> {
                val vm = target as MailListViewModel
                // Stores the current keyword text on the view model before the task is launched.
                vm.keywordText = vm.keyword.value
                vm.viewModelScope.launch(block = SuspendTask(vm, null, 11))
                return Unit
            }

            12 -> {
                val vm = target as ProfileViewModel
                vm.submit(null)
                return Unit
            }

            13 -> {
                val impl = (target as NavBackStackEntry).d0
                // These two checks match NavBackStackEntry's own SavedStateHandle guard: the entry
                // must already be on the back stack and must not be destroyed.
                if (!impl.i) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                if (impl.j.d == Lifecycle.State.DESTROYED) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                }
                val provider = ViewModelProvider.create(impl.a, impl.m.value)
                val modelClass = b_2::class
                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The key uses ViewModelProvider's default key format, so this returns the same
                // instance a plain get by class would return.
                return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass).b
            }

            // A new random id is returned on every call.
            14 -> return UUID.randomUUID().toString()
            15 -> {
                return AndroidCookieManager.a(target as Boolean)
            }

            16 -> {
                val vm = target as TermsViewModel
                vm.viewModelScope.launch(block = TermsActionRunner(vm, null, 0))
                return Unit
            }

            17 -> {
                val state = target as InvoiceState
                state.refresh()
                return Unit
            }

            18 -> {
                val recomposer = target as Recomposer
                // Take the pending frame awaiter under the lock, then resume it outside
                val continuation = synchronized(recomposer.b) {
                    val pending = recomposer.w()
                    // Recomposer.State orders ShutDown below ShuttingDown, so both ending states
                    // cancel the awaiter rather than leave it waiting.
                    if (recomposer.t.value <= Recomposer.State.ShuttingDown) {
                        throw CancellationException("Recomposer shutdown; frame clock awaiter will never resume", recomposer.d)
                    }
                    pending
                }
                // A null result means no awaiter was pending, and nothing is resumed.
                continuation?.resume(Unit)
                return Unit
            }

            19 -> {
                val vm = target as ListViewModel
                vm.viewModelScope.launch(block = SuspendTask(vm, null, 15))
                return Unit
            }

            20 -> {
                val vm = target as PreferenceViewModel
                vm.viewModelScope.launch(block = PreferenceSyncContinuation(vm, null, 1))
                return Unit
            }

            21 -> {
                val vm = target as BraneViaViewModel
                val loggedIn = vm.loggedIn.value as Boolean
                // True only when the user is logged in and the dialog flag is also set.
                return loggedIn && vm.dialogState.value as Boolean
            }

            22 -> {
                val vm = target as ShopViewModel
                vm.isRefreshing.value = true
                return Unit
            }

            23 -> {
                val vm = target as BraneViaListState
                // Blank while an item is selected. Otherwise shows a 1-based position, so index 2
                // of 5 items gives "3/5"; an index at or past the list size also gives blank.
                return if (vm.selectedItem.value != null) "" else {
                    val current = vm.pager.currentIndex()
                    val total = (vm.items.value as Collection<*>).size
                    if (current < total) "${current + 1}/$total" else ""
                }
            }

            24 -> {
                val vm = target as ShopDetailViewModel
                vm.isLoading.value = false
                return Unit
            }

            25 -> {
                val state = target as DisplayState
                return state
            }

            26 -> return ItemSourceWrapper(target as ItemSource)
            27 -> {
                val vm = target as JobController
                // With no registry entries the job is cancelled and cleared. Otherwise a job
                // starts only when none exists or the old one is no longer active, so repeated
                // calls do not start a second running job.
                if (vm.registry.entries.isEmpty()) {
                    vm.job?.cancel(null)
                    vm.job = null
                } else {
                    val threadJob = vm.job
                    if (threadJob == null || !threadJob.isActive) {
                        vm.job = vm.startJob()
                    }
                }
                return Unit
            }

            28 -> {
                val vm = target as StateViewModel
                vm.viewModelScope.launch(block = JsonCallback(vm, null, 18))
                return Unit
            }

            else -> {
                // Every kind not matched above, including negative values, lands in this branch.
                val vm = target as CarrierInvoiceViewModel
                vm.viewModelScope.launch(block = JsonCallback(vm, null, 19))
                return Unit
            }
        }
    }
}
