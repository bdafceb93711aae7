/*
 * Bundles several unrelated suspend actions into one callable object: switchIndex picks the
 * branch, and primary, secondary and tertiary carry that branch's inputs. Each branch casts those
 * slots to the types it expects. Many branches then either write state holders directly, such as
 * account inputs, sort settings or permission flags, or hand work to f0_2.B with a coroutine
 * scope. Some branches take the scope from the invoke receiver and others from a slot, so each
 * instance must be built with arguments that match its index.
 */
package app.push
import androidx.lifecycle.viewModelScope

import androidx.lifecycle.o0_2
import app.library.action.ScrollToIndexLambda
import com.sytenix.mapping.Viewpoint
import com.sytenix.toolkit.geoviewcompose.MapViewProxy
import app.dispatch2.w0_2
import app.dispatch2.y0_2
import app.payment.ui.d0_2
import kotlinx.coroutines.CoroutineScope
import app.tasks.f0_2
import app.bridge.AppContextProvider
import app.coroutines3.AccountInputHolder
import app.coroutines3.SuspendTask
import app.ui5.ic_2
import app.ui5.jd_2
import q2.b1_2
import app.carbon.CarbonViewModel
import app.location.LocationPermissionHelper
import tw.gov.dordador.imc.newtaipay.model.ProductSortType
import tw.gov.dordador.imc.newtaipay.model.PushListItem
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPAccountType
import app.flow4.StoreResumeCoroutine
import app.shop2.SortType
import app.otp.CellularSpeedState
import w1.i1_2
import w1.m0_2
import app.map.MapCameraPosition
import app.map.actions.StoreListViewModel

/**
 * Slots are cast only inside the chosen branch, so a slot of the wrong type for a given
 * switchIndex fails with ClassCastException when invoke runs, not at construction.
 */
