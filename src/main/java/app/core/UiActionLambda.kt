/*
 * Packs many unrelated two-argument callbacks into one function class. Each UiActionLambda holds
 * one captured object and a case number. invoke switches on that number, casts the captured object
 * and both arguments to the types that case expects, and does its work. Many cases re-enter a
 * composable screen with the Composer and changed flags passed on recomposition. Others merge
 * pending notification sets with a compare-and-set loop, forward HTTP headers, compute a retry
 * delay, search text for delimiters, copy clipboard text, compare selectable items by position, or
 * build the activity's root content.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.core

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.Updater
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.navigation.Navigator
import androidx.navigation.compose.rememberNavController
import app.actions.MenuActionLambda
import app.animation.Animated
import app.clipboard.Clipboards
import app.engine.HeaderRules
import app.rates.ExchangeScreen
import app.rates.ExchangeViewModel
import app.forget.ForgetScreen
import app.geometry.Timing
import app.gestures.SliderState
import app.gestures.update
import app.headers.HeaderSink
import app.home.HomeScreen
import app.home.HomeViewModel
import app.error2.CallHolder
import app.input.Reader
import app.layout.NodeCoordinates
import app.list.ItemList
import app.login.LoginViewModel
import app.login.showScreenContent
import app.login2.MainViewModel
import app.menu.TextMenuBuilder
import app.navigation.Navigation
import app.outline.ComposeHelpers
import app.params.ParameterHolder
import app.payment2.PaymentQrViewModel
import app.payment2.PaymentScreen
import app.pet.PetItemDetails
import app.pet.PointsViewModel
import app.profile.ProfileRoute
import app.profile.ProfileViewModel
import app.push.PushListViewModel
import app.resources.TextResource
import app.retry.LambdaDispatcher
import app.runtime.Logs
import app.scan.ScanItem
import app.scope.RootScope
import app.provider.InputTextState
import app.selection.SelectableItem
import app.provider.TextClassificationSupport
import app.session.SessionEffects
import app.session.StateHolderViewModel
import app.strings.MessageTexts
import app.strings.TitleTexts
import app.text.TextContent
import app.text.TextSelection
import app.textfield.ClipboardHost
import app.textfield.Toasts
import app.textfield.ViewEffectLambda
import theme.AppColors
import app.transfer.ClipState
import app.flow2.ClipboardEntry
import app.ui.EmptyView
import app.ui.ScanResult
import app.ui5.SelectionScreens
import app.ui.TopBar
import app.ui.VoucherScreen
import app.ui.bindViewModel
import app.ui.resolveString
import app.ui.showSettingsScreen
import app.ui.screen.VehicleViewModel
import app.vehicle.ViewModelScreen
import app.vendor.VendorViewModel
import app.vendor.VerifyScreen
import app.ui.content.VoucherViewModel
import com.sytenix.httpcore.FileDownloadTask
import com.pellalix.kmpnotifier.di.LibDependencyInitializer
import com.pellalix.kmpnotifier.notification.configuration.NotificationPlatformConfiguration
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.MainActivity
import tw.gov.dordador.imc.newtaipay.model.PetItem
import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionNavData
import tw.gov.dordador.imc.newtaipay.ui.push.PushScreen
import app.ui.Sets

/**
 * Keeps only the captured object and the case number, both fixed at construction, so one instance
 * runs the same case on every call.
 */
