/*
 * Runs one of twenty-nine suspend task bodies, picked by an integer kind, against a single untyped
 * argument that each body casts to the type it needs. Most bodies follow one pattern: raise a
 * loading flag, call one endpoint on NetworkServices, write the success payload into view-model
 * state or send it as an event, pass any ApiError to the receiver's handleError, then clear the
 * flag. The other bodies drive streams, channels or a byte-reading loop, and two of them loop
 * until cancelled. The class holds only its three constructor values, so all shared state lives in
 * the argument. A caller must pair each kind with its matching argument type, then call run().
 */
package app.coroutines
import kotlinx.coroutines.job

import app.advance.AdvanceStatus
import app.api.ApiError
import api.call.ApiSuccess
import app.api.NetworkServices
import app.content.ContentViewModel
import app.location.AppPrefs
import app.events.EventBus
import app.fee.FeePaymentViewModel
import app.forget.ForgetViewModel
import app.library.BookReserveViewModel
import app.login.LoginViewModel
import app.password.ChangePasswordViewModel
import app.payment.PayLinkViewModel
import app.pet.PetListViewModel
import app.pet.PointsViewModel
import app.records.RecordListViewModel
import app.register.RegisterStatusViewModel
import app.search.SearchViewModel
import app.dialogs.DialogQueue
import app.ui.screen.VehicleListViewModel
import app.ui.screen.VehicleViewModel
import app.ui3.SessionHolder
import app.verify.send.OtpViewModel
import app.voucher.VoucherViewModel
import app.wallet.verify.UrlFailure
import app.wallet.verify.UrlSuccess
import java.io.EOFException
import java.util.concurrent.ThreadPoolExecutor
import kotlin.coroutines.coroutineContext
import tw.gov.dordador.imc.newtaipay.model.OTPVerifyRequest
import tw.gov.dordador.imc.newtaipay.model.OTPVerifyType
import tw.gov.dordador.imc.newtaipay.model.PayLinkRequest
import tw.gov.dordador.imc.newtaipay.model.ReserveBookRequest
import tw.gov.dordador.imc.newtaipay.model.VoucherType
import tw.gov.dordador.imc.newtaipay.ui.fee.search.FeeType
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPAccountType

