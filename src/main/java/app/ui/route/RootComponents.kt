/*
 * Provides two composables: a content card and the root screen. ContentCard emits a nested layout
 * by hand: an outer row holds an icon column and a weighted text column. Inside the text column, a
 * title row adds a tag and tag icon only when showLocked is false, and a subtitle follows.
 * RootScreen resolves its RootViewModel when defaults apply and reads the navigation controller
 * from NavigationLocals. It remembers state, a back handler, a lifecycle action and two effect
 * blocks keyed on the view model, navController, route and initialize, then hands composed content
 * to nb.pa_2.b. Both functions derive dirty bits from parameter changes to decide whether to run
 * or skip, and both attach a restart lambda that repeats the call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.route
import androidx.compose.ui.materialize

import androidx.compose.foundation.layout.LayoutWeightElement
import coroutines.StartEffect
import effects.RootNavigationEffect
import modifiers.ConditionalModifiers
import navigation.NavigationLocals
import androidx.compose.runtime.Composer as t_2
import resources.DrawableResources
import resources.InvoiceAndMemberDrawables
import app.resources.HomeAndFilterStrings
import theme.Color2
import theme.Shapes
import theme.TextStyles
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

object RootComponents {
    /**
     * In ContentCard, changed carries the caller's bits per parameter and defaults is a mask of
     * omitted parameters. Only bit 0x10 of that mask is read: it stands for lockAtBottom, whose
     * default is true.
     */
    @JvmStatic
    fun ContentCard(
        title: org.jetbrains.compose.resources.StringResource,
        subtitle: org.jetbrains.compose.resources.StringResource,
        highlight: Boolean,
        showLocked: Boolean,
        lockAtBottom: Boolean,
        onClick: () -> Any?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) {
        // lockAtBottom is reassigned so that the restart lambda captures the defaulted value.
        var lockAtBottom = lockAtBottom
        val composerImpl = composer as t_2
        composerImpl.startRestartGroup(1369151661)
        // Each parameter gets two bits: the higher one when the composer reports a change, the
        // lower one when it does not. For example, title gives 4 or 2 and subtitle gives 32 or 16.
        val baseFlags = (if (composerImpl.changed(title)) 4 else 2) or changed or (if (composerImpl.changed(subtitle)) 32 else 16)
        // highlight is compared only when the caller left bits 0x180 empty; otherwise the caller's
        // own bits stand. showLocked is always compared.
        var flags = (if ((changed and 0x180) == 0) baseFlags or (if (composerImpl.changed(highlight)) 256 else 128) else baseFlags) or
            (if (composerImpl.changed(showLocked)) 2048 else 1024)
        // Bit 0x10 of the defaults mask marks lockAtBottom as omitted
        val lockAtBottomDefault = defaults and 0x10
        if (lockAtBottomDefault != 0) {
            // An omitted lockAtBottom sets both of its bits (0x6000) instead of being compared.
            flags = flags or 0x6000
        } else if ((changed and 0x6000) == 0) {
            flags = flags or if (composerImpl.changed(lockAtBottom)) 16384 else 8192
        }
        val dirty = flags or if (composerImpl.changedInstance(onClick)) 131072 else 65536
        // Worked example: if every parameter reports unchanged and bit 0 of changed is clear,
        // dirty is 2+16+128+1024+8192+65536 = 74898, so the masked value matches and the first
        // argument is false. A changed title adds 2 more, giving 74900, and the masked value
        // becomes 74896, so the body runs.
        if (composerImpl.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
            if (lockAtBottomDefault != 0) {
                // The default is applied only inside the executing branch, after the dirty bits
                // are already computed.
                lockAtBottom = true
            }
            // Children of the outer row are aligned to the top edge.
            val centerVertically = androidx.compose.ui.Alignment.Top
            // 16 dp separates the icon column from the text column.
            val rowArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(16f))
            val fillMaxWidth = androidx.compose.foundation.layout.d_2.a
            val rectangle = k3.p0_2.a
            // ContentLambda kind 0 routes onClick into noIndicationClickable. ifTrue receives the
            // condition that the card is highlighted and not locked.
            val cardModifier = ConditionalModifiers.ifTrue(
                nb.sf_2.b(fillMaxWidth, rectangle),
                !showLocked && highlight,
                ContentLambda(0, onClick),
                composerImpl,
                6,
            )
            val horizontalPadding = 20f
            val verticalPadding = 8f
            val paddedModifier = androidx.compose.foundation.layout.a_2.n(cardModifier, horizontalPadding, verticalPadding)
            val rowPolicy = n1.i1_2.a(rowArrangement, centerVertically, composerImpl, 54)
            val rowKeyHash = composerImpl.compoundKeyHash.hashCode()
            val rowLocals = composerImpl.currentCompositionLocalMap
            val rowModifier = composerImpl.materialize(paddedModifier)
            val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
            // Opens the outer row node, which stays open until the last endNode. The icon column
            // and text column nodes open and close inside it, so the start and end calls must stay
            // balanced in this order.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
            runtime.ComposeEffects.set(rowPolicy, composerImpl, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
            runtime.ComposeEffects.set(rowLocals, composerImpl, setLocals)
            val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
            // The key hash is set only on insertion or when it differs from the remembered slot;
            // the same rule is applied to every node below.
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                runtime.ComposeEffects.set(rowKeyHash, composerImpl, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
            runtime.ComposeEffects.set(rowModifier, composerImpl, setModifier)

            // Icon column
            val centerHorizontally = androidx.compose.ui.Alignment.CenterHorizontally
            // The icon column spaces its children by verticalPadding (8 dp) and centers them
            // horizontally.
            val iconPolicy = n1.t_2.a(androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(verticalPadding)), centerHorizontally, composerImpl, 54)
            val iconKeyHash = composerImpl.compoundKeyHash.hashCode()
            val iconLocals = composerImpl.currentCompositionLocalMap
            val modifierCompanion = androidx.compose.ui.Modifier
            val iconColumnModifier = composerImpl.materialize(modifierCompanion)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            runtime.ComposeEffects.set(iconPolicy, composerImpl, setMeasurePolicy)
            runtime.ComposeEffects.set(iconLocals, composerImpl, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != iconKeyHash) {
                runtime.ComposeEffects.set(iconKeyHash, composerImpl, setKeyHash)
            }
            runtime.ComposeEffects.set(iconColumnModifier, composerImpl, setModifier)
            val iconPainter = fk.k_2.b(DrawableResources.cardIcon.value as org.jetbrains.compose.resources.DrawableResource, composerImpl, 0)
            // The icon background is Color2.highlight when showLocked is true, and
            // Color2.iconBackground otherwise.
            val iconModifier = androidx.compose.foundation.a_2.b(
                nb.sf_2.b(androidx.compose.foundation.layout.d_2.m(modifierCompanion, 32f), v1.g_2.a),
                if (showLocked) Color2.highlight else Color2.iconBackground,
                rectangle,
            )
            val fit = a4.j_2.b
            nb.xc_2.a(iconPainter, null, iconModifier, null, fit, 0.0f, null, composerImpl, 24624, 104)
            // The two branches open replace groups with different keys, so the composer can tell
            // which branch was emitted last time. Both branches close at the shared
            // endReplaceGroup.
            if (lockAtBottom) {
                composerImpl.startReplaceGroup(-189483871)
                // Adds a pill-shaped element in iconBackground color after the icon, inside the
                // icon column.
                n1.n_2.a(
                    androidx.compose.foundation.a_2.b(
                        nb.sf_2.b(
                            androidx.compose.foundation.layout.d_2.f(
                                androidx.compose.foundation.layout.d_2.q(modifierCompanion, 5f),
                                60f,
                            ),
                            Shapes.pill,
                        ),
                        Color2.iconBackground,
                        rectangle,
                    ),
                    composerImpl,
                    6,
                )
            } else {
                composerImpl.startReplaceGroup(-1589553297)
            }
            composerImpl.endReplaceGroup()
            // Closes the icon column; the next node is its sibling inside the outer row.
            composerImpl.endNode()

            // Text column
            val textArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(2f))
            val weight = 1.0f
            if (!(1.0f > 0.0)) {
                o1.a_2.a("invalid weight; must be greater than zero")
            }
            // Weight 1 with fill set to true gives the text column whatever row width remains
            // after the icon column and the 16 dp spacing.
            val weightModifier = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
            val textPolicy = n1.t_2.a(textArrangement, androidx.compose.ui.Alignment.Start, composerImpl, 6)
            val textKeyHash = composerImpl.compoundKeyHash.hashCode()
            val textLocals = composerImpl.currentCompositionLocalMap
            val textColumnModifier = composerImpl.materialize(weightModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            runtime.ComposeEffects.set(textPolicy, composerImpl, setMeasurePolicy)
            runtime.ComposeEffects.set(textLocals, composerImpl, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != textKeyHash) {
                runtime.ComposeEffects.set(textKeyHash, composerImpl, setKeyHash)
            }
            runtime.ComposeEffects.set(textColumnModifier, composerImpl, setModifier)

            // Title row
            val top = androidx.compose.ui.Alignment.CenterVertically
            // Children of the title row are centered vertically.
            val titleRowPolicy = n1.i1_2.a(androidx.compose.foundation.layout.Arrangement.Start, top, composerImpl, 48)
            val titleKeyHash = composerImpl.compoundKeyHash.hashCode()
            val titleLocals = composerImpl.currentCompositionLocalMap
            val titleRowModifier = composerImpl.materialize(fillMaxWidth)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            runtime.ComposeEffects.set(titleRowPolicy, composerImpl, setMeasurePolicy)
            runtime.ComposeEffects.set(titleLocals, composerImpl, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != titleKeyHash) {
                runtime.ComposeEffects.set(titleKeyHash, composerImpl, setKeyHash)
            }
            runtime.ComposeEffects.set(titleRowModifier, composerImpl, setModifier)
            // dirty and 0xe passes only title's own bits, 2 or 4, along with the resource.
            val titleText = nb.jd_2.f(title, composerImpl, dirty and 0xe)
            val titleStyle = TextStyles.cardTitle
            val titleColor = Color2.titleText
            if (!(1.0f > 0.0)) {
                o1.a_2.a("invalid weight; must be greater than zero")
            }
            // The title text takes weight 1 inside the title row, so the tag and icon that follow
            // keep their own width and the title gets the rest.
            n2.g6_2.d(
                titleText,
                LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true),
                titleColor,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                titleStyle,
                composerImpl,
                384,
                12582912,
                131064,
            )
            // The tag text and icon appear only when showLocked is false. The tag color is
            // highlight when highlight is true and tagBackground otherwise, and the icon's tint is
            // built from the same color.
            if (!showLocked) {
                composerImpl.startReplaceGroup(2071259595)
                val tagColor: Long
                if (highlight) {
                    tagColor = Color2.highlight
                } else {
                    tagColor = Color2.tagBackground
                }
                val tagText = nb.jd_2.f(HomeAndFilterStrings.tagLabel.value as org.jetbrains.compose.resources.StringResource, composerImpl, 0)
                val tagStyle = TextStyles.tag
                val tagTextColor = Color2.onAccent
                n2.g6_2.d(
                    tagText,
                    androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.a_2.b(
                            nb.sf_2.b(
                                androidx.compose.foundation.layout.a_2.q(modifierCompanion, 12f, 0.0f, 0.0f, 0.0f, 14),
                                Shapes.pill,
                            ),
                            tagColor,
                            rectangle,
                        ),
                        verticalPadding,
                        0.0f,
                        2,
                    ),
                    tagTextColor,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    tagStyle,
                    composerImpl,
                    384,
                    12582912,
                    131064,
                )
                val tagIcon = fk.k_2.b(InvoiceAndMemberDrawables.tagIcon(), composerImpl, 0)
                val tint = k3.o_2(tagColor, 5)
                nb.xc_2.a(
                    tagIcon,
                    null,
                    androidx.compose.foundation.layout.d_2.q(modifierCompanion, horizontalPadding),
                    null,
                    fit,
                    0.0f,
                    tint,
                    composerImpl,
                    25008,
                    40,
                )
            } else {
                composerImpl.startReplaceGroup(2060086730)
            }
            composerImpl.endReplaceGroup()
            // Closes the title row; the subtitle below is a child of the text column.
            composerImpl.endNode()
            // Shifting dirty right by 3 moves subtitle's bits into the low position: 32 becomes 4
            // and 16 becomes 2.
            val subtitleText = nb.jd_2.f(subtitle, composerImpl, (dirty shr 3) and 0xe)
            val subtitleStyle = TextStyles.cardSubtitle
            n2.g6_2.d(
                subtitleText,
                fillMaxWidth,
                Color2.subtitleText,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                subtitleStyle,
                composerImpl,
                432,
                12582912,
                131064,
            )
            // The first endNode closes the text column and the second closes the outer row.
            composerImpl.endNode()
            composerImpl.endNode()
        } else {
            composerImpl.skipToGroupEnd()
        }
        // When a restart scope comes back, a ContentCardRestartLambda is attached to it. That
        // lambda captures the current arguments, including lockAtBottom after defaulting, and the
        // original changed and defaults masks.
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            restartScope.d = ContentCardRestartLambda(title, subtitle, highlight, showLocked, lockAtBottom, onClick, changed, defaults)
        }
    }

    /**
     * In RootScreen, defaults bit 1 marks route as omitted (default null) and bit 2 marks
     * initialize as omitted (default true). viewModel has no default bit and is resolved whenever
     * the defaults block runs fully.
     */
    @JvmStatic
    fun RootScreen(
        route: RootRoute?,
        initialize: Boolean,
        viewModel: RootViewModel?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) {
        var route = route
        var initialize = initialize
        val composerImpl = composer as t_2
        composerImpl.startRestartGroup(-1382044684)
        val routeDefault = defaults and 1
        var flags: Int
        if (routeDefault != 0) {
            // An omitted route sets both of its bits (6) rather than being compared.
            flags = changed or 6
        } else {
            flags = changed or if (composerImpl.changed(route)) 4 else 2
        }
        val initializeDefault = defaults and 2
        if (initializeDefault != 0) {
            flags = flags or 0x30
        } else if ((changed and 0x30) == 0) {
            flags = flags or if (composerImpl.changed(initialize)) 32 else 16
        }
        // viewModel's bits are forced to 0x80 and never compared. Worked example: an unchanged
        // route (2) plus an unchanged initialize (16) plus 0x80 gives 146, which matches the mask
        // check, so the first argument is false. A changed route gives 148, masked to 144, so the
        // body runs.
        val dirty = flags or 0x80
        val viewModelResolved: RootViewModel?
        if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            composerImpl.startDefaults()
            val dirtyAfterDefaults: Int
            // When bit 0 of changed is set and defaults are still valid, the defaults group is
            // skipped and the passed viewModel is used as is. Otherwise the defaults are applied
            // and the view model is resolved again.
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                composerImpl.skipToGroupEnd()
                // Bits 0x380 are cleared on both paths, so later checks never read viewModel's
                // bits.
                dirtyAfterDefaults = dirty and 0x380.inv()
                viewModelResolved = viewModel
            } else {
                if (routeDefault != 0) {
                    route = null
                }
                if (initializeDefault != 0) {
                    initialize = true
                }
                composerImpl.startReplaceGroup(-924953623)
                val storeOwner = m8.a_2.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = nb.tb_2.a(storeOwner)
                val koinScope = lk.b_2.a(composerImpl)
                // RootViewModel is looked up in the owner's viewModelStore, together with extras
                // from the same owner and koinScope. The cast that follows throws if a different
                // type comes back.
                val resolved = nb.ub_2.b(RootViewModel::class, storeOwner.viewModelStore, extras, koinScope)
                composerImpl.endReplaceGroup()
                viewModelResolved = resolved as RootViewModel
                dirtyAfterDefaults = dirty and 0x380.inv()
            }
            composerImpl.endDefaults()
            // The cast requires the local to hold a NavHostController.
            val navController = composerImpl.consume(NavigationLocals.LocalNavController) as androidx.navigation.NavHostController
            var stateValue: Any? = composerImpl.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            // This slot has no change key. The state is built once, around the view model resolved
            // on that first pass, and later view model changes do not rebuild it.
            if (stateValue === empty) {
                stateValue = q2.c_2.r(RootViewModelLambda(viewModelResolved, 0))
                composerImpl.updateRememberedValue(stateValue)
            }
            val state = stateValue as q2.o2_2
            var backHandler: Any? = composerImpl.rememberedValue()
            if (backHandler === empty) {
                // Also built only once, then passed along with false to nb.vb_2.a.
                backHandler = com.multiplatform.webview.web.p_2(25)
                composerImpl.updateRememberedValue(backHandler)
            }
            nb.vb_2.a(false, backHandler as () -> Any?, composerImpl, 48)
            val onStart = androidx.lifecycle.p_2.ON_START
            val viewModelChanged = composerImpl.changedInstance(viewModelResolved)
            var onStartAction: Any? = composerImpl.rememberedValue()
            // Rebuilt whenever a different viewModel instance arrives. It is passed together with
            // the ON_START lifecycle event.
            if (viewModelChanged || onStartAction === empty) {
                onStartAction = RootViewModelLambda(viewModelResolved, 1)
                composerImpl.updateRememberedValue(onStartAction)
            }
            ob.h0_2.a(onStart, null, onStartAction as () -> Any?, composerImpl, 6)
            // The bits under 0x70 equal 32 only when initialize was reported changed. So the start
            // effect is rebuilt for a new initialize value or a new view model.
            val startChanged = ((dirtyAfterDefaults and 0x70) == 32) or composerImpl.changedInstance(viewModelResolved)
            var startEffect: Any? = composerImpl.rememberedValue()
            if (startChanged || startEffect === empty) {
                startEffect = StartEffect(initialize, viewModelResolved, null, 2)
                composerImpl.updateRememberedValue(startEffect)
            }
            val startBlock = startEffect as (Any?, Any?) -> Any?
            q2.c_2.h(Unit, composerImpl, startBlock)
            // Route bits equal 4 only when route changed. Any of the three conditions rebuilds the
            // navigation effect with the current route.
            val navigationChanged = composerImpl.changedInstance(viewModelResolved) or composerImpl.changedInstance(navController) or
                ((dirtyAfterDefaults and 0xe) == 4)
            var navigationEffect: Any? = composerImpl.rememberedValue()
            if (navigationChanged || navigationEffect === empty) {
                val effect = RootNavigationEffect(viewModelResolved, navController, route, null, 9)
                composerImpl.updateRememberedValue(effect)
                navigationEffect = effect
            }
            // The start effect block is passed before the navigation effect block, and each goes
            // to q2.c_2.h with Unit as its first argument.
            q2.c_2.h(Unit, composerImpl, navigationEffect as (Any?, Any?) -> Any?)
            // The content lambda captures viewModel, navController, route and the remembered
            // state. y2.g_2.d wraps it under a fixed key before it is passed along with the view
            // model.
            nb.pa_2.b(
                viewModelResolved,
                y2.g_2.d(-1330552635, RootContentLambda(viewModelResolved, navController, route, state, 0), composerImpl),
                composerImpl,
                48,
            )
        } else {
            composerImpl.skipToGroupEnd()
            // On skip, viewModelResolved falls back to the argument, so the restart lambda
            // receives the caller's value.
            viewModelResolved = viewModel
        }
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            // route and initialize are captured after defaulting, together with the original
            // changed and defaults masks.
            restartScope.d = RootRestartLambda(route, initialize, viewModelResolved, changed, defaults, 0)
        }
    }
}
