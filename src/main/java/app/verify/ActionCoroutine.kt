/*
 * Runs one of seven short suspend bodies, chosen by `kind`, and keeps each body's captured values
 * in the four generic fields `receiver`, `option`, `argument` and `extra`. `invoke` first builds a
 * fresh instance through `create`, which copies those fields. For kinds 1 and 5, `create` also
 * stores the invoke value as `receiver`. `invoke` then runs `invokeSuspend` once with Unit. The
 * bodies do different jobs: they copy parking payment details into a view model, update two
 * text-input flags, register JS bridge handlers, load or route a shop detail, launch retry or
 * input and session coroutines, or restore an OTP resend countdown. Every branch of
 * `invokeSuspend` returns Unit without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.verify
import kotlinx.coroutines.launch

import androidx.lifecycle.viewModelScope
import com.multiplatform.webview.jsbridge.WebViewJsBridge
import di.StringUtils
import timekeeping.SystemTime
import kotlin.Unit as UnitValue
import kotlinx.coroutines.CoroutineScope
import app.tasks.StartMode
import contact.MailApplyViewModel
import app.provider.ContextMenuState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.ui5.ApiCaller
import app.ui5.ResultUtils
import app.hospital.CallbackLambda
import app.functions.DispatchLambda
import app.navigation2.JsonCallback
import androidx.navigation.Navigator
import app.nav2.LaunchedBlock
import app.screen.BridgeLambda
import app.screen.JsMessageHandler
import androidx.compose.runtime.MutableState as ComposeState
import app.location.AppPrefs
import app.location.CountdownRecord
import app.location.CountdownState
import app.location.VerificationType
import s1.RetryPolicy
import app.shop.detail.ShopDetailLambda
import app.shop.detail.ShopDetailViewModel
import tw.gov.dordador.imc.newtaipay.model.ParkingBillItem
import tw.gov.dordador.imc.newtaipay.model.VehicleType
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPAccountType
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPVerifyPageType
import app.ui6.SessionLambda
import vh.Lambda0
import vh.Lambda1
import vh.Lambda2
import w1.InputLambda
import w1.InputState
import w3.SessionScope
import otp.OTPViewModel

class ActionCoroutine : SuspendLambda, Lambda2<Any?, Any?, Any?> {
    // Selects which of the merged lambda bodies this instance runs.
    val kind: Int
    /**
     * Mutable because `create` assigns it after construction for kinds 1 and 5, where it holds the
     * value passed to `invoke` instead of a captured value.
     */
    var receiver: Any? = null
    /**
     * The meaning of `option`, `argument` and `extra` depends on `kind`, and the `create` and
     * `invokeSuspend` branches for each kind must cast them to the same types that the matching
     * constructor stored.
     */
    val option: Any?
    val argument: Any?
    val extra: Any?

    constructor(
        shopId: Int?,
        shop: ShopDetailViewModel,
        code: String?,
        navigator: Navigator,
        completion: Continuation<*>
    ) : super(2, completion) {
        // Kind 3 fixes the layout: shop id in `receiver`, view model in `option`, code in
        // `argument` and navigator in `extra`. The kind 3 branch of `create` passes them back in
        // this constructor's parameter order.
        kind = 3
        receiver = shopId
        option = shop
        argument = code
        extra = navigator
    }

    /**
     * The parameter order is `receiver`, `argument`, `option`, `extra`, which differs from the
     * field order, so callers must match this order rather than the declarations.
     */
    constructor(
        receiver: Any?,
        argument: Any?,
        option: Any?,
        extra: Any?,
        completion: Continuation<*>,
        kind: Int
    ) : super(2, completion) {
        this.kind = kind
        this.receiver = receiver
        this.argument = argument
        this.option = option
        this.extra = extra
    }

    /**
     * Leaves `receiver` null. Kinds 1 and 5 use this constructor, and `create` fills `receiver`
     * afterwards from the invoke value.
     */
    constructor(
        argument: Any?,
        option: Any?,
        extra: Any?,
        completion: Continuation<*>,
        kind: Int
    ) : super(2, completion) {
        this.kind = kind
        this.argument = argument
        this.option = option
        this.extra = extra
    }

    /**
     * Sets kind 6 and stores the content in `argument`. The `else` branch of `create` rebuilds
     * every kind outside 0..5 with this constructor, so such an instance runs the OTP body.
     */
    constructor(
        viewModel: OTPViewModel,
        pageType: OTPVerifyPageType,
        accountType: OTPAccountType,
        content: String,
        completion: Continuation<*>
    ) : super(2, completion) {
        kind = 6
        receiver = viewModel
        option = pageType
        extra = accountType
        argument = content
    }

    /**
     * Returns a new instance carrying the same captured fields. `value` is kept only for kinds 1
     * and 5 and ignored otherwise. A field whose type does not match its kind makes the cast throw
     * ClassCastException.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        when (kind) {
            0 -> return ActionCoroutine(
                receiver as ParkingPayViewModel,
                argument as String,
                option as VehicleType,
                extra as ParkingBillItem,
                completion,
                0
            )
            1 -> {
                val lambda = ActionCoroutine(
                    argument as MailApplyViewModel,
                    option as ComposeState,
                    extra as ComposeState,
                    completion,
                    1
                )
                // For kind 1 the invoke value is the current text, which `invokeSuspend` reads
                // back by casting `receiver` to String.
                lambda.receiver = value
                return lambda
            }
            2 -> return ActionCoroutine(
                receiver as WebViewJsBridge,
                argument as CoroutineScope,
                option as Navigator,
                extra as Lambda0,
                completion,
                2
            )
            3 -> return ActionCoroutine(
                receiver as Int?,
                option as ShopDetailViewModel,
                argument as String?,
                extra as Navigator,
                completion
            )
            4 -> return ActionCoroutine(
                receiver as CoroutineScope,
                argument as List<*>,
                option as Lambda1,
                extra as RetryPolicy,
                completion,
                4
            )
            5 -> {
                val lambda = ActionCoroutine(
                    argument as SessionScope,
                    option as InputState,
                    extra as ContextMenuState,
                    completion,
                    5
                )
                // For kind 5 the invoke value is the CoroutineScope in which both child coroutines
                // are launched.
                lambda.receiver = value
                return lambda
            }
            else -> return ActionCoroutine(
                receiver as OTPViewModel,
                option as OTPVerifyPageType,
                extra as OTPAccountType,
                argument as String,
                completion
            )
        }
    }

    /**
     * Discards whatever `invokeSuspend` returns and always hands Unit back to the caller.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val lambda = create(value, completion as Continuation<*>) as ActionCoroutine
        val unit = UnitValue.INSTANCE
        lambda.invokeSuspend(unit)
        return unit
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val extra = this.extra
        val option = this.option
        val argument = this.argument
        when (kind) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val viewModel = receiver as ParkingPayViewModel
                viewModel.carNo = argument as String
                viewModel.carType = option as VehicleType
                viewModel.item = extra as ParkingBillItem
                return unit
            }
            1 -> {
                // The first flag becomes true only when the text is non-blank and differs from the
                // view model's `originalText`. The second flag becomes true once the length
                // reaches 2000: 2000 characters gives true, 1999 gives false.
                val text = receiver as String
                ResultUtils.throwOnFailure(result)
                (option as ComposeState).value =
                    !StringUtils.isBlank(text) && text != (argument as MailApplyViewModel).originalText.value
                (extra as ComposeState).value = text.length >= 2000
                return unit
            }
            2 -> {
                ResultUtils.throwOnFailure(result)
                val bridge = receiver as WebViewJsBridge
                val scope = argument as CoroutineScope
                val navigator = option as Navigator
                // Registers two message handlers on the same bridge. The first wraps the scope and
                // navigator, and the second wraps the `onAction` callback together with the scope.
                bridge.register(JsMessageHandler(BridgeLambda(0, scope, navigator), 0))
                val onAction = extra as Lambda0
                bridge.register(JsMessageHandler(CallbackLambda(12, onAction, scope), 4))
                return unit
            }
            3 -> {
                val code = argument as String?
                val shop = option as ShopDetailViewModel
                ResultUtils.throwOnFailure(result)
                val shopId = receiver as Int?
                if (shopId != null) {
                    shop.shopId = shopId
                    ApiCaller.request(
                        shop,
                        shop.repository.loadDetail(),
                        DispatchLambda(shop, 24),
                        ShopDetailLambda(shop, null, 0),
                        ShopDetailLambda(shop, null, 1)
                    )
                } else {
                    // Without a shop id, the store code path runs only when a code is present and
                    // the stored `TOKEN` is non-empty. For example, shopId null, a non-null code
                    // and an empty token fall through to `navigateBack`.
                    if (code != null) {
                        val token = AppPrefs.getString("TOKEN")
                        if (token != null && token.length != 0) {
                            // The store code is stored before launching, so the `JsonCallback`
                            // coroutine started in the view model's scope can read it.
                            shop.storeCode = code
                            (shop.viewModelScope as kotlinx.coroutines.CoroutineScope).launch(block = JsonCallback(shop, null, 15) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                            return unit
                        }
                    }
                    (extra as Navigator).navigateBack()
                }
                return unit
            }
            4 -> {
                ResultUtils.throwOnFailure(result)
                val scope = receiver as CoroutineScope
                val list = argument as List<*>
                val onResult = option as Lambda1
                val retryPolicy = extra as RetryPolicy
                (scope as kotlinx.coroutines.CoroutineScope).launch(block = LaunchedBlock(list, onResult, retryPolicy, null, 8) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                return unit
            }
            5 -> {
                ResultUtils.throwOnFailure(result)
                val scope = receiver as CoroutineScope
                val start = StartMode.DEFAULT
                val session = argument as SessionScope
                val input = option as InputState
                (scope as kotlinx.coroutines.CoroutineScope).launch(block = InputLambda(session, input, null, 0) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                val menu = extra as ContextMenuState
                (scope as kotlinx.coroutines.CoroutineScope).launch(block = SessionLambda(session, menu, null, 3) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                return unit
            }
            else -> {
                val content = argument as String
                ResultUtils.throwOnFailure(result)
                val viewModel = receiver as OTPViewModel
                val pageType = option as OTPVerifyPageType
                val accountType = extra as OTPAccountType
                // The content goes into the email field for EMAIL accounts and into the mobile
                // field for any other account type. The same choice picks the verification type.
                viewModel.accountType = accountType
                val email = OTPAccountType.EMAIL
                (if (accountType == email) viewModel.emailValue else viewModel.mobileValue).value = content
                val verificationType = if (accountType == email) {
                    VerificationType.EMAIL_VERIFY
                } else {
                    VerificationType.MOBILE_VERIFY
                }
                val timer = viewModel.resendTimer
                val records = CountdownState.records
                // Stored countdowns are keyed by verification type. A record is acted on only if
                // it was saved for the same content that was just entered, otherwise it is left
                // untouched.
                val record = records.backingMap.get(verificationType) as CountdownRecord?
                if (record != null) {
                    // The remaining time is truncated to whole seconds. With 30500 ms left the
                    // count is 30 and the countdown resumes. With 800 ms left the count is 0 and
                    // the record is treated as expired.
                    val expiresAt = record.expiresAt
                    if (record.content == content) {
                        // Resume the countdown only while the stored record has not yet expired.
                        if (((expiresAt - SystemTime.INSTANCE.now().epochMillis()) / 1000).toInt() <= 0) {
                            // Removing the expired record from the shared records means a later
                            // visit with the same content will not find it again.
                            records.remove(verificationType)
                        } else {
                            // The timer's type and expiry are set before `startCountdown` is
                            // called, so the countdown continues from the stored expiry instead of
                            // starting over.
                            timer.verificationType = verificationType
                            timer.expiresAt = expiresAt
                            timer.startCountdown()
                        }
                    }
                }
                return unit
            }
        }
    }
}
