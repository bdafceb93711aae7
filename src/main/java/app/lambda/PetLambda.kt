/*
 * Dispatches on kind to one of several composable bodies that share one Function3 shape: p2 is
 * always the Composer, p1 carries a value or a Modifier, and p3 carries the change-flag bits where
 * a body reads them. Kinds 0, 1, 2 and 9 emit content only when composer.shouldExecute allows it,
 * and skip to the group end otherwise. Kind 3 emits a layout node with one info row per PetItem
 * field. The remaining kinds each open a replace group and build a value from remembered slots,
 * then close the group and return that value, often a Modifier.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.lambda
import androidx.compose.ui.materialize

import android.app.RemoteAction
import android.graphics.drawable.Drawable
import pet.PetInfoRows
import strings.MoreStrings
import strings.PetStrings
import theme.AppColors
import theme.AppStyles
import tw.gov.dordador.imc.newtaipay.model.PetItem

/**
 * Several composable lambdas merged into one class; [kind] selects which body runs
 * and [captured] holds the value that body closed over.
 */
class PetLambda(@JvmField val captured: Any?, @JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Every branch casts p2 to Composer, and the branches that read p3 cast it to Number, so an
     * argument of another type throws ClassCastException before any composing happens. Emitting
     * branches return Unit, and the others return the value they built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Slot reads from composer.rememberedValue() are compared by identity (===) against this sentinel, so a
        // match means nothing has been stored in that slot yet.
        val empty = androidx.compose.runtime.Composer.Empty
        // Kinds 0 through 11 each have their own branch, and any other value, including a negative
        // one, runs the else branch.
        return when (kind) {
            0 -> {
                val color = (p1 as k3.v_2).a
                val composer = p2 as androidx.compose.runtime.Composer
                var flags = (p3 as Number).toInt()
                // When bits 1–2 (mask 6) are both clear, they are filled here from
                // composer.changed(color): 4 when it returns true, 2 when it returns false.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(color)) 4 else 2)
                }
                // The mask 0x13 keeps bits 0, 1 and 4, and the test is false only when bits 1 and
                // 4 are set and bit 0 is clear. For example, flags 16 with an unchanged color
                // becomes 18, and 18 and 0x13 is 18, so the body may be skipped; a changed color
                // gives 20, and the body runs.
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    // Shifting left by 3 moves bits 1–3 into bits 4–6, and 0x70 keeps only those
                    // bits: flags 4 gives 32, and flags 18 gives 144 and 0x70, which is 16.
                    b2.w_2.b((captured as z1.d_2).c, (flags shl 3) and 0x70, color, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val composer = p2 as androidx.compose.runtime.Composer
                val flags = (p3 as Number).toInt()
                // The mask 0x11 keeps bits 0 and 4, so flags 16 gives false and allows a skip,
                // while 17 or 0 gives true.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    b2.c0_2.a.a(captured as Drawable, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val composer = p2 as androidx.compose.runtime.Composer
                val flags = (p3 as Number).toInt()
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // Unlike kind 1, which passes the captured Drawable itself, this branch passes
                    // the Icon read from the captured RemoteAction.
                    b2.c0_2.a.b((captured as RemoteAction).icon, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val composer = p2 as androidx.compose.runtime.Composer
                // The modifier chain is built before the node is started, because materialize
                // below needs the finished chain.
                val modifier = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.a_2.b(
                        nb.sf_2.b(androidx.compose.foundation.layout.d_2.a, AppStyles.cardStyle),
                        AppColors.cardBackground,
                        k3.p0_2.a
                    ),
                    20f
                )
                val item = captured as PetItem
                // The measure policy is obtained before startReusableNode, so its own composer
                // work stays outside the node.
                val measurePolicy = n1.t_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                // materialize resolves the modifier chain against the current composition, and the
                // result is what gets stored on the node.
                val materialized = composer.materialize(modifier)
                val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
                // Column node: create or reuse it, then apply its properties
                composer.startReusableNode()
                // On the first composition a new node is created from the constructor factory, and
                // on later passes the existing node at this position is reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                runtime.ComposeEffects.set(measurePolicy, composer, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                runtime.ComposeEffects.set(locals, composer, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                // While inserting, the key hash is always written, and otherwise only when the
                // remembered slot differs from it by equality.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    runtime.ComposeEffects.set(keyHash, composer, setKeyHash)
                }
                runtime.ComposeEffects.set(materialized, composer, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                // Each label value is cast to org.jetbrains.compose.resources.StringResource before it is resolved, and any other type
                // throws ClassCastException.
                PetInfoRows.InfoRow(nb.jd_2.f(PetStrings.chipIdLabel.value as org.jetbrains.compose.resources.StringResource, composer, 0), item.chipId, composer, 0)
                PetInfoRows.InfoRow(nb.jd_2.f(PetStrings.petNameLabel.value as org.jetbrains.compose.resources.StringResource, composer, 0), item.petName, composer, 0)
                PetInfoRows.InfoRow(nb.jd_2.f(MoreStrings.sterilizationStatusLabel.value as org.jetbrains.compose.resources.StringResource, composer, 0), item.sterilizationStatus, composer, 0)
                PetInfoRows.InfoRow(nb.jd_2.f(PetStrings.genderLabel.value as org.jetbrains.compose.resources.StringResource, composer, 0), item.gender, composer, 0)
                PetInfoRows.InfoRow(nb.jd_2.f(PetStrings.breedNameLabel.value as org.jetbrains.compose.resources.StringResource, composer, 0), item.breedName, composer, 0)
                // Each hyphen becomes a slash, so a value with two hyphens gets two slashes, and a
                // value with no hyphen passes through unchanged.
                PetInfoRows.InfoRow(
                    nb.jd_2.f(PetStrings.registrationDateLabel.value as org.jetbrains.compose.resources.StringResource, composer, 0),
                    item.registrationDate.replace("-", "/"), composer, 0
                )
                PetInfoRows.InfoRow(nb.jd_2.f(PetStrings.registrationStationLabel.value as org.jetbrains.compose.resources.StringResource, composer, 0), item.registrationStation, composer, 0)
                PetInfoRows.InfoRow(nb.jd_2.f(PetStrings.rabiesVaccineCertificateLabel.value as org.jetbrains.compose.resources.StringResource, composer, 0), item.rabiesVaccineCertificate, composer, 0)
                PetInfoRows.InfoRow(
                    nb.jd_2.f(PetStrings.rabiesVaccineDateLabel.value as org.jetbrains.compose.resources.StringResource, composer, 0),
                    item.rabiesVaccineDate.replace("-", "/"), composer, 0
                )
                // This endNode closes the node started by startReusableNode, and the two calls
                // must stay paired, or later nodes would nest under the wrong parent.
                composer.endNode()
                Unit
            }
            4 -> {
                val composer = p2 as androidx.compose.runtime.Composer
                // This stays null whenever the consumed value is an f1.u0_2, so only the else
                // branch supplies a remembered value.
                var interactionSource: l1.k_2? = null
                composer.startReplaceGroup(-756081143)
                val indication = composer.consume(androidx.compose.foundation.c_2.a) as f1.u0_2?
                if (indication is f1.u0_2) {
                    composer.startReplaceGroup(-1604682242)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1604549624)
                    val remembered = composer.rememberedValue()
                    // On the first pass the slot holds the Empty sentinel, so e0.c_2.p(composer)
                    // supplies the value, and on later passes the slot content is used as is.
                    interactionSource = (if (remembered === empty) e0.c_2.p(composer) else remembered) as l1.k_2?
                    composer.endReplaceGroup()
                }
                val onClick = captured as Function0<*>
                val result = androidx.compose.foundation.a_2.d(androidx.compose.ui.Modifier, interactionSource, indication, true, null, onClick)
                // This closes the outer group opened at -756081143, after the inner group has
                // closed, so the nesting stays balanced.
                composer.endReplaceGroup()
                result
            }
            5 -> {
                val modifier = p1 as androidx.compose.ui.Modifier
                val state = captured as k2.e1_2
                val composer = p2 as androidx.compose.runtime.Composer
                composer.startReplaceGroup(-1914520728)
                val density = composer.consume(d4.y1_2.h) as a5.c_2
                // Each rememberedValue() call reads the next slot in this group, so these reads
                // must happen in the same order on every pass, or values would pair with the wrong
                // slots.
                var sizeHolder = composer.rememberedValue()
                if (sizeHolder === empty) {
                    // The size state starts from a5.l_2(0L), is created once, and is never
                    // replaced; both blocks below receive this same holder.
                    sizeHolder = runtime.ComposeEffects.mutableStateOf(a5.l_2(0L))
                    composer.updateRememberedValue(sizeHolder)
                }
                val size = sizeHolder as q2.b1_2
                val stateChanged = composer.changedInstance(state)
                var firstBlock = composer.rememberedValue()
                // Rebuilt only when composer.changedInstance(state) reports a change, or on the first pass.
                if (stateChanged || firstBlock === empty) {
                    firstBlock = g2.g1_2(11, state, size)
                    composer.updateRememberedValue(firstBlock)
                }
                val first = firstBlock as Function0<*>
                val densityChanged = composer.changed(density)
                var secondBlock = composer.rememberedValue()
                // The second block depends only on density and the shared size, so a density
                // change rebuilds it without touching the first block.
                if (densityChanged || secondBlock === empty) {
                    secondBlock = k2.i1_2(density, size, 0)
                    composer.updateRememberedValue(secondBlock)
                }
                val second = secondBlock as Function1<*, *>
                k2.a1_2.a
                // Both remembered blocks are combined through am.k_2 with the tag 3 and applied to
                // the incoming modifier.
                val result = c3.a_2.a(modifier, am.k_2(3, first, second))
                composer.endReplaceGroup()
                result
            }
            6 -> {
                val modifier = p1 as androidx.compose.ui.Modifier
                val state = captured as k2.z1_2
                val composer = p2 as androidx.compose.runtime.Composer
                // This follows kind 5 step for step, but the state is a k2.z1_2 and the constants
                // are 12 and 2 instead of 11 and 0.
                composer.startReplaceGroup(1980580247)
                val density = composer.consume(d4.y1_2.h) as a5.c_2
                var sizeHolder = composer.rememberedValue()
                if (sizeHolder === empty) {
                    sizeHolder = runtime.ComposeEffects.mutableStateOf(a5.l_2(0L))
                    composer.updateRememberedValue(sizeHolder)
                }
                val size = sizeHolder as q2.b1_2
                val stateChanged = composer.changedInstance(state)
                var firstBlock = composer.rememberedValue()
                // Rebuilt only on the first pass or when the captured state is a different
                // instance.
                if (stateChanged || firstBlock === empty) {
                    firstBlock = g2.g1_2(12, state, size)
                    composer.updateRememberedValue(firstBlock)
                }
                val first = firstBlock as Function0<*>
                val densityChanged = composer.changed(density)
                var secondBlock = composer.rememberedValue()
                if (densityChanged || secondBlock === empty) {
                    secondBlock = k2.i1_2(density, size, 2)
                    composer.updateRememberedValue(secondBlock)
                }
                val second = secondBlock as Function1<*, *>
                k2.a1_2.a
                val result = c3.a_2.a(modifier, am.k_2(3, first, second))
                composer.endReplaceGroup()
                result
            }
            7 -> {
                val composer = p2 as androidx.compose.runtime.Composer
                composer.startReplaceGroup(788931215)
                val padding = captured as n1.d0_2
                // The remembered value is rebuilt only when composer.changed(padding) reports a change.
                // Otherwise the stored instance is returned.
                val changed = composer.changed(padding)
                var remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = n1.q1_2(padding)
                    composer.updateRememberedValue(remembered)
                }
                // Unless padding changes, the same instance returns across passes, so callers
                // comparing by identity see no change.
                val result = remembered as n1.q1_2
                composer.endReplaceGroup()
                result
            }
            8 -> {
                val composer = p2 as androidx.compose.runtime.Composer
                composer.startReplaceGroup(-1415685722)
                val insets = captured as n1.t1_2
                // This uses the same pattern as kind 7, keyed on the captured insets instead of
                // the padding.
                val changed = composer.changed(insets)
                var remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = n1.t0_2(insets)
                    composer.updateRememberedValue(remembered)
                }
                val result = remembered as n1.t0_2
                composer.endReplaceGroup()
                result
            }
            9 -> {
                val composer = p2 as androidx.compose.runtime.Composer
                val flags = (p3 as Number).toInt()
                // When the test passes, the captured content is invoked with this composer and 0,
                // and its own flags are not forwarded.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    (captured as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            10 -> {
                val modifier = p1 as androidx.compose.ui.Modifier
                val composer = p2 as androidx.compose.runtime.Composer
                composer.startReplaceGroup(-1498516085)
                // Scale uses the FastSpatial spec and alpha uses FastEffects, so the two
                // properties can animate at different speeds.
                val scaleSpec = n2.a5_2.p(p2.n_2.FastSpatial, composer)
                val alphaSpec = n2.a5_2.p(p2.n_2.FastEffects, composer)
                val transition = captured as d1.s1_2
                val converter = d1.d_2.j
                // The start value is read from transition.a and the end value from transition.d,
                // and the branch does the same for both scale and alpha.
                val currentState = transition.a
                val targetState = transition.d
                // Scale animates between 0.8 (hidden) and 1.0 (visible)
                val currentVisible = currentState.q() as Boolean
                composer.startReplaceGroup(-1553362193)
                // When going from hidden to visible, initialScale is 0.8 and targetScale is 1.0;
                // when going from visible to hidden, the two values swap.
                val initialScale = if (currentVisible) 1.0f else 0.8f
                composer.endReplaceGroup()
                val targetVisible = targetState.value as Boolean
                composer.startReplaceGroup(-1553362193)
                val targetScale = if (targetVisible) 1.0f else 0.8f
                composer.endReplaceGroup()
                transition.f()
                composer.startReplaceGroup(386845748)
                composer.endReplaceGroup()
                val scale = d1.v1_2.c(transition, initialScale, targetScale, scaleSpec, converter, composer, 196608)
                // Alpha animates between 0 (hidden) and 1 (visible)
                val currentShown = transition.a.q() as Boolean
                composer.startReplaceGroup(2073045083)
                val initialAlpha = if (currentShown) 1.0f else 0.0f
                composer.endReplaceGroup()
                val targetShown = targetState.value as Boolean
                composer.startReplaceGroup(2073045083)
                val targetAlpha = if (targetShown) 1.0f else 0.0f
                composer.endReplaceGroup()
                transition.f()
                composer.startReplaceGroup(-281714272)
                composer.endReplaceGroup()
                val alpha = d1.v1_2.c(transition, initialAlpha, targetAlpha, alphaSpec, converter, composer, 196608)
                // The animated scale value is passed as both of the first two arguments, and the
                // alpha value comes third, each read from its state at this moment.
                val result = androidx.compose.ui.graphics.a_2.b(
                    modifier,
                    (scale.f0.value as Number).toFloat(),
                    (scale.f0.value as Number).toFloat(),
                    (alpha.f0.value as Number).toFloat(),
                    0.0f,
                    null,
                    131064
                )
                composer.endReplaceGroup()
                result
            }
            11 -> {
                val modifier = p1 as androidx.compose.ui.Modifier
                val target = captured as vf.o_2
                val composer = p2 as androidx.compose.runtime.Composer
                composer.startReplaceGroup(1157643061)
                // The scope holder is created once and never replaced, so the scope read below
                // keeps the same identity across passes.
                var scopeHolder = composer.rememberedValue()
                if (scopeHolder === empty) {
                    val newScope = q2.c_2.o(composer)
                    val canceller = q2.c0_2(newScope)
                    composer.updateRememberedValue(canceller)
                    scopeHolder = canceller
                }
                val scope = (scopeHolder as q2.c0_2).c
                composer.startReplaceGroup(1913139385)
                // The eager `or` runs all three changed() calls on every pass, so each call keeps
                // its slot; with short-circuit `||` a true result would skip slot reads.
                val handlerChanged = composer.changed(target) or composer.changed(scope) or composer.changed(false)
                var handlerHolder = composer.rememberedValue()
                if (handlerChanged || handlerHolder === empty) {
                    handlerHolder = vf.q_2(scope, target)
                    composer.updateRememberedValue(handlerHolder)
                }
                val handler = handlerHolder as vf.q_2
                composer.endReplaceGroup()
                composer.startReplaceGroup(1913144622)
                // This uses eager `or` again, so changed(true) always consumes its slot even when
                // the handler instance changed.
                val blockChanged = composer.changed(true) or composer.changedInstance(handler)
                var blockHolder = composer.rememberedValue()
                if (blockChanged || blockHolder === empty) {
                    blockHolder = vf.c_2(handler, null, 0)
                    composer.updateRememberedValue(blockHolder)
                }
                val pointerBlock = blockHolder as Function2<*, *, *>
                composer.endReplaceGroup()
                // Both the handler and the pointer block are passed to w3.a0_2.c together with the
                // modifier.
                val result = w3.a0_2.c(modifier, handler, pointerBlock)
                composer.endReplaceGroup()
                result
            }
            else -> {
                val composer = p2 as androidx.compose.runtime.Composer
                composer.startReplaceGroup(1582736677)
                // The three composition locals are read on every pass, so a change in any of them
                // reaches the checks below.
                val density = composer.consume(d4.y1_2.h) as a5.c_2
                val fontResolver = composer.consume(d4.y1_2.k) as r4.e_2
                val layoutDirection = composer.consume(d4.y1_2.n) as a5.m_2
                val style = captured as n4.o0_2
                // Comparing the ordinal lets a layout direction change count as a change through
                // an Int.
                val styleChanged = composer.changed(style) or composer.changed(layoutDirection.ordinal)
                var resolvedHolder = composer.rememberedValue()
                if (styleChanged || resolvedHolder === empty) {
                    resolvedHolder = n4.e0_2.i(style, layoutDirection)
                    composer.updateRememberedValue(resolvedHolder)
                }
                val resolvedStyle = resolvedHolder as n4.o0_2
                val fontChanged = composer.changed(fontResolver) or composer.changed(resolvedStyle)
                var typefaceHolder = composer.rememberedValue()
                if (fontChanged || typefaceHolder === empty) {
                    val spanStyle = resolvedStyle.a
                    val fontFamily = spanStyle.f
                    // When the span style leaves a value null, these defaults fill in: r4.m_2.e0_3
                    // for weight, 0 for style, and 65535 for synthesis.
                    val weight = spanStyle.c ?: r4.m_2.e0_3
                    val fontStyle = spanStyle.d?.a ?: 0
                    val fontSynthesis = spanStyle.e?.a ?: 65535
                    // The resolver is cast to r4.g_2, so a different resolver type throws here.
                    typefaceHolder = (fontResolver as r4.g_2).b(fontFamily, weight, fontStyle, fontSynthesis)
                    composer.updateRememberedValue(typefaceHolder)
                }
                val typeface = typefaceHolder as q2.o2_2
                var cacheHolder = composer.rememberedValue()
                // The cache object is created only once, and after that it is updated in place.
                if (cacheHolder === empty) {
                    val typefaceValue = typeface.value
                    val newCache = w1.v1_2()
                    cacheHolder = newCache
                    newCache.a = layoutDirection
                    newCache.b = density
                    newCache.c = fontResolver
                    // A new cache stores the captured style, so if resolvedStyle is not equal to
                    // it, the check below rewrites every field on this same pass.
                    newCache.d = style
                    newCache.e = typefaceValue
                    newCache.f = w1.l1_2.b(style, density, fontResolver)
                    composer.updateRememberedValue(cacheHolder)
                }
                val cache = cacheHolder as w1.v1_2
                val typefaceValue = typeface.value
                // Refresh the cached measurement inputs when any of them changed
                if (layoutDirection != cache.a || density != cache.b || fontResolver != cache.c ||
                    resolvedStyle != cache.d || typefaceValue != cache.e
                ) {
                    cache.a = layoutDirection
                    cache.b = density
                    cache.c = fontResolver
                    cache.d = resolvedStyle
                    cache.e = typefaceValue
                    cache.f = w1.l1_2.b(resolvedStyle, density, fontResolver)
                }
                // Because the cache is updated in place, its identity never changes, so after the
                // first pass this check reports no change and the measure block is kept; new
                // values reach the block only through that same cache object.
                val cacheChanged = composer.changedInstance(cache)
                var measureHolder = composer.rememberedValue()
                // The measure block is rebuilt only when composer.changedInstance(cache) reports a change, or on
                // the first pass.
                if (cacheChanged || measureHolder === empty) {
                    measureHolder = ao.a_2(cache, 25)
                    composer.updateRememberedValue(measureHolder)
                }
                val measure = measureHolder as Function3<*, *, *, *>
                // The remembered measure block is attached to a fresh Modifier, not to p1, which
                // this branch ignores.
                val result = androidx.compose.ui.layout.a_2.b(androidx.compose.ui.Modifier, measure)
                composer.endReplaceGroup()
                result
            }
        }
    }
}