class UiActionLambda(
    private val arg: Any?,
    private val caseId: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Same as the primary constructor; the middle argument is ignored.
     */
    constructor(arg: Any?, unused: Int, caseId: Int) : this(arg, caseId)

    /**
     * Arguments are cast without checks, so a caller passing other types gets a
     * ClassCastException. Any caseId not listed below runs the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (caseId) {
            0 -> {
                // Receives a set of changed items. The loop reads the pending value, builds a
                // merged one and retries until compareAndSet succeeds. If another thread stores a
                // value between get and compareAndSet, the swap fails and the merge is rebuilt
                // from the newer value, so no caller's changes are lost.
                val items = p1 as Set<*>
                val holder = arg as NotificationHolder
                while (true) {
                    val set = holder.value.get()
                    // merges the new change set into the pending ones
                    val update = when (set) {
                        // Nothing pending yet: the incoming set is stored as it is.
                        null -> items
                        is Set<*> -> Sets.union(arrayOf(set, items))
                        is List<*> -> Sets.toList(items) + set
                        else -> Logs.error("Unexpected notification")
                    }
                    // Only the caller whose swap succeeds may schedule a UiTaskLambda, and only
                    // while the holder is active. The break leaves the retry loop whether or not a
                    // task was scheduled.
                    if (holder.value.compareAndSet(set, update)) {
                        if (holder.isActive()) holder.executor(UiTaskLambda(holder, 0))
                        break
                    }
                }
                Unit
            }
            1 -> {
                p1 as String
                p2 as List<String>
                val sink = arg as HeaderSink
                // Content-Length and Content-Type are never forwarded. Names listed in
                // HeaderRules.multiValued are sent once per value. All other names are joined into
                // one value, with "; " for Cookie and "," otherwise: Accept [a, b] becomes "a,b"
                // and Cookie [x=1, y=2] becomes "x=1; y=2".
                if (p1 != "Content-Length" && p1 != "Content-Type") {
                    if (HeaderRules.multiValued.contains(p1)) {
                        for (item in p2) sink(p1, item)
                    } else {
                        sink(p1, p2.joinToString(if (p1 == "Cookie") "; " else ","))
                    }
                }
                Unit
            }
            2 -> {
                // Composable restart: p1 is the Composer and p2 the changed flags, which are cast
                // but otherwise unused. The screen is called again with the captured argument and
                // updateChangedFlags(1). The other screen cases follow the same shape.
                p2 as Int
                SelectionScreens.SelectionContent(
                    arg as SelectionNavData,
                    p1 as Composer?,
                    updateChangedFlags(1)
                )
                Unit
            }
            3 -> {
                p2 as Int
                ScanResult(arg as ScanItem, p1 as Composer?, updateChangedFlags(1))
                Unit
            }
            4 -> {
                p2 as Int
                VoucherScreen(arg as VoucherViewModel, p1 as Composer?, updateChangedFlags(1))
                Unit
            }
            5 -> FileDownloadTask.b(arg as FileDownloadTask, p1 as Long?, p2 as Long?)
            6 -> LibDependencyInitializer.a(
                arg as NotificationPlatformConfiguration,
                p1 as RootScope?,
                p2 as ParameterHolder?
            )
            7 -> {
                p2 as Int
                ProfileRoute(arg as ProfileViewModel, p1 as Composer?, updateChangedFlags(1))
                Unit
            }
            8 -> {
                p2 as Int
                SessionEffects(arg as StateHolderViewModel, p1 as Composer?, updateChangedFlags(1))
                Unit
            }
            9 -> {
                p2 as Int
                (arg as Animated).play(p1 as Composer?, updateChangedFlags(1))
                Unit
            }
            10 -> {
                // Returns the larger of the dispatcher's delay for p1 and p2 and the Retry-After
                // header read as whole seconds, in milliseconds. With Retry-After 5 and a
                // dispatcher result of 2000, the result is 5000. A missing response or header, or
                // a non-numeric value, leaves retryAfter null, so the dispatcher's value is used.
                val retryDelay = arg as LambdaDispatcher
                p1 as CallHolder
                p2 as Int
                var retryAfter: Long? = null
                p1.response?.headers?.get("Retry-After")?.let {
                    it.toLongOrNull()?.let { seconds ->
                        retryAfter = seconds * 1000
                    }
                }
                Math.max((retryDelay(p1, p2) as Number).toLong(), retryAfter ?: 0L)
            }
            11 -> {
                p1 as CharSequence
                p2 as Int
                val judgeTypeChar = arg as CharArray
                // Finds the next of the captured characters at or after p2. A match is always one
                // character long, so the result is (index, 1), or null when none remains. For
                // "a;b" with [';'] from 0, the result is (1, 1).
                val index = p1.indexOfAny(judgeTypeChar, p2, false)
                if (index >= 0) Pair(index, 1) else null
            }
            12 -> {
                p1 as CharSequence
                p2 as Int
                val delimiters = arg as List<String>
                var hasValue = false
                var value: Pair<Int, String>? = null
                if (delimiters.size == 1) {
                    val delimiter = delimiters.first()
                    val index = p1.indexOf(delimiter, p2)
                    if (index >= 0) {
                        hasValue = true
                        value = Pair(index, delimiter)
                    }
                } else {
                    // With several delimiters, every position from p2 (clamped to 0) up to and
                    // including the length is tried. At each position, the first delimiter in list
                    // order that matches wins. The earlier position beats list order, and list
                    // order breaks ties: "a--b" with ["-", "--"] gives (1, 1), not (1, 2).
                    val indices = (if (p2 >= 0) p2 else 0)..p1.length
                    // Strings use the String overload of regionMatches, other sequences the CharSequence one
                    if (p1 is String) {
                        for (i in indices) {
                            val matched = delimiters.firstOrNull {
                                it.regionMatches(0, p1, i, it.length, false)
                            }
                            if (matched != null) {
                                hasValue = true
                                value = Pair(i, matched)
                                break
                            }
                        }
                    } else {
                        for (i in indices) {
                            val matched = delimiters.firstOrNull {
                                it.regionMatches(0, p1, i, it.length, false)
                            }
                            if (matched != null) {
                                hasValue = true
                                value = Pair(i, matched)
                                break
                            }
                        }
                    }
                }
                // The result is (start index, delimiter length), or null when no delimiter occurs.
                if (hasValue) Pair(value!!.first, value.second.length) else null
            }
            13 -> {
                p2 as Int
                ViewModelScreen(arg as VehicleViewModel, p1 as Composer?, updateChangedFlags(1))
                Unit
            }
            14 -> {
                p2 as Int
                PetItemDetails(arg as PetItem, p1 as Composer?, updateChangedFlags(1))
                Unit
            }
            15 -> {
                val viewModel = arg as PointsViewModel
                val composer = p1 as Composer
                val changed = p2 as Int
                // The column is emitted unless the low two bits of changed equal 2, meaning no
                // parameter changed. Bit 0 is passed as the flag that can still force execution.
                // Otherwise the group is skipped and the previous output is kept.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // full-size column: title bar, then the list or an empty message
                    val fillModifier = Modifier.fillMaxSize()
                    val modifier = fillModifier.background(AppColors.background, RectangleShape)
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val factory = ComposeUiNode.Constructor
                    // Emits one layout node by hand: a new node on first composition, the existing
                    // one afterwards. endNode further down must close it after all of its
                    // children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written on insertion and whenever the remembered hash
                    // differs, instead of on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        ComposeHelpers.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    TopBar(
                        resolveString(TitleTexts.title.value as TextResource, composer, 0),
                        false, null, composer, 0, 6
                    )
                    // Each branch has its own replace group, so switching between an empty and a
                    // non-empty list replaces the content rather than updating it in place.
                    if ((viewModel.items.value as List<*>).isEmpty()) {
                        composer.startReplaceGroup(-1852272163)
                        EmptyView(
                            resolveString(MessageTexts.emptyMessage.value as TextResource, composer, 0),
                            fillModifier, null, 0.0f, null, composer, 48, 28
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1852105724)
                        val arrangement = Arrangement.spacedBy(12.dp)
                        val padding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp)
                        // The list content lambda is remembered and rebuilt only when a different
                        // view model instance arrives or nothing is stored yet.
                        val changedViewModel = composer.changedInstance(viewModel)
                        var content = composer.rememberedValue()
                        if (changedViewModel || content === Composer.Empty) {
                            content = UiContentLambda(viewModel, 20)
                            composer.updateRememberedValue(content)
                        }
                        ItemList(
                            fillModifier, null, padding, arrangement, null, null, false, null,
                            content as (Any?) -> Unit, composer, 24966, 490
                        )
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            16 -> {
                p2 as Int
                showSettingsScreen(arg as ForgetScreen, p1 as Composer?, updateChangedFlags(1))
                Unit
            }
            17 -> {
                p2 as Int
                showScreenContent(arg as LoginViewModel, p1 as Composer?, updateChangedFlags(1))
                Unit
            }
            18 -> {
                p2 as Int
                PushScreen(arg as PushListViewModel, p1 as Composer?, updateChangedFlags(1))
                Unit
            }
            19 -> {
                val host = arg as ClipboardHost
                val entry = p1 as ClipboardEntry
                p2 as ClipState
                host.dismiss()
                host.lifecycleScope.cancel()
                val clipData = entry.clip
                // First pass: notNull becomes true once any item has non-null text. With zero
                // items, or only items without text, the copied text stays null.
                var notNull = false
                repeat(clipData.itemCount) {
                    if (notNull || clipData.getItemAt(it).text != null) {
                        notNull = true
                    }
                }
                val text = if (notNull) {
                    // Joins the non-null item texts with newlines and skips items without text:
                    // items "a", null, "b" give "a\nb".
                    buildString {
                        var isFirst = true
                        repeat(clipData.itemCount) {
                            clipData.getItemAt(it).text?.let {
                                if (!isFirst) append("\n")
                                append(it)
                                isFirst = false
                            }
                        }
                    }
                } else null
                // The clipboard is cleared even when nothing was copied. The toast appears only
                // for non-null text, and this case always returns true.
                Clipboards.clear(host)
                text?.let {
                    Toasts.show(host.fieldState,
                        text, false, 14)
                }
                true
            }
            20 -> {
                p2 as Int
                ExchangeScreen(arg as ExchangeViewModel, p1 as Composer?, updateChangedFlags(1))
                Unit
            }
            21 -> {
                p2 as Int
                bindViewModel(arg as MainViewModel, p1 as Composer?, updateChangedFlags(1))
                Unit
            }
            22 -> {
                p2 as Int
                PaymentScreen(arg as PaymentQrViewModel, p1 as Composer?, updateChangedFlags(1))
                Unit
            }
            23 -> {
                val sliderState = arg as SliderState
                val it1 = p1 as Float
                val it2 = p2 as Float
                // Starts the update in the slider's scope without waiting for it to finish, and
                // reports true at once.
                sliderState.scope().launch(block = update(sliderState, it1, it2, null))
                true
            }
            24 -> {
                p2 as Int
                VerifyScreen(arg as VendorViewModel, p1 as Composer?, updateChangedFlags(1))
                Unit
            }
            25 -> {
                p2 as Int
                HomeScreen(arg as HomeViewModel, p1 as Composer?, updateChangedFlags(1))
                Unit
            }
            26 -> {
                val ref = arg as Ref.LongRef
                val change = p1 as Reader
                val timing = p2 as Timing
                // Closes the reader first, then stores the timing value in the shared LongRef so
                // its holder sees the latest value.
                change.close()
                ref.element = timing.value
                Unit
            }
            27 -> {
                val redoRange = arg as InputTextState
                p1 as TextMenuBuilder
                p2 as Context
                // When bounds is null, both the text content and the selection reach the menu
                // builder as null. The current value and a MenuActionLambda holding this state and
                // the context are passed as well.
                val inputType = redoRange.bounds()
                val redoSelectionArgs = if (inputType != null) inputType.first as TextContent else null
                var selection: TextSelection? = null
                if (inputType != null) {
                    selection = inputType.second as TextSelection
                }
                TextClassificationSupport.populateTextClassificationMenu(p1, p2,
                    false, redoSelectionArgs, selection, redoRange.value, MenuActionLambda(15, redoRange, p2))
                Unit
            }
            28 -> {
                val coordinates = arg as NodeCoordinates
                // Comparator result for two selectable items in this node's coordinate space. An
                // item without coordinates is placed at 0L, which unpacks to (0.0, 0.0). First at
                // (10, 5) and second at (3, 5) share y, so x decides and the result is positive.
                val first = (p1 as SelectableItem).coordinates()
                val second = (p2 as SelectableItem).coordinates()
                val firstPosition = if (first != null) coordinates.positionOf(first, 0L) else 0L
                val secondPosition = if (second != null) coordinates.positionOf(second, 0L) else 0L
                // packed positions: x in the high 32 bits, y in the low 32 bits; orders by y, then x
                val firstY = Float.fromBits((firstPosition and 0xffffffffL).toInt())
                val secondY = Float.fromBits((secondPosition and 0xffffffffL).toInt())
                if (firstY == secondY) {
                    compareValues(
                        Float.fromBits((firstPosition shr 32).toInt()),
                        Float.fromBits((secondPosition shr 32).toInt())
                    )
                } else {
                    compareValues(firstY, secondY)
                }
            }
            else -> {
                val activity = arg as MainActivity
                val composer = p1 as Composer
                val changed = p2 as Int
                // Root content for MainActivity, used for every caseId not matched above. It uses
                // the same changed-flag test as the points screen and skips the group when nothing
                // changed.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val view = composer.consume(LocalView)
                    val changedView = composer.changedInstance(view)
                    // The effect lambda is remembered per view instance and handed to a
                    // DisposableEffect keyed on Unit.
                    var effect = composer.rememberedValue()
                    if (changedView || effect === Composer.Empty) {
                        effect = ViewEffectLambda(view, 19)
                        composer.updateRememberedValue(effect)
                    }
                    DisposableEffect(
                        Unit,
                        effect as DisposableEffectScope.() -> DisposableEffectResult,
                        composer
                    )
                    // A nav controller with no extra navigators is remembered, stored on the
                    // activity, and then passed to Navigation.setup.
                    val navController = rememberNavController(arrayOf<Navigator<*>>(), composer)
                    activity.navController = navController
                    Navigation.setup(navController, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
}