// Runs one of several suspend tasks, chosen by [kind], against [arg].
internal class SuspendWorker(
    private val kind: Int,
    private val arg: Any?,
    private val minBytes: Int = 0,
) {

    /**
     * Fixes kind 6 so run() goes to readLoop, where minBytes is the buffered-byte threshold; only
     * readLoop reads minBytes, and every other kind leaves it at 0.
     */
    constructor(channel: dh.b_2, minBytes: Int) : this(6, channel, minBytes)

    /**
     * Each branch casts arg, so a kind paired with an argument of another type throws
     * ClassCastException there. Any kind outside 0 to 28, for example 29 or -1, reaches verifyOtp.
     * readChannel, invokeBlock and collectItems return their call's value, collectLoop and
     * collectSignals never return normally, and every other branch returns Unit.
     */
    suspend fun run(): Any? = when (kind) {
        0 -> shutdownClients()
        1 -> reserveBook()
        2 -> loadVouchers()
        3 -> loadPoints()
        4 -> pulseFlag()
        5 -> readChannel()
        6 -> readLoop()
        7 -> loadVehicleResult()
        8 -> loadVehicles()
        9 -> loadPets()
        10 -> loadRegisterStatus()
        11 -> searchBooks()
        12 -> collectFlow()
        13 -> collectPlain()
        14 -> collectLoop()
        15 -> invokeBlock()
        16 -> payLinkFlow()
        17 -> forgetFlow()
        18 -> collectFirebase()
        19 -> collectConfig()
        20 -> loadAnnouncement()
        21 -> loginFlow()
        22 -> fetchFee()
        23 -> submitPasswordChange()
        24 -> collectItems()
        25 -> loadRecords()
        26 -> collectVoucher()
        27 -> collectSignals()
        28 -> refreshStatus()
        else -> verifyOtp()
    }

    /**
     * The finally block runs the client release whether V() on the job returns or throws,
     * cancellation included.
     */
    private suspend fun shutdownClients(): Any? {
        val engine = arg as bg.f_2
        try {
            (engine.b0).job.V()
        } finally {
            // Release every cached client once the engine's job has finished.
            engine.d0.forEach { (_, value) ->
                val client = value as nj.c0_2
                // Each value in d0 must be an nj.c0_2 whose c.o() is a ThreadPoolExecutor;
                // shutdown() lets queued tasks finish but accepts no new ones.
                client.X.v()
                (client.c.o() as ThreadPoolExecutor).shutdown()
            }
        }
        return Unit
    }

    private suspend fun reserveBook(): Any? {
        val viewModel = arg as BookReserveViewModel
        // The loading flag brackets the request: it is set before the call, and both result
        // branches fall through to the reset below.
        viewModel.loadingState.loading().value = true
        // With no library selected, an empty id is sent; a missing volume passes its null volume
        // number through unchanged.
        val request = ReserveBookRequest(
            viewModel.library.value?.id ?: "",
            viewModel.volume.value?.volumeNumber,
            viewModel.accountId,
        )
        // On success true is posted to reservedEvent; no other view-model state changes in either
        // branch.
        when (val result = NetworkServices.libraryApi().reserveBook(request)) {
            is ApiSuccess -> viewModel.reservedEvent.post(true)
            is ApiError -> viewModel.handleError(result)
        }
        viewModel.loadingState.loading().value = false
        return Unit
    }

    private suspend fun loadVouchers(): Any? {
        val viewModel = arg as VoucherViewModel
        viewModel.loadingState.loading().value = true
        // COUPON loads coupons, and every other voucherType value loads vouchers.
        if (viewModel.voucherType == VoucherType.COUPON) {
            viewModel.loadCoupons()
        } else {
            viewModel.loadVouchers()
        }
        viewModel.loadingState.loading().value = false
        return Unit
    }

    private suspend fun loadPoints(): Any? {
        val viewModel = arg as PointsViewModel
        viewModel.loadingState.loading().value = true
        // On success the payload replaces points; on error points keeps its previous value.
        when (val result = NetworkServices.userApi().getPoints()) {
            is ApiSuccess -> viewModel.points.value = result.body.data
            is ApiError -> viewModel.handleError(result)
        }
        viewModel.loadingState.loading().value = false
        return Unit
    }

    private suspend fun pulseFlag(): Any? {
        val node = arg as d1.x0_2
        // Hands the node to C on its own class and ignores any result.
        d1.x0_2.C(node)
        return Unit
    }

    private suspend fun readChannel(): Any? {
        val channel = arg as io.ktor.utils.io.t_2
        // The value of d(1) becomes run()'s result.
        return channel.d(1)
    }

    private suspend fun readLoop(): Any? {
        val channel = arg as dh.b_2
        val source = channel.b
        val buffer = channel.d
        // Starting at 0 lets the read >= 0 test pass on the first check. With minBytes 0, the size
        // test fails at once, so nothing is read and read stays 0.
        var read = 0L
        // Pull from the source until enough bytes are buffered or the source is exhausted.
        while (nb.ra_2.c(buffer) < minBytes && read >= 0L) {
            // Each pass asks for up to Long.MAX_VALUE; an EOFException is turned into -1, so a
            // thrown end and a returned -1 both stop the loop.
            read = try {
                source.z(buffer, Long.MAX_VALUE)
            } catch (e: EOFException) {
                -1L
            }
        }
        // Runs only when the loop ended on -1. It closes the source, calls K0 on e and replaces c
        // with a new n0_2 built with null, in that order. If the loop ended because enough bytes
        // were buffered, the source stays open.
        if (read == -1L) {
            source.close()
            channel.e.K0()
            channel.c = io.ktor.utils.io.n0_2(null)
        }
        return Unit
    }

    private suspend fun loadVehicleResult(): Any? {
        val viewModel = arg as VehicleViewModel
        viewModel.loadingState.loading().value = true
        // Sends the current plate number and vehicle type. The success send is suspending, so the
        // flag clears only once it completes.
        when (val result = NetworkServices.vehicleApi().addVehicle(viewModel.plateNumber.value, viewModel.vehicleType.value)) {
            is ApiSuccess -> viewModel.addedEvents.send(true)
            is ApiError -> viewModel.handleError(result)
        }
        viewModel.loadingState.loading().value = false
        return Unit
    }

    private suspend fun loadVehicles(): Any? {
        val viewModel = arg as VehicleListViewModel
        viewModel.loadingState.loading().value = true
        // The flag brackets only the view model's own load call.
        viewModel.loadVehicles()
        viewModel.loadingState.loading().value = false
        return Unit
    }

    private suspend fun loadPets(): Any? {
        val viewModel = arg as PetListViewModel
        viewModel.loadingState.loading().value = true
        // On success only the records list of the payload is stored in pets.
        when (val result = NetworkServices.userApi().getPets()) {
            is ApiSuccess -> viewModel.pets.value = result.body.data.records
            is ApiError -> viewModel.handleError(result)
        }
        viewModel.loadingState.loading().value = false
        return Unit
    }

    private suspend fun loadRegisterStatus(): Any? {
        val viewModel = arg as RegisterStatusViewModel
        // Without a token, null or empty, it returns before any state changes, so checking,
        // loading and checked keep their previous values.
        val token = AppPrefs.getString("TOKEN")
        if (token.isNullOrEmpty()) {
            return Unit
        }
        // checking is raised here and is not lowered in this method; checked is set after either
        // outcome.
        viewModel.checking.value = true
        viewModel.loadingState.loading().value = true
        when (val result = NetworkServices.userApi().getRegisterStatus()) {
            is ApiSuccess -> {
                val response = result.body
                val mobileVerified = response.data.isMobileVerified
                viewModel.mobileVerified.value = mobileVerified
                viewModel.walletPasswordSet.value = response.data.isWalletPasswordSet
                // Stores wallet-ready only when both the password and mobile checks hold; a set
                // password with an unverified mobile stores false.
                AppPrefs.setWalletReady(viewModel.walletPasswordSet.value && viewModel.isMobileVerified())
                // Either missing piece raises needSetup; readyEvents gets true only when both
                // hold. needSetup is not lowered in the ready case.
                if (!viewModel.isMobileVerified() || !viewModel.walletPasswordSet.value) {
                    viewModel.needSetup.value = true
                } else {
                    viewModel.readyEvents.send(true)
                }
            }
            is ApiError -> viewModel.handleError(result)
        }
        viewModel.checked.value = true
        viewModel.loadingState.loading().value = false
        return Unit
    }

    private suspend fun searchBooks(): Any? {
        val viewModel = arg as SearchViewModel
        viewModel.loadingState.loading().value = true
        val keyword = viewModel.keyword.value
        val category = viewModel.category.value.id ?: ""
        // A selection without an id means "no filter".
        val field = viewModel.searchField.value.let { if (it.id == null) null else it }?.title
        // Category and branch without an id become empty strings, while the field becomes null, so
        // the API gets null for one and empty strings for the others.
        val branch = viewModel.branch.value.id ?: ""
        // Requests page 1 and discards a successful body; fetchResults(1) then runs after either
        // outcome.
        when (val result = NetworkServices.libraryApi().searchBooks(keyword, category, field, branch, 1)) {
            is ApiSuccess -> Unit
            is ApiError -> viewModel.handleError(result)
        }
        viewModel.fetchResults(1) { viewModel.onResultsLoaded() }
        viewModel.loadingState.loading().value = false
        return Unit
    }

    private suspend fun collectFlow(): Any? {
        val node = arg as f1.b0_2
        val first = kotlin.jvm.internal.e0_2()
        val second = kotlin.jvm.internal.e0_2()
        val third = kotlin.jvm.internal.e0_2()
        // Three fresh e0_2 instances, the node and 0 go into the a0_2 collector for k0.b()'s
        // stream; this method stays suspended for as long as collect does.
        node.k0.b().collect(f1.a0_2(first, second, third, node, 0))
        return Unit
    }

    private suspend fun collectPlain(): Any? {
        val node = arg as f1.g0_2
        // Calls b with the node and a null second argument.
        nb.xf_2.b(node, null)
        return Unit
    }

    /**
     * Declared Nothing because the loop has no exit, so it ends only by an exception such as
     * cancellation.
     */
    private suspend fun collectLoop(): Nothing {
        val node = arg as f1.w0_2
        // Waits for a signal, then runs on the next frame while a target is attached.
        while (true) {
            node.A0?.a()
            if (node.v0 != null) {
                q2.c_2.t(coroutineContext).h0(a3.c_2(eq.d_2(3), 1))
                // v0 is read again after the suspending call, so d() runs only if a target is
                // still attached at that point.
                val target = node.v0
                if (target != null) {
                    (target as f1.j1_2).d()
                }
            }
        }
    }

    /**
     * Runs the passed lambda in the caller's coroutine and returns its result unchanged.
     */
    private suspend fun invokeBlock(): Any? {
        @Suppress("UNCHECKED_CAST")
        val block = arg as suspend () -> Any?
        return block()
    }

    private suspend fun payLinkFlow(): Any? {
        val viewModel = arg as PayLinkViewModel
        viewModel.loadingState.loading().value = true
        // A missing TOKEN or IS_CURRENT_MEMBER becomes an empty string; the literal 5 and the bill
        // number complete the request.
        val request = PayLinkRequest(
            AppPrefs.getString("TOKEN") ?: "",
            AppPrefs.getString("IS_CURRENT_MEMBER") ?: "",
            5,
            viewModel.billNumber.value,
        )
        // Unlike most tasks, errors skip handleError: both outcomes go to payLinkEvents, a failure
        // carrying the error message or an empty string.
        when (val result = NetworkServices.paymentApi().getPayLink(request)) {
            is ApiSuccess -> viewModel.payLinkEvents.send(UrlSuccess(result.body.data.url))
            is ApiError -> viewModel.payLinkEvents.send(UrlFailure(result.message ?: ""))
        }
        viewModel.loadingState.loading().value = false
        return Unit
    }

    private suspend fun forgetFlow(): Any? {
        val viewModel = arg as ForgetViewModel
        viewModel.loadingState.loading().value = true
        // Sends only the account value; success sends true on submittedEvents.
        when (val result = NetworkServices.userApi().requestReset(viewModel.account.value)) {
            is ApiSuccess -> viewModel.submittedEvents.send(true)
            is ApiError -> viewModel.handleError(result)
        }
        viewModel.loadingState.loading().value = false
        return Unit
    }

    private suspend fun collectFirebase(): Any? {
        val owner = arg as g2.p_2
        // Collects the built stream with a g_2 made from 6, a fresh e0_2 and the u0_2 wrapping the
        // k3_2 action; this returns only when collect returns.
        val flow = q2.c_2.B(com.pellalix.kmpnotifier.firebase.a_2(owner, 11))
        val action = d4.k3_2(owner, 3)
        val collector = ki.u0_2(action, 0)
        val ref = kotlin.jvm.internal.e0_2()
        flow.collect(cn.g_2(6, ref, collector))
        return Unit
    }

    private suspend fun collectConfig(): Any? {
        val node = arg as g2.q0_2
        val counter = kotlin.jvm.internal.e0_2()
        // The counter is set to 1 before ap.g_2 captures it along with 28 and the node.
        counter.c = 1
        val flow = q2.c_2.B(ap.g_2(28, node, counter))
        ki.o_2.j(flow, aq.v_2(node, null))
        return Unit
    }

    private suspend fun loadAnnouncement(): Any? {
        val viewModel = arg as ContentViewModel
        // This view model exposes setLoading instead of loadingState; fetch receives
        // refreshContent as its block.
        viewModel.setLoading(true)
        viewModel.fetch { viewModel.refreshContent() }
        viewModel.setLoading(false)
        return Unit
    }

    private suspend fun loginFlow(): Any? {
        val viewModel = arg as LoginViewModel
        viewModel.loadingState.loading().value = true
        val result = NetworkServices.loginApi().login(
            viewModel.account,
            viewModel.password,
            viewModel.deviceId,
            viewModel.verifyCode.value,
            viewModel.rememberMe,
        )
        when (result) {
            is ApiSuccess -> {
                val response = result.body
                val data = response.data
                // Identifier and tokens are stored before the login event is sent, so a listener
                // that reads AppPrefs on that event sees the new values.
                AppPrefs.setIdentifier(data.identifier)
                AppPrefs.setAccessToken(data.accessToken)
                AppPrefs.setRefreshToken(data.refreshToken)
                // Both checks must hold exactly: a null isWalletPasswordSet or a null
                // needMobileVerify stores false. For example, true with null gives false.
                AppPrefs.setWalletReady(data.isWalletPasswordSet == true && data.needMobileVerify == false)
                // Passes the view model and a new o0_2 to a before the login event is sent.
                nb.oa_2.a(viewModel, g2.o0_2(viewModel, null, 1))
                viewModel.loginEvents.send(response.data)
            }
            is ApiError -> viewModel.handleError(result)
        }
        viewModel.loadingState.loading().value = false
        return Unit
    }

    private suspend fun fetchFee(): Any? {
        val viewModel = arg as FeePaymentViewModel
        viewModel.loadingState.loading().value = true
        val request = PayLinkRequest(
            AppPrefs.getString("TOKEN") ?: "",
            AppPrefs.getString("IS_CURRENT_MEMBER") ?: "",
            if (viewModel.feeType() != FeeType.RENT) 4 else 3,
        )
        when (val result = NetworkServices.paymentApi().getPayLink(request)) {
            is ApiSuccess -> viewModel.payLinkEvents.send(UrlSuccess(result.body.data.url))
            is ApiError -> viewModel.handleError(result)
        }
        viewModel.loadingState.loading().value = false
        return Unit
    }

    private suspend fun submitPasswordChange(): Any? {
        val viewModel = arg as ChangePasswordViewModel
        viewModel.loadingState.loading().value = true
        // Sends the old and new password values; success sends true on changedEvents.
        when (val result = NetworkServices.userApi().changePassword(viewModel.oldPassword.value, viewModel.newPassword.value)) {
            is ApiSuccess -> viewModel.changedEvents.send(true)
            is ApiError -> viewModel.handleError(result)
        }
        viewModel.loadingState.loading().value = false
        return Unit
    }

    private suspend fun collectItems(): Any? {
        // arg's b0 must be a ji.j_2. The result of m becomes run()'s value.
        val channel = (arg as b0.d1_2).b0 as ji.j_2
        return hi.f0_2.m(g2.g_2(channel, null, 20))
    }

    private suspend fun loadRecords(): Any? {
        val viewModel = arg as RecordListViewModel
        viewModel.loadingState.loading().value = true
        // loaded is raised only after loadRecords returns, before the loading flag clears.
        viewModel.loadRecords()
        viewModel.loaded.value = true
        viewModel.loadingState.loading().value = false
        return Unit
    }

    private suspend fun collectVoucher(): Any? {
        val flow = arg as ki.z_2
        // Passes the stream to i and returns Unit.
        ki.o_2.i(flow)
        return Unit
    }

    private suspend fun verifyOtp(): Any? {
        val viewModel = arg as OtpViewModel
        viewModel.loadingState.loading().value = true
        // EMAIL selects EMAIL_VERIFY and every other account type selects PHONE_VERIFY.
        val verifyType = if (viewModel.accountType == OTPAccountType.EMAIL) {
            OTPVerifyType.EMAIL_VERIFY
        } else {
            OTPVerifyType.PHONE_VERIFY
        }
        val email = viewModel.email.value
        val emailValue = if (viewModel.accountType != OTPAccountType.EMAIL) null else email
        // Email is sent only for EMAIL, while the fixed country code and phone are sent only for
        // SMS. A type that is neither would send PHONE_VERIFY with all three null.
        val countryCode = if (viewModel.accountType == OTPAccountType.SMS) "+886" else null
        val phone = viewModel.phone.value
        val phoneValue = if (viewModel.accountType != OTPAccountType.SMS) null else phone
        val request = OTPVerifyRequest(
            verifyType,
            email = emailValue,
            countryCode = countryCode,
            phone = phoneValue,
            code = viewModel.code.value,
        )
        when (val result = NetworkServices.userApi().verifyOtp(request)) {
            is ApiSuccess -> viewModel.verifiedEvents.send(result.body.data)
            is ApiError -> viewModel.handleError(result)
        }
        viewModel.loadingState.loading().value = false
        return Unit
    }

    private suspend fun collectSignals(): Nothing {
        val queue = arg as DialogQueue
        // Each bus event is passed to onDialogAction in arrival order. Because the return type is
        // Nothing, collection ends only through an exception.
        EventBus.events.collect { event -> queue.onDialogAction(event) }
    }

    private suspend fun refreshStatus(): Any? {
        val holder = arg as SessionHolder
        holder.loadingState.loading().value = true
        when (val result = NetworkServices.userApi().getAdvanceStatus()) {
            is ApiSuccess -> {
                // Matches the returned status against each entry's code. A code with no matching
                // entry falls back to NOT_APPLY, and on error advanceStatus keeps its old value.
                val status = AdvanceStatus.entries.firstOrNull { it.code == result.body.data.status }
                holder.advanceStatus.value = status ?: AdvanceStatus.NOT_APPLY
            }
            is ApiError -> holder.handleError(result)
        }
        holder.loadingState.loading().value = false
        return Unit
    }
}