class PushActionLambda(
    val switchIndex: Int,
    var primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Only branches 1, 2, 9 and 10 read receiver. Branches 2, 6 and 9 return the result of their
     * last call, and every other branch returns Unit.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        when (switchIndex) {
            0 -> {
                val state = this.primary as j1.t_2
                // Nothing is written while the state is INITIAL or secondary is null, and tertiary
                // is cast only after both checks pass.
                if (state.g.value != PushActionState.INITIAL) {
                    val target = this.secondary as b1_2?
                    if (target != null) {
                        val item = this.tertiary as PushListItem
                        target.value = item.id
                    }
                }
                return Unit
            }
            1 -> {
                val scope = receiver as CoroutineScope
                val helper = this.secondary as y0_2
                val target = helper.o0
                val user = this.tertiary as w3.u_2
                // The second and third blocks share this callback, while the first gets only
                // target and user.
                val callback = ap.g_2(29, target, helper)
                f0_2.B(scope, null, w0_2(target, user, null, 0), 1)
                f0_2.B(scope, null, o0_2(helper, target, user, callback, null, 10), 1)
                f0_2.B(scope, null, bo.j_2(target, user, callback, null, 22), 1)
                return Unit
            }
            2 -> {
                val scope = receiver as CoroutineScope
                val target = this.secondary as d0_2
                val user = this.tertiary as w3.u_2
                f0_2.B(scope, null, w0_2(target, user, null, 1), 1)
                f0_2.B(scope, null, w0_2(target, user, null, 2), 1)
                // The first two results are discarded, and only the third is returned.
                return f0_2.B(scope, null, w0_2(user, target, null), 1)
            }
            3 -> {
                val model = this.primary as AccountInputHolder
                val account = this.secondary as String
                val idNo = this.tertiary as String
                // Both casts run before either write, so a null or non-String slot leaves the
                // holder untouched.
                model.firstInput = account
                model.secondInput = idNo
                return Unit
            }
            4 -> {
                val state = this.secondary as b1_2
                val store = this.primary as q8.n_2
                // An entry reaches store.b().c only when it is absent from both the list in
                // store.b().e.c and the existing collection.
                val selected = state.value as Set<androidx.navigation.NavBackStackEntry>
                val existing = this.tertiary as a3.y_2
                for (entry in selected) {
                    if (!(store.b().e.c.value as List<Any?>).contains(entry) && !existing.contains(entry)) {
                        store.b().c(entry)
                    }
                }
                return Unit
            }
            5 -> {
                // With a null scroll target, scope and list state are never cast; otherwise count
                // becomes the index given to ScrollToIndexLambda.
                val count = (this.primary as CarbonViewModel).scrollTarget.value as Int?
                if (count != null) {
                    val scope = this.secondary as CoroutineScope
                    val listState = this.tertiary as s1.v_2
                    f0_2.B(scope, null, ScrollToIndexLambda(listState, count, null, 1), 3)
                }
                return Unit
            }
            6 -> {
                val stream = this.primary as io.ktor.utils.io.t_2
                val input = ck.i(stream, 3)
                val type = jd_2.a(this.secondary as ah.a_2)
                val json = this.tertiary as jj.d_2
                val serializer = ic_2.d(json.b, type) as ej.a_2
                val reader = k0.k_2(input)
                // The lexer reads through a 16384-character buffer, and the format is settled from
                // the first token before any value is parsed.
                val lexer = kj.d0_2(reader, CharArray(16384))
                // A leading '[' means the stream is one JSON array, otherwise values are whitespace separated.
                val mode: jj.b_2
                if (lexer.w() == 8.toByte()) {
                    lexer.g(8.toByte())
                    mode = jj.b_2.ARRAY_WRAPPED
                } else {
                    mode = jj.b_2.WHITESPACE_SEPARATED
                }
                val iterator: Any = when (mode.ordinal) {
                    0 -> kj.r_2(json, lexer, serializer)
                    1 -> kj.q_2(json, lexer, serializer)
                    2 -> throw IllegalStateException("AbstractJsonLexer.determineFormat must be called beforehand.")
                    else -> throw NoWhenBranchMatchedException()
                }
                return ci.a_2(ci.p_2(iterator, 1))
            }
            7 -> {
                val vm = this.primary as SortType
                // Tab and sort type are both written before SuspendTask is handed to f0_2.B on
                // viewModelScope.
                vm.selectedTab.value = this.secondary as String
                vm.sortType.value = this.tertiary as ProductSortType
                f0_2.B((vm as androidx.lifecycle.ViewModel).viewModelScope, null, SuspendTask(vm, null, 26), 3)
                return Unit
            }
            8 -> {
                val vm = this.primary as CellularSpeedState
                vm.phoneInput.setValue(this.secondary as String)
                val type = this.tertiary as OTPAccountType
                vm.accountType = type
                return Unit
            }
            9 -> {
                val scope = receiver as CoroutineScope
                val user = this.secondary as w3.u_2
                val item = this.tertiary as i1_2
                f0_2.B(scope, null, m0_2(user, item, null, 1), 1)
                return f0_2.B(scope, null, m0_2(user, item, null, 2), 1)
            }
            10 -> {
                (receiver as s6.b_2).d(this.secondary as s6.d_2, this.tertiary as Long)
                return Unit
            }
            11 -> {
                val helper = this.primary as LocationPermissionHelper
                // Permission is re-checked against the application instance on every run and
                // stored even when no camera snapshot exists.
                val granted = LocationPermissionHelper.isPermissionGranted(AppContextProvider.getApplicationInstance())
                helper.hasPermission.value = granted
                val snapshot = this.secondary as MapCameraPosition?
                if (snapshot != null) {
                    val proxy = this.tertiary as MapViewProxy
                    // Zoom 0 passes the constant unchanged as the scale, and zoom 3 passes one
                    // eighth of it; fractional zooms fall in between.
                    val position = snapshot.latLng
                    // Map scale halves with each zoom level.
                    proxy.setViewpoint(
                        Viewpoint(
                            position.latitude,
                            position.longitude,
                            5.916575505E8 / Math.pow(2.0, snapshot.zoom),
                        )
                    )
                }
                return Unit
            }
            else -> {
                // Any switchIndex outside 0 to 11, negatives included, lands here and takes its
                // scope from primary instead of receiver.
                f0_2.B(
                    this.primary as CoroutineScope,
                    null,
                    StoreResumeCoroutine(this.secondary as StoreListViewModel, this.tertiary as LocationPermissionHelper, null, 14),
                    3,
                )
                return Unit
            }
        }
    }
}
