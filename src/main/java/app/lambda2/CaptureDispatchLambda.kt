/*
 * Turns one callback object into fifteen unrelated ones: the five captured arguments and the
 * integer kind are fixed at construction, and invoke casts them and p1 to whatever the selected
 * branch expects. Kinds 0 to 13 cover login, push-list, carbon, points, shop and invoice actions,
 * text-field wiring, drag draining, back-stack restoring and cursor drawing. Any other kind binds
 * a camera preview and an image analyzer. Most branches only route an event to a navigation call
 * or to a coroutine launched in either a view model's scope or the captured scope. The argument
 * positions at construction must match the casts of the chosen branch, or invoke fails with a
 * ClassCastException.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.lambda2
import kotlinx.coroutines.launch

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.action.ActionCoroutine
import app.activityresult.FragmentHostLike
import app.base.CarrierResultLike
import app.base.ComposeStateLike
import app.base.SessionState
import app.camera.CameraConfigBuilder
import app.camera.CameraSelector
import app.camera.DragEventQueue
import app.camera.ImageAnalysisCore
import app.camera.UseCaseBuilder
import app.cameraconfig.ConfigSnapshot
import app.cameraconfig.ImageAnalysisHolder
import app.cameraconfig.LensFacing
import app.cameraconfig.MutableStateHolder
import app.cameraconfig.MutableStateKt
import app.cameraprovider.CameraProviderHolder
import app.carbon.CarbonAction
import app.carbon.CarbonViewModel
import app.carbon.OpenCarbonInfo
import app.carbon.OpenCarbonQuest
import app.carbon.StepSummaryUpdater
import app.carbon.UpdateSummary
import app.channel.EventChannel
import app.compat.ExecutorKt
import app.contract.BarcodeAnalyzerLike
import app.core.ObservableList
import app.coroutines2.DispatchingSuspendLambda
import app.coroutines6.ApiCallContinuation
import app.coroutines6.ResultKt
import app.biometric.PairSendLambda
import app.dispatch.NavigationAction
import app.dispatch2.InputConnectionFactory
import app.dispatch2.TextFieldModifierNodeLike
import app.dispatch2.ViewEventLike
import app.search.FetchAndSubmitSuspend
import app.effect.NumericElementLambdaLike
import app.elements.ElementLambda
import app.flow2.RectLike
import app.functions.GeoprocessingElementLambda
import app.futures.ProviderFuture
import app.gestures.DeltaChecks
import app.gestures.DragDelta
import app.gestures.ScrollLogic
import app.graphics.MutableStateLike
import app.grid.GridScope
import app.gridscreen.GridScreenState
import app.gridscreen.GridSpecs
import app.host.MailApplyViewModelLike
import app.invoice3.CarrierInvoiceViewModel
import app.invoice3.InvoiceAction
import app.invoice3.OpenDetail
import app.invoice3.ShowNewer
import app.invoice3.ShowNotice
import app.invoice3.ShowOlder
import app.ui.ListItemGetter
import app.list.ListScope
import app.list.ListState
import app.locals.KeyboardControllerLike
import app.flow2.LocalDensity
import app.login.ForgetPassword
import app.login.GovBind
import app.login.GovBindWebViewEffect
import app.login.LoginHelp
import app.login.LoginResult
import app.login.LoginViewModel
import app.login.NavigateBack
import app.login.OpenRegister
import app.login.QuickLogin
import app.login.SchoolBind
import app.login.SchoolBindWebViewEffect
import app.login.SubmitLogin
import app.mailtype.CarrierNoticeContinuation
import app.nav2.NavBackStackEntry
import app.nav2.RouteLambda
import app.navstate.ListHolder
import app.dispatch4.PaymentSuspendLambda
import app.payment.ui.InvoiceSuspendTask
import app.points.CardScreenParts
import app.points2.ClaimBiometricsBonus
import app.points2.ClaimInvoiceBonus
import app.points2.ClaimReferralBonus
import app.points2.LoadInvoice
import app.points2.OpenAccountSetting
import app.points2.OpenCarPlate
import app.points2.OpenEventSerial
import app.points2.OpenMemberCard
import app.points2.OpenPayment
import app.points2.OpenQa
import app.points2.OpenTerms
import app.points2.OpenVoucher
import app.points2.OpenWallet
import app.points2.OpenWalletStatus
import app.points2.PointsComponentsKt
import app.points2.PointsType
import app.ui5.RecordCoroutines
import app.points2.RootInvoiceLoader
import app.points2.RootSubmitSuspend
import app.points2.RootViewModel
import app.preview.WrappedContext
import app.push.PushListItemContent
import app.push.PushListViewModel
import app.push.PushSpecs
import app.route.ListItemContent
import app.runtime.ComposableLambdaLike
import app.scanner.BarcodeAnalyzer
import app.scanner.CameraFacing
import app.search.BookAction
import app.shop.detail.ShopDetailViewModel
import app.span.SpanLambda
import app.state.MailApplyState
import kotlinx.coroutines.CoroutineScope
import app.text.FloatStateLike
import app.text.RootInvoiceLoaderLike
import app.text.TextFieldConfigLike
import app.textlayout.MotionKt
import app.textlayout.ScreenPartsLike
import app.textlayout.TextLayoutHolder
import app.ui.draw.DrawScope
import app.ui.draw.ScreenHeaderKt
import app.ui.screen.ScreenContentLambda
import app.ui4.CompositionRange
import app.util.AppEnvironment
import app.location.AppExtensionsKt
import app.util.AppPrefsLike
import app.util.LogConfig
import app.util.UrlExtensionsKt
import kotlin.jvm.internal.Ref
import tw.gov.dordador.imc.newtaipay.model.MailTypeItem
import tw.gov.dordador.imc.newtaipay.model.PaymentMethod
import tw.gov.dordador.imc.newtaipay.model.PointData
import tw.gov.dordador.imc.newtaipay.model.ShopDetail
import tw.gov.dordador.imc.newtaipay.model.StepStatistics
import tw.gov.dordador.imc.newtaipay.model.TermsType
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.ui.shopping.payment.PointShopPaymentData

/**
 * Each argument's meaning depends on kind alone. Nothing is checked when the object is built, so a
 * wrong type at any position shows up only as a ClassCastException at the first invoke.
 */
