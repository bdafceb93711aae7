/*
 * Adapts many composable call sites to one two-argument function type. Each instance holds three
 * captured values, an int `state` and a `kind`. `invoke` treats its first argument as the Composer
 * and its second as the changed flags, then sends the captured values to the composable chosen by
 * `kind`. Most kinds use `state` as the caller's changed mask and pass `state or 1` through
 * `ComposeEffects.updateChangedFlags`. Kinds 4, 10, 13 and 16 pass fixed flags and hand `state` on
 * as a plain argument. The secondary constructors fix the kind and place their parameters into the
 * `payload`/`extra`/`helper` slots that the matching branch reads back, so a kind paired with the
 * wrong value types fails with a ClassCastException in `invoke`.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.lambda
import androidx.compose.ui.materialize

import android.view.View
import app.bookmark2.BookmarkComposablesKt
import box.BoxKt
import box.ColumnScope
import box.MapCanvas
import callbacks.IndexedCallback
import com.sytenix.httpcore.authentication.OAuthUserSignIn
import com.sytenix.toolkit.authentication.AuthenticatorState
import com.sytenix.toolkit.authentication.b
import config.ConfigHolder
import config.ValueProber
import effects.JsKey
import lambdas.RestartableLambda
import lazy.ItemContentHolder
import lazy.ItemScope
import lazy.LazyItems
import material.ClassReferences
import app.providers.DividerComposable
import app.providers.ScreenHeader
import material.SessionDetails
import menu.MenuModel
import app.shop.detail.PaymentRowsKt
import payment.PaymentState
import app.binding.PointScreens
import app.binding.PointViewModel
import app.providers.DialogState
import runtime.ComposeEffects
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer
import runtime.PregnancySerializer
import runtime.SessionState
import saveable.BackStackState
import app.bridge.CommonUtils
import app.ui5.MessageCards
import style.MenuStyle
import surface.PointDetailContent
import surface.Provider
import androidx.compose.ui.Modifier as Modifier2
import ui.ModifierScope
import app.util.ClickableModifiers
import app.scroll.LifecycleOwnerHolder
import window.DensityScale
import androidx.compose.runtime.Composer as ComposerImpl

/**
 * Composable lambda holder. The kind selects the body that runs.
 */