class CaptureDispatchLambda(
    @JvmField val argument1: Any?,
    @JvmField val argument2: Any?,
    @JvmField val argument3: Any?,
    @JvmField val argument4: Any?,
    @JvmField val argument5: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Puts state into argument5 and shifts the other four forward. Branches 0, 2 and 5 and the
     * camera branch read a SessionState from that slot.
     */
    constructor(first: Any?, state: SessionState, second: Any?, third: Any?, fourth: Any?, kind: Int) :
        this(first, second, third, fourth, state, kind)

    /**
     * Fixes kind to 7 and stores firstText before screenState. Branch 7 casts argument3 to String
     * and argument4 to GridScreenState, in that order.
     */
    constructor(
        navController: RouteLambda,
        scope: CoroutineScope,
        screenState: GridScreenState,
        firstText: String,
        secondText: String,
    ) : this(navController, scope, firstText, screenState, secondText, 7)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Only 0 to 13 have their own branches. Every other value, negative ones included, runs
        // the camera branch in else.
        when (kind) {
            0 -> {
                val holder = argument1 as AnchoredDraggableStateLike
                val registry = argument2 as FragmentHostLike
                val key = argument3 as String
                val contract = argument4 as BarcodeAnalyzerLike
                val currentOnResult = argument5 as SessionState
                p1 as CarrierResultLike
                // Registers a launcher for key with contract and a result callback built from
                // currentOnResult, then overwrites whatever launcher holder had. The object
                // returned next is built from the same holder.
                holder.launcher = registry.register(key, contract, ObservableList(currentOnResult, 6))
                return NumericElementLambdaLike(holder, 1)
            }
            1 -> {
                val focusAction = argument1 as NavigationAction
                val viewModel = argument2 as LoginViewModel
                val scope = argument3 as CoroutineScope
                val navController = argument4 as RouteLambda
                val host = argument5 as MailApplyViewModelLike
                val event = p1 as LoginResult
                // Focus is cleared before the event is matched, so every login event, including
                // pure navigation, first drops the current focus.
                NavigationAction.clearFocus(focusAction)
                when (event) {
                    // This is the only login event launched in the view model's own scope, so its
                    // work is tied to the view model's lifecycle rather than to the captured scope
                    // used by QuickLogin, GovBind, SchoolBind and LoginHelp.
                    SubmitLogin -> {
                        (viewModel.viewModelScope as kotlinx.coroutines.CoroutineScope).launch(block = ActionCoroutine(viewModel, null, 26) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                    }

                    QuickLogin -> {
                        (scope as kotlinx.coroutines.CoroutineScope).launch(block = DispatchingSuspendLambda(host, viewModel, null, 20) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                    }

                    ForgetPassword -> {
                        // ForgetPwd is constructed fresh for each event, while Register below is a
                        // single object route.
                        RouteLambda.navigate(navController, RootRoute.ForgetPwd())
                    }

                    GovBind -> {
                        (scope as kotlinx.coroutines.CoroutineScope).launch(block = GovBindWebViewEffect(navController, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                    }

                    NavigateBack -> {
                        AppExtensionsKt.goBack(navController)
                    }

                    OpenRegister -> {
                        RouteLambda.navigate(navController, RootRoute.Register)
                    }

                    SchoolBind -> {
                        (scope as kotlinx.coroutines.CoroutineScope).launch(block = SchoolBindWebViewEffect(navController, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                    }

                    LoginHelp -> {
                        (scope as kotlinx.coroutines.CoroutineScope).launch(block = FetchAndSubmitSuspend(host, null, 1) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            2 -> {
                val viewModel = argument1 as PushListViewModel
                val scope = argument2 as CoroutineScope
                val host = argument3 as MailApplyViewModelLike
                val navController = argument4 as RouteLambda
                val state = argument5 as SessionState
                val listScope = p1 as ListScope
                val itemsValue = viewModel.pushItems
                // The item count is read once here. Items added to pushItems after this call are
                // not counted until the block runs again.
                val size = itemsValue.size
                val itemProvider = ListItemGetter(10, itemsValue)
                // Each item row gets the same view model, state, scope, host and navController, so
                // the actions inside a row reach the same screen objects as the caller.
                val composableContent = PushListItemContent(itemsValue, viewModel, state, scope, host, navController)

                listScope.items(
                    size,
                    itemProvider,
                    ComposableLambdaLike(composableContent, true, 2039820996)
                )
                // Added after items, so the footer always sits after the last push entry, even
                // when the list is empty.
                ListScope.item(listScope, PushSpecs.footer)
            }
            3 -> {
                val textValue = argument1 as RootInvoiceLoaderLike
                val modifierNode = argument2 as TextFieldModifierNodeLike
                val config = argument3 as TextFieldConfigLike
                val textLayout = argument4 as TextLayoutHolder
                val onValueChange = argument5 as (RootInvoiceLoaderLike) -> Unit
                val factory = p1 as InputConnectionFactory
                // The factory's text value, config, layout and callback are always refreshed. The
                // node-derived fields below depend on whether the modifier node currently has a
                // node.
                val node = modifierNode.node
                factory.textValue = textValue
                factory.config = config
                factory.textLayout = textLayout
                factory.onValueChange = onValueChange
                // With no node, layout state, selection state and keyboard controller are all
                // reset to null, so the factory must cope with all three being absent at once.
                factory.layoutState = if (node != null) node.layoutState else null
                factory.selectionState = if (node != null) node.selectionState else null
                factory.keyboardController = if (node != null) {
                    // The keyboard controller is looked up through the node from the soft-keyboard
                    // composition local, so it reflects where the node sits in the composition.
                    ScreenHeaderKt.currentValueOf(node, LocalDensity.softwareKeyboard) as KeyboardControllerLike?
                } else {
                    null
                }
            }
            4 -> {
                val queue = argument1 as DragEventQueue
                val totalDelta = argument2 as Ref.ObjectRef<Any?>
                val consumed = argument3 as Ref.FloatRef
                val scrollLogic = argument4 as ScrollLogic
                val hasRemainder = argument5 as Ref.BooleanRef
                val available = p1 as Float
                // Handles at most one queued event per call. The Boolean result tells the caller
                // whether an event was taken, so it can repeat calls until false to drain the
                // queue.
                val next = DragEventQueue.poll(queue.channel as EventChannel)
                if (next != null) {
                    queue.consume(next)
                    // Deltas build up across calls in totalDelta. Each new event is added to the
                    // running sum, not used on its own.
                    val combined = (totalDelta.element as DragDelta).plus(next)
                    totalDelta.element = combined
                    // consumed holds the whole running delta passed through toOffset and toFloat,
                    // not just the latest event's share.
                    consumed.element = scrollLogic.toFloat(scrollLogic.toOffset(combined.offset))
                    // hasRemainder is set when the consumed and available amounts differ. Example:
                    // available 10f and consumed 7f give -3f, which is not zero, so it is true.
                    // All three refs are left as they were when the queue is empty.
                    hasRemainder.element = !DeltaChecks.isZero(consumed.element - available)
                }
                return next != null
            }
            5 -> {
                val scope = argument1 as CoroutineScope
                val listState = argument2 as ListState
                val geoLambda = argument3 as GeoprocessingElementLambda
                val elementLambda = argument4 as ElementLambda
                val expanded = argument5 as SessionState
                val index = p1 as Int
                val threshold = ResultKt.threshold
                // The expanded flag is flipped before the launch, so the toggle shows at once
                // whatever the launched work does with index later.
                expanded.value = !(expanded.value as Boolean)
                (scope as kotlinx.coroutines.CoroutineScope).launch(block = PaymentSuspendLambda(listState, index, geoLambda, elementLambda, null, 1) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }
            6 -> {
                val scope = argument1 as CoroutineScope
                val mailState = argument2 as BookAction
                val item = argument3 as MailTypeItem
                val onNext = argument4 as Function0<*>
                val host = argument5 as MailApplyViewModelLike
                val selectedSubType = p1 as MailTypeItem
                val isExternalOpenValue = selectedSubType.isExternalOpen
                val externalLinkValue = selectedSubType.externalLink
                // Both conditions must hold. An item marked for external opening but with a null
                // link falls through to the in-app selection path.
                if (isExternalOpenValue && externalLinkValue != null) {
                    (scope as kotlinx.coroutines.CoroutineScope).launch(block = CarrierNoticeContinuation(host, externalLinkValue, null, 0) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                } else {
                    // The parent type is stored before the subtype, and onNext runs only after
                    // both are set, so the next step sees a consistent pair.
                    mailState.selectedType.value = item
                    mailState.selectedSubType.value = selectedSubType
                    onNext.invoke()
                }
                return Unit
            }
            7 -> {
                val navController = argument1 as RouteLambda
                val scope = argument2 as CoroutineScope
                val firstText = argument3 as String
                val screenState = argument4 as GridScreenState
                val secondText = argument5 as String
                val gridScope = p1 as GridScope
                // Adds grid items in a fixed order: header, screen content, footer, divider and
                // finally card parts. The grid shows them in that same order.
                val header = ListItemContent(navController, 5)
                GridScope.item(
                    gridScope, null, ComposableLambdaLike(
                        header,
                        true, 1541917313
                    ), 7
                )
                // The two texts are handed to the content lambda and to CardScreenParts below in
                // opposite argument orders. Each callee takes them in its own order.
                val content = ScreenContentLambda(scope, screenState, firstText, secondText, 2)
                GridScope.item(
                    gridScope, null, ComposableLambdaLike(
                        content,
                        true, -64451158
                    ), 7
                )
                val footer = ListItemContent(navController, 6)
                GridScope.item(
                    gridScope, null, ComposableLambdaLike(
                        footer,
                        true, -182087927
                    ), 7
                )
                GridScope.item(gridScope, null, GridSpecs.divider, 7)
                // Only the last item gets a span lambda. The four items before it pass null for
                // the span.
                val span = SpanLambda(5)
                val cardParts = CardScreenParts(19, secondText, firstText)
                GridScope.item(
                    gridScope, span, ComposableLambdaLike(
                        cardParts,
                        true, -417361465
                    ), 5
                )
            }
            8 -> {
                val navController = argument1 as RouteLambda
                val viewModel = argument2 as CarbonViewModel
                val scope = argument3 as CoroutineScope
                val host = argument4 as MailApplyViewModelLike
                val onUpdated = argument5 as Function0<*>
                val action = p1 as CarbonAction
                when (action) {
                    OpenCarbonInfo -> {
                        // A missing CARBON_URL preference becomes an empty string, so openUrl is
                        // called even when nothing is configured.
                        val value = AppPrefsLike.getInstance().getString("CARBON_URL")
                        UrlExtensionsKt.openUrl(value ?: "")
                    }

                    OpenCarbonQuest -> {
                        RouteLambda.navigate(navController, RootRoute.CarbonQuest)
                    }

                    UpdateSummary -> {
                        // When no step statistics have loaded yet, the let block is skipped and no
                        // update is launched.
                        val value = viewModel.stepStatistics.value as StepStatistics?
                        value?.let {
                            val carbonPerStep = it.carbonPerStep ?: 0.0
                            val steps = it.dailyTotalSteps ?: 0
                            // A null carbonPerStep or null dailyTotalSteps counts as zero.
                            // Example: 0.05 per step times 8000 steps gives 400.0, divided by 1000
                            // gives 0.4. If either value is missing, total is 0.0.
                            val total = carbonPerStep * steps / 1000
                            (scope as kotlinx.coroutines.CoroutineScope).launch(block = StepSummaryUpdater(host, it, total, onUpdated, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            9 -> {
                val viewModel = argument1 as RootViewModel
                val navController = argument2 as RouteLambda
                val scope = argument3 as CoroutineScope
                val enabledState = argument4 as ComposeStateLike
                val host = argument5 as MailApplyViewModelLike
                val type = p1 as PointsType
                // Wallet and EventSerial go through navigateLoggedIn with host. The other route
                // actions navigate directly, and the claim actions launch submits in the view
                // model's scope.
                when (type) {
                    OpenWallet -> {
                        PointsComponentsKt.navigateLoggedIn(navController, host, RootRoute.Wallet)
                    }

                    ClaimInvoiceBonus -> {
                        (viewModel.viewModelScope as kotlinx.coroutines.CoroutineScope).launch(block = RootSubmitSuspend(viewModel, null, 3) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                    }

                    OpenVoucher -> {
                        RouteLambda.navigate(navController, RootRoute.Voucher)
                    }

                    ClaimReferralBonus -> {
                        (viewModel.viewModelScope as kotlinx.coroutines.CoroutineScope).launch(block = RootSubmitSuspend(viewModel, null, 1) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                    }

                    OpenPayment -> {
                        (scope as kotlinx.coroutines.CoroutineScope).launch(block = RecordCoroutines(host, navController, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                    }

                    OpenMemberCard -> {
                        RouteLambda.navigate(navController, RootRoute.MemberCard())
                    }

                    OpenCarPlate -> {
                        RouteLambda.navigate(navController, RootRoute.CarPlate)
                    }

                    OpenAccountSetting -> {
                        RouteLambda.navigate(navController, RootRoute.AccountSetting)
                    }

                    ClaimBiometricsBonus -> {
                        // The flow depends on enabledState first. Only the enabled case looks at
                        // claimable, and only the disabled case checks the status.
                        val enabled = enabledState.value as Boolean
                        if (!enabled) {
                            // Reading the lazy value initializes it before the static check
                            viewModel.applyState.value as MailApplyState
                            // When disabled, an available status submits in the view model's
                            // scope. Otherwise a host-side task is launched in the captured scope.
                            if (AppExtensionsKt.isAvailable(MailApplyState.getStatus())) {
                                (viewModel.viewModelScope as kotlinx.coroutines.CoroutineScope).launch(block = RootSubmitSuspend(viewModel, null, 0) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                            } else {
                                (scope as kotlinx.coroutines.CoroutineScope).launch(block = PairSendLambda(host, null, 1) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                            }
                        } else {
                            val value = viewModel.claimable.value as Boolean
                            // When enabled, the claim is submitted only if claimable is true.
                            // Otherwise a notice task is started with both host and viewModel.
                            if (value) {
                                (viewModel.viewModelScope as kotlinx.coroutines.CoroutineScope).launch(block = RootSubmitSuspend(viewModel, null, 0) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                            } else {
                                (scope as kotlinx.coroutines.CoroutineScope).launch(block = CarrierNoticeContinuation(host, viewModel, null, 3) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                            }
                        }
                    }

                    OpenWalletStatus -> {
                        RouteLambda.navigate(navController, RootRoute.ViewWalletStatus)
                    }

                    OpenEventSerial -> {
                        PointsComponentsKt.navigateLoggedIn(navController, host, RootRoute.EventSerial)
                    }

                    OpenQa -> {
                        // Like the carbon info link, a missing QA_URL preference opens an empty
                        // string.
                        val value = AppPrefsLike.getInstance().getString("QA_URL")
                        UrlExtensionsKt.openUrl(value ?: "")
                    }

                    OpenTerms -> {
                        RouteLambda.navigate(navController, RootRoute.Terms(TermsType.USE))
                    }

                    LoadInvoice -> {
                        (scope as kotlinx.coroutines.CoroutineScope).launch(block = RootInvoiceLoader(host, viewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            10 -> {
                val visited = argument1 as Ref.BooleanRef
                val entries = argument2 as ArrayList<Any?>
                val nextIndex = argument3 as Ref.IntRef
                val listHolder = argument4 as ListHolder
                val args = argument5 as Bundle?
                val entry = p1 as NavBackStackEntry
                // visited is set before the lookup, so it ends up true even when the entry is not
                // in entries.
                visited.element = true

                val index = entries.indexOf(entry)
                var restored: List<*>? = null
                if (index != -1) {
                    // Takes every entry from nextIndex up to and including the found one, then
                    // moves nextIndex past it. Example: nextIndex 2 and the entry at index 4 give
                    // entries 2, 3 and 4, and nextIndex becomes 5. subList requires nextIndex to
                    // be at most index + 1 and returns a view backed by entries.
                    restored = entries.subList(nextIndex.element, index + 1)
                    nextIndex.element = index + 1
                }
                // An entry that is not found is restored with an empty list, and nextIndex stays
                // where it was.
                listHolder.restoreEntry(entry.destination, args, entry, restored ?: emptyList<Any?>())
            }
            11 -> {
                val detail = argument1 as ShopDetail?
                val viewModel = argument2 as ShopDetailViewModel
                val scope = argument3 as CoroutineScope
                val navController = argument4 as RouteLambda
                val host = argument5 as MailApplyViewModelLike
                val quantity = p1 as Int
                // With no detail loaded, nothing happens at all: no navigation and no launch.
                if (detail != null) {
                    if (detail.paymentMethod == PaymentMethod.POINT) {
                        // Only point-paid items are checked against the balance. Example: price
                        // 300 and quantity 2 give 600, and 500 points blocks the purchase, while
                        // exactly 600 points lets it through. Missing point data counts as 0, so
                        // any positive total is blocked.
                        val total = detail.price * quantity
                        val value = viewModel.pointData.value as PointData?
                        val pointAmount = value?.points?.amount ?: 0
                        if (total > pointAmount) {
                            (scope as kotlinx.coroutines.CoroutineScope).launch(block = PairSendLambda(host, null, 2) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)

                            // The early return skips navigation, so a purchase that cannot be
                            // afforded only starts the host-side task.
                            return Unit
                        }
                    }

                    // Builds the payment route from the detail plus the chosen quantity. Non-point
                    // items always reach this line when detail is not null.
                    RouteLambda.navigate(
                        navController,
                        RootRoute.PointShopPayment(
                            PointShopPaymentData(
                                detail.id,
                                detail.name,
                                quantity,
                                detail.price,
                                detail.paymentMethod
                            )
                        )
                    )
                }
                return Unit
            }
            12 -> {
                val viewModel = argument1 as CarrierInvoiceViewModel
                val scope = argument2 as CoroutineScope
                val navController = argument3 as RouteLambda
                val listState = argument4 as ListState
                val host = argument5 as MailApplyViewModelLike
                val action = p1 as InvoiceAction
                when (action) {
                    ShowNewer -> {
                        // The two checks keep monthOffset within -2 to 0. Example: from -1,
                        // ShowNewer moves to 0 and ShowOlder moves to -2. At either bound the
                        // matching action does nothing.
                        if (viewModel.monthOffset.getIntValue() < 0) {
                            val current = viewModel.monthOffset
                            // The offset is changed before the reload is launched, so the reload
                            // reads the new month. The list-state task is started separately in
                            // the captured scope.
                            current.setIntValue(current.getIntValue() + 1)
                            (viewModel.viewModelScope as kotlinx.coroutines.CoroutineScope).launch(block = InvoiceSuspendTask(viewModel, null, 23) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)

                            (scope as kotlinx.coroutines.CoroutineScope).launch(block = ApiCallContinuation(listState, null, 3) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                        }
                    }

                    ShowOlder -> {
                        // Mirrors ShowNewer, with its own variant of the list-state task.
                        if (viewModel.monthOffset.getIntValue() > -2) {
                            val current = viewModel.monthOffset
                            current.setIntValue(current.getIntValue() - 1)
                            (viewModel.viewModelScope as kotlinx.coroutines.CoroutineScope).launch(block = InvoiceSuspendTask(viewModel, null, 23) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)

                            (scope as kotlinx.coroutines.CoroutineScope).launch(block = ApiCallContinuation(listState, null, 4) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                        }
                    }

                    is OpenDetail -> {
                        // OpenDetail carries data, so it is matched by type, and only the invoice
                        // number goes into the route.
                        RouteLambda.navigate(navController, RootRoute.InvoiceDetail(action.invoice.invoiceNo))
                    }

                    ShowNotice -> {
                        (scope as kotlinx.coroutines.CoroutineScope).launch(block = CarrierNoticeContinuation(viewModel, host, null, 5) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            13 -> {
                val cursorState = argument1 as ViewEventLike
                val offsetMapping = argument2 as FloatStateLike
                val textValue = argument3 as RootInvoiceLoaderLike
                val layoutHolder = argument4 as ScreenPartsLike
                val brush = argument5 as MutableStateLike
                val drawScope = p1 as DrawScope
                // The content is drawn first, so the cursor line always sits on top of the text.
                drawScope.drawContent()
                val alpha = cursorState.alpha.getFloatValue()
                // A zero alpha skips all cursor work. Any other value, however small, draws the
                // line at that alpha.
                if (alpha != 0.0f) {
                    val selection = textValue.selection
                    val emptyRange = CompositionRange.none
                    // The selection start is taken from the upper 32 bits of the packed selection
                    // and mapped through offsetMapping before the layout lookup.
                    val transformed = offsetMapping.mapOffset((selection shr 32).toInt())
                    val layoutResult = layoutHolder.getLayoutResult()
                    val cursorRect = if (layoutResult != null) {
                        layoutResult.layout.getCursorRect(transformed)
                    } else {
                        // Without a layout result, the cursor rect is all zeros, so the line is
                        // drawn at the left edge with zero height.
                        RectLike(0f, 0f, 0f, 0f)
                    }
                    // The stroke width is the pixel width rounded down, with a minimum of 1.
                    // Example: 0.6px becomes 0, which is then raised to 1.
                    var strokeWidth = Math.floor(drawScope.toPx(MotionKt.width).toDouble()).toFloat()
                    if (strokeWidth < 1.0f) {
                        strokeWidth = 1.0f
                    }
                    val left = cursorRect.left
                    var halfWidth = strokeWidth / 2
                    var cursorCenter = left + halfWidth
                    // The canvas size is packed as a Long with the width in the upper 32 bits
                    val maxCenter = Float.fromBits((drawScope.canvas.getSize() shr 32).toInt()) - halfWidth
                    // Keeps the whole stroke inside the canvas on the right. Example: width 100
                    // and stroke 2 give a maximum center of 99.
                    if (cursorCenter > maxCenter) {
                        cursorCenter = maxCenter
                    }
                    if (!(cursorCenter < halfWidth)) {
                        // halfWidth is reused to hold the final center. The center is never moved
                        // below half the stroke, so the stroke never crosses the left edge.
                        halfWidth = cursorCenter
                    }
                    // Odd stroke widths are centred on half pixels to keep the line sharp
                    val cursorX = if (strokeWidth.toInt() % 2 == 1) {
                        // Example: stroke 3 and center 11.5 give floor 11 plus 0.5, which is 11.5.
                        // Stroke 2 and center 1 round to 1.
                        Math.floor(halfWidth.toDouble()).toFloat() + 0.5f
                    } else {
                        Math.rint(halfWidth.toDouble()).toFloat()
                    }
                    val top = cursorRect.top
                    // Packs x in the upper and y in the lower 32 bits, the same layout as the
                    // canvas size. Start and end share x, so the line is vertical from top to
                    // bottom.
                    val start = (cursorX.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                    val bottom = cursorRect.bottom
                    val end = (cursorX.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)
                    drawScope.canvas.drawLine(brush, start, end, strokeWidth, alpha)
                }
                return Unit
            }
            else -> {
                val analyzer = argument1 as BarcodeAnalyzer
                val facing = argument2 as CameraFacing
                val future = argument3 as ProviderFuture<*>
                val lifecycleOwner = argument4 as LifecycleOwner
                val cameraControlState = argument5 as SessionState
                val context = p1 as Context
                // The returned view is created first and wrapped around the given context. Its
                // surface provider is attached to the preview below.
                val previewView = WrappedContext(context)
                val previewBuilder = CameraConfigBuilder(1)
                // Each use case works from its own copied config, which is validated before the
                // use case is built from it.
                val previewConfig = MutableStateHolder(ConfigSnapshot.copyOf(previewBuilder.config))
                MutableStateKt.validateConfig(previewConfig)
                val preview = UseCaseBuilder(previewConfig)
                preview.surfaceExecutor = UseCaseBuilder.DEFAULT_SURFACE_EXECUTOR
                val filters = LinkedHashSet<LensFacing>()
                // Exactly one lens filter is added, so the selector only matches cameras facing
                // the requested way.
                when (facing) {
                    CameraFacing.FRONT -> {
                        filters.add(LensFacing(0))
                    }
                    CameraFacing.BACK -> {
                        filters.add(LensFacing(1))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }

                val cameraSelector = CameraSelector(filters)
                preview.attachSurfaceProvider(previewView.getSurfaceProvider())
                val analysisBuilder = CameraConfigBuilder(0)
                val analysisConfig = ImageAnalysisHolder(ConfigSnapshot.copyOf(analysisBuilder.config))
                MutableStateKt.validateConfig(analysisConfig)
                val imageAnalysis = ImageAnalysisCore(analysisConfig)
                val executor = ExecutorKt.getMainExecutor(context)
                // Locks are taken in this order: the analysis lock, then the analyzer's lock. Keep
                // that order anywhere both are held.
                synchronized(imageAnalysis.lock) {
                    val imageAnalyzer = imageAnalysis.imageAnalyzer
                    if (imageAnalyzer != null) {
                        val listener = ObservableList(analyzer, 4)
                        synchronized(imageAnalyzer.lock) {
                            imageAnalyzer.listener = listener
                            imageAnalyzer.listenerExecutor = executor
                        }
                    }

                    // The check runs before the assignment below, so notifyActive is called only
                    // when no analyzer was set before.
                    if (imageAnalysis.analyzer == null) {
                        imageAnalysis.notifyActive()
                    }

                    imageAnalysis.executor = executor
                    imageAnalysis.analyzer = analyzer
                }

                val result = runCatching {
                    // get blocks until the provider future completes. Its failures, like binding
                    // failures, end up in result instead of being thrown.
                    val providerHolder = future.get() as CameraProviderHolder
                    // All earlier use cases are unbound before binding, so only this preview and
                    // analysis stay attached to the lifecycle.
                    providerHolder.repository.unbindAll()
                    val boundCamera = providerHolder.bindToLifecycle(lifecycleOwner, cameraSelector, preview, imageAnalysis)
                    // Camera control is published only after a successful bind. If the bind fails,
                    // cameraControlState keeps its previous value.
                    cameraControlState.value = boundCamera.useCaseAdapter.cameraInternal.cameraControl
                }

                val error = result.exceptionOrNull()
                if (error != null) {
                    val message = "Camera bind error " + error.localizedMessage
                    val logger = LogConfig.logger
                    if (AppEnvironment.valueOf("PROD") != AppEnvironment.PROD) {
                        Log.e("CAMERA", message, error)
                    }
                }

                // The preview view is returned whether or not binding worked, so the caller always
                // gets a view.
                return previewView
            }
        }
        // Kinds 2, 3, 5, 7 and 10 have no return of their own and end here with Unit.
        return Unit
    }
}