class ComposableLambda(
    @JvmField
    val payload: Any?,
    @JvmField
    val extra: Any?,
    @JvmField
    val helper: Any?,
    @JvmField
    val state: Int,
    @JvmField
    val kind: Int
) : (Any?, Any?) -> Any? {
    /**
     * Builds kind 10. `selected` goes into `state`, `onChange` into `extra` and `details` into
     * `helper`, and the trailing int is dropped, so branch 10 later passes `state` to
     * `ScreenHeader.header` as the selected value.
     */
    constructor(modifier: Modifier2, selected: Int, onChange: (Any?) -> Any?, details: SessionDetails, unused: Int) :
        this(modifier, onChange, details, selected, 10)

    /**
     * Builds kind 3. `changed` becomes `state`, and branch 3 later forwards it with bit 0 set.
     */
    constructor(modifier: Modifier2, serializer: PregnancySerializer, content: RestartableLambda, changed: Int) :
        this(modifier, serializer, content, changed, 3) {
        SingletonLambdas.content
    }

    /**
     * General constructor that takes an explicit kind. The fourth parameter is ignored, and the
     * others keep their order.
     */
    constructor(payload: Any?, extra: Any?, helper: Any?, unused: Int, state: Int, kind: Int) :
        this(payload, extra, helper, state, kind)

    /**
     * Builds kind 1. `selected` is stored in `state` and compared with each item index, while
     * `onSelect` and `itemContent` fill `extra` and `helper`.
     */
    constructor(items: List<*>, selected: Int, onSelect: (Any?) -> Any?, itemContent: RestartableLambda) :
        this(items, onSelect, itemContent, selected, 1)

    /**
     * Builds kind 18. `onSelect` is stored in `extra` and `onDismiss` in `helper`, the reverse of
     * the parameter order. Branch 18 reads them back with the same mapping.
     */
    constructor(items: List<*>, onDismiss: () -> Any?, onSelect: (Any?) -> Any?, changed: Int) :
        this(items, onSelect, onDismiss, changed, 18)

    /**
     * Builds kind 12, with `changed` kept in `state` as the changed mask for `DialogState.dialog`.
     */
    constructor(references: ClassReferences, sessionState: SessionState, content: RestartableLambda, changed: Int) :
        this(references, sessionState, content, changed, 12)

    /**
     * Builds kind 13. `value` is stored in `helper` and `index` in `state`, so branch 13 passes
     * key, index and value to `LazyItems.item` in that order.
     */
    constructor(scope: ItemScope, key: Any?, index: Int, value: Any?, unused: Int) :
        this(scope, key, value, index, 13)

    /**
     * `p` must be a Composer and `p1` an Int. Every branch returns Unit except kind 2, which
     * returns whatever `b` returns.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?, p1: Any?): Any? {
        // Each branch casts the three slots to the types its constructor stored. Kinds without a
        // constructor of their own, such as 0 or 19, rely on the general constructor getting the
        // types right.
        return when (kind) {
            0 -> {
                val model = payload as MenuModel
                val style = extra as MenuStyle
                val onDismiss = helper as () -> Any?
                val composer = p as Composer
                p1 as Int
                // Passing `state or 1` through `updateChangedFlags` follows Compose's restart
                // pattern: bit 0 of the mask is forced on, so the callee runs its body instead of
                // skipping.
                ConfirmSection.show(model, style, onDismiss, composer, ComposeEffects.updateChangedFlags(state or 1))
                Unit
            }
            1 -> {
                val items = payload as List<*>
                val onSelect = extra as (Any?) -> Any?
                val itemContent = helper as RestartableLambda
                val composer = p as Composer
                val changed = p1 as Int
                val composerImpl = composer as ComposerImpl
                // Execution is needed when the low two bits of `changed` are not 2, or when bit 0
                // forces it. For example, changed = 2 gives (false, 0) and the group may be
                // skipped, while changed = 3 gives (true, 1).
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Emits one Box node per item in list order. A String cast failure on any item
                    // throws partway through the loop.
                    items.forEachIndexed { index, item ->
                        val label = item as String
                        // Only the item whose index equals `state` is marked selected. A `state`
                        // of -1, or one past the end of the list, selects none.
                        val selected = state == index
                        // The non-short-circuit `or` makes both `changed` calls run on every pass,
                        // so the composer reads the same slots each time whichever one reports a
                        // change.
                        val dirty = composerImpl.changed(onSelect) or composerImpl.changedInt(index)
                        var rememberedValue = composerImpl.rememberedValue()
                        // androidx.compose.runtime.Composer.Empty means nothing has been remembered yet, as on first
                        // composition. The callback is rebuilt only then or when onSelect or index
                        // changed. Otherwise the same instance is reused.
                        if (dirty || rememberedValue === androidx.compose.runtime.Composer.Empty) {
                            // A fresh click callback is built from this item's index and
                            // `onSelect` and stored in the slot for reuse on later passes.
                            rememberedValue = IndexedCallback(index, 1, onSelect)
                            composerImpl.updateRememberedValue(rememberedValue)
                        }
                        val onClick = rememberedValue as () -> Any?
                        val modifier = androidx.compose.foundation.layout.d_2.u(
                            ClickableModifiers.clickable(androidx.compose.ui.Modifier, onClick, composerImpl, 6), 3)
                        // Box node wrapping each item
                        val measurePolicy = BoxKt.measurePolicy(androidx.compose.ui.Alignment.Start, false)
                        // Folds the 64-bit compound key hash to an Int for `SetCompositeKeyHash`.
                        val hashCode = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
                        val localMap = composerImpl.currentLocalMap()
                        val materialized = composerImpl.materialize(modifier)
                        val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
                        // Opens a reusable node: on first insertion a new ComposeUiNode is
                        // created, and otherwise the existing node is reused. Each pass must be
                        // closed by `end(true)` below.
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory)
                        } else {
                            composerImpl.useNode()
                        }
                        // Measure policy and composition locals are applied on every pass, before
                        // the modifier.
                        ComposeEffects.set(measurePolicy, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                        ComposeEffects.set(localMap, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                        val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                        // The key hash is written only on insertion or when the stored value
                        // differs, which avoids redundant node updates.
                        if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode) {
                            runtime.ComposeEffects.set(hashCode, composerImpl, setKeyHash)
                        }
                        ComposeEffects.set(materialized, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                        // The item content receives the label, the selected flag and changed flags
                        // of 6.
                        itemContent.invoke(androidx.compose.foundation.layout.b_2.a, label, selected, composerImpl, 6)
                        // Closes the node opened by `startReusableNode`, so start and end stay
                        // balanced for each item.
                        composerImpl.end(true)
                    }
                } else {
                    // Nothing changed and nothing forced, so the whole group is skipped and the
                    // previous output is kept.
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val signIn = payload as OAuthUserSignIn
                val authenticatorState = extra as AuthenticatorState
                val onComplete = helper as (Any?) -> Any?
                val composer = p as Composer
                val changed = p1 as Int
                // Kind 2 forwards `state` and the incoming `changed` unmodified and returns the
                // callee's result.
                b(signIn, authenticatorState, onComplete, state, composer, changed)
            }
            3 -> {
                val modifier = payload as Modifier2
                val serializer = extra as PregnancySerializer
                SingletonLambdas.content
                val content = helper as RestartableLambda
                val composer = p as Composer
                p1 as Int
                // Like kind 0, this passes the stored mask with bit 0 forced on.
                CommonUtils.render(modifier, serializer, content, composer, ComposeEffects.updateChangedFlags(state or 1))
                Unit
            }
            4 -> {
                val modifier = payload as Modifier2
                val prober = extra as ValueProber
                val callback = helper as (Any?) -> Any?
                val composer = p as Composer
                p1 as Int
                // Changed flags are fixed at 1 here, and `state` is passed as a separate trailing
                // argument rather than as a mask.
                ConfigHolder.withCallback(modifier, prober, callback, composer, ComposeEffects.updateChangedFlags(1), state)
                Unit
            }
            5 -> {
                val prober = payload as ValueProber
                val modifier = extra as Modifier2
                val content = helper as RestartableLambda
                val composer = p as Composer
                p1 as Int
                ConfigHolder.withContent(prober, modifier, content, composer, ComposeEffects.updateChangedFlags(state or 1))
                Unit
            }
            6 -> {
                val lifecycle = payload as androidx.lifecycle.p_2
                val owner = extra as androidx.lifecycle.y_2
                val onEvent = helper as () -> Any?
                val composer = p as Composer
                p1 as Int
                // The lifecycle, owner and event callback are passed through in stored order.
                LifecycleOwnerHolder.observe(lifecycle, owner, onEvent, composer, ComposeEffects.updateChangedFlags(state or 1))
                Unit
            }
            7 -> {
                val provider = payload as Provider
                val scope = extra as ModifierScope
                val content = helper as RestartableLambda
                val composer = p as Composer
                p1 as Int
                PointDetailContent.content(provider, scope, content, composer, ComposeEffects.updateChangedFlags(state or 1))
                Unit
            }
            8 -> {
                val columnScope = payload as ColumnScope
                val viewModel = extra as PointViewModel
                val action = helper as () -> Any?
                val composer = p as Composer
                p1 as Int
                PointScreens.screen(columnScope, viewModel, action, composer, ComposeEffects.updateChangedFlags(state or 1))
                Unit
            }
            9 -> {
                val modifier = payload as Modifier2
                val scope = extra as ModifierScope
                val content = helper as RestartableLambda
                val composer = p as Composer
                p1 as Int
                MapCanvas.canvas(modifier, scope, content, composer, ComposeEffects.updateChangedFlags(state or 1))
                Unit
            }
            10 -> {
                val modifier = payload as Modifier2
                val onChange = extra as (Any?) -> Any?
                val details = helper as SessionDetails
                val composer = p as Composer
                p1 as Int
                // The flags are fixed at 7 whatever the stored value, because in this kind `state`
                // is the selected value given to the header.
                val changed = ComposeEffects.updateChangedFlags(7)
                ScreenHeader.header(modifier, state, onChange, details, composer, changed)
                Unit
            }
            11 -> {
                val view = payload as View
                val scale = extra as DensityScale
                val action = helper as () -> Any?
                val composer = p as Composer
                p1 as Int
                DividerComposable.divider(view, scale, action, composer, ComposeEffects.updateChangedFlags(state or 1))
                Unit
            }
            12 -> {
                val references = payload as ClassReferences
                val sessionState = extra as SessionState
                val content = helper as RestartableLambda
                val composer = p as Composer
                p1 as Int
                DialogState.dialog(references, sessionState, content, composer, ComposeEffects.updateChangedFlags(state or 1))
                Unit
            }
            13 -> {
                val scope = payload as ItemScope
                val composer = p as Composer
                p1 as Int
                val changed = ComposeEffects.updateChangedFlags(1)
                // `extra` is the item key and `helper` the value, both passed uncast. `state`
                // supplies the index.
                LazyItems.item(scope, extra, state, helper, composer, changed)
                Unit
            }
            14 -> {
                val holder = payload as ItemContentHolder
                val content = helper as RestartableLambda
                val composer = p as Composer
                p1 as Int
                // `extra` is passed through uncast, and `helper` supplies the content lambda.
                holder.provide(extra, content, composer, ComposeEffects.updateChangedFlags(state or 1))
                Unit
            }
            15 -> {
                val title = payload as String
                val text = extra as String
                val action = helper as () -> Any?
                val composer = p as Composer
                p1 as Int
                MessageCards.card(title, text, action, composer, ComposeEffects.updateChangedFlags(state or 1))
                Unit
            }
            16 -> {
                val amount = payload as Int?
                val label = extra as String
                val paymentState = helper as PaymentState
                val composer = p as Composer
                p1 as Int
                // `amount` may be null. Changed flags are fixed at 1, and `state` goes last as a
                // separate argument.
                PaymentRowsKt.row(amount, label, paymentState, composer, ComposeEffects.updateChangedFlags(1), state)
                Unit
            }
            17 -> {
                val key = payload as JsKey
                val keys = extra as Array<Any?>
                val callback = helper as (Any?) -> Any?
                val composer = p as Composer
                p1 as Int
                // `extra` must be an `Array<Any?>` of keys, or the cast fails.
                key.launch(keys, callback, composer, ComposeEffects.updateChangedFlags(state or 1))
                Unit
            }
            18 -> {
                val items = payload as List<*>
                val onDismiss = helper as () -> Any?
                val onSelect = extra as (Any?) -> Any?
                val composer = p as Composer
                p1 as Int
                // `helper` is read as `onDismiss` and `extra` as `onSelect`, matching the slot
                // order set by the kind-18 constructor.
                BookmarkComposablesKt.list(items, onDismiss, onSelect, composer, ComposeEffects.updateChangedFlags(state or 1))
                Unit
            }
            19 -> {
                val lambda = payload as RestartableLambda
                val composer = p as Composer
                p1 as Int
                // Unlike the other kinds, bit 0 is set after `updateChangedFlags`, not before it.
                lambda.call(extra, helper, composer, ComposeEffects.updateChangedFlags(state) or 1)
                Unit
            }
            else -> {
                // The fallback handles kind 20 and every other unmatched value, so any unknown
                // kind is treated as a back-stack provider.
                val backStack = payload as BackStackState
                val content = helper as RestartableLambda
                val composer = p as Composer
                p1 as Int
                backStack.provide(extra, content, composer, ComposeEffects.updateChangedFlags(state or 1))
                Unit
            }
        }
    }
}
