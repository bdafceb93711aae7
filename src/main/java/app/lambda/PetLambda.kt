package app.lambda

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

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Slot reads from composer.O() are compared by identity (===) against this sentinel, so a
        // match means nothing has been stored in that slot yet.
        val empty = q2.o_2.a
        return when (kind) {
            0 -> {
                val color = (p1 as k3.v_2).a
                val composer = p2 as q2.t_2
                var flags = (p3 as Number).toInt()
                // When bits 1–2 (mask 6) are both clear, they are filled here from
                // composer.e(color): 4 when it returns true, 2 when it returns false.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.e(color)) 4 else 2)
                }
                // The second argument is false only when the bits under 0x13 equal exactly 18,
                // that is bits 2 and 16 set and bit 1 clear; any other combination gives true.
                if (composer.R(flags and 1, (flags and 0x13) != 18)) {
                    // Moves the low flag bits up three places and keeps only mask 0x70, so flags 4
                    // becomes 32 and flags 2 becomes 16.
                    b2.w_2.b((captured as z1.d_2).c, (flags shl 3) and 0x70, color, composer)
                } else {
                    composer.U()
                }
                Unit
            }
            1 -> {
                val composer = p2 as q2.t_2
                val flags = (p3 as Number).toInt()
                // The second argument is false only when bit 16 is set and bit 1 is clear. Kinds 2
                // and 9 use the same test.
                if (composer.R(flags and 1, (flags and 0x11) != 16)) {
                    b2.c0_2.a.a(captured as Drawable, composer, 48)
                } else {
                    composer.U()
                }
                Unit
            }
            2 -> {
                val composer = p2 as q2.t_2
                val flags = (p3 as Number).toInt()
                if (composer.R(flags and 1, (flags and 0x11) != 16)) {
                    b2.c0_2.a.b((captured as RemoteAction).icon, composer, 48)
                } else {
                    composer.U()
                }
                Unit
            }
            3 -> {
                val composer = p2 as q2.t_2
                val modifier = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.a_2.b(
                        nb.sf_2.b(androidx.compose.foundation.layout.d_2.a, AppStyles.cardStyle),
                        AppColors.cardBackground,
                        k3.p0_2.a
                    ),
                    20f
                )
                // Throws ClassCastException if the captured value is not a PetItem. The rows below
                // appear in the order they are called.
                val item = captured as PetItem
                val measurePolicy = n1.t_2.a(n1.i.c, c3.c_2.i0, composer, 0)
                // This hash is compared with the stored slot further down, so the hash setter runs
                // only on the first pass or when the value differs.
                val keyHash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = c3.a_2.c(modifier, composer)
                val factory = c4.i.b
                // Column node: create or reuse it, then apply its properties
                composer.f0()
                // Exactly one of k(factory) or p0() runs. Which one depends on S.
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.p0()
                }
                q2.c_2.A(measurePolicy, composer, c4.i.f)
                q2.c_2.A(locals, composer, c4.i.e)
                val setKeyHash = c4.i.g
                if (composer.S || composer.O() != keyHash) {
                    aa.q_2.s(keyHash, composer, keyHash, setKeyHash)
                }
                q2.c_2.A(materialized, composer, c4.i.d)
                // Each label value is cast to fk.c0_2 before it is resolved, and any other type
                // throws ClassCastException.
                PetInfoRows.InfoRow(nb.jd_2.f(PetStrings.chipIdLabel.value as fk.c0_2, composer, 0), item.chipId, composer, 0)
                PetInfoRows.InfoRow(nb.jd_2.f(PetStrings.petNameLabel.value as fk.c0_2, composer, 0), item.petName, composer, 0)
                PetInfoRows.InfoRow(nb.jd_2.f(MoreStrings.sterilizationStatusLabel.value as fk.c0_2, composer, 0), item.sterilizationStatus, composer, 0)
                PetInfoRows.InfoRow(nb.jd_2.f(PetStrings.genderLabel.value as fk.c0_2, composer, 0), item.gender, composer, 0)
                PetInfoRows.InfoRow(nb.jd_2.f(PetStrings.breedNameLabel.value as fk.c0_2, composer, 0), item.breedName, composer, 0)
                // Every "-" becomes "/", so "a-b-c" is shown as "a/b/c". A value without "-" is
                // shown unchanged.
                PetInfoRows.InfoRow(
                    nb.jd_2.f(PetStrings.registrationDateLabel.value as fk.c0_2, composer, 0),
                    item.registrationDate.replace("-", "/"), composer, 0
                )
                PetInfoRows.InfoRow(nb.jd_2.f(PetStrings.registrationStationLabel.value as fk.c0_2, composer, 0), item.registrationStation, composer, 0)
                PetInfoRows.InfoRow(nb.jd_2.f(PetStrings.rabiesVaccineCertificateLabel.value as fk.c0_2, composer, 0), item.rabiesVaccineCertificate, composer, 0)
                PetInfoRows.InfoRow(
                    nb.jd_2.f(PetStrings.rabiesVaccineDateLabel.value as fk.c0_2, composer, 0),
                    item.rabiesVaccineDate.replace("-", "/"), composer, 0
                )
                // Closes the node opened by f0() above. It must stay after the last row so that
                // every row lands inside it.
                composer.p(true)
                Unit
            }
            4 -> {
                val composer = p2 as q2.t_2
                // Stays null when the indication is an f1.u0_2. Only the else branch assigns it.
                var interactionSource: l1.k_2? = null
                composer.b0(-756081143)
                val indication = composer.j(androidx.compose.foundation.c_2.a) as f1.u0_2?
                if (indication is f1.u0_2) {
                    composer.b0(-1604682242)
                    composer.p(false)
                } else {
                    composer.b0(-1604549624)
                    val remembered = composer.O()
                    // Reuses the slot value when one exists. On the first pass the value comes
                    // from e0.c_2.p(composer).
                    interactionSource = (if (remembered === empty) e0.c_2.p(composer) else remembered) as l1.k_2?
                    composer.p(false)
                }
                val onClick = captured as Function0<*>
                val result = androidx.compose.foundation.a_2.d(c3.o_2.c, interactionSource, indication, true, null, onClick)
                // Closes the group opened with -756081143. Each inner branch closes its own group
                // before this line.
                composer.p(false)
                result
            }
            5 -> {
                val modifier = p1 as c3.r_2
                val state = captured as k2.e1_2
                val composer = p2 as q2.t_2
                composer.b0(-1914520728)
                val density = composer.j(d4.y1_2.h) as a5.c_2
                // The size holder starts at a5.l_2(0L) and is stored once. Later passes reuse the
                // same object, so both blocks below share it.
                var sizeHolder = composer.O()
                if (sizeHolder === empty) {
                    sizeHolder = q2.c_2.w(a5.l_2(0L))
                    composer.m0(sizeHolder)
                }
                val size = sizeHolder as q2.b1_2
                val stateChanged = composer.h(state)
                var firstBlock = composer.O()
                // Rebuilt only when composer.h(state) reports a change, or on the first pass.
                if (stateChanged || firstBlock === empty) {
                    firstBlock = g2.g1_2(11, state, size)
                    composer.m0(firstBlock)
                }
                val first = firstBlock as Function0<*>
                val densityChanged = composer.f(density)
                var secondBlock = composer.O()
                // Depends only on density and size, so a change of state alone keeps the stored
                // block.
                if (densityChanged || secondBlock === empty) {
                    secondBlock = k2.i1_2(density, size, 0)
                    composer.m0(secondBlock)
                }
                val second = secondBlock as Function1<*, *>
                k2.a1_2.a
                val result = c3.a_2.a(modifier, am.k_2(3, first, second))
                composer.p(false)
                result
            }
            6 -> {
                val modifier = p1 as c3.r_2
                // Differs from kind 5 in four places: the captured type, the group key, the
                // g2.g1_2 tag (12 instead of 11) and the last k2.i1_2 argument (2 instead of 0).
                val state = captured as k2.z1_2
                val composer = p2 as q2.t_2
                composer.b0(1980580247)
                val density = composer.j(d4.y1_2.h) as a5.c_2
                var sizeHolder = composer.O()
                if (sizeHolder === empty) {
                    sizeHolder = q2.c_2.w(a5.l_2(0L))
                    composer.m0(sizeHolder)
                }
                val size = sizeHolder as q2.b1_2
                val stateChanged = composer.h(state)
                var firstBlock = composer.O()
                if (stateChanged || firstBlock === empty) {
                    firstBlock = g2.g1_2(12, state, size)
                    composer.m0(firstBlock)
                }
                val first = firstBlock as Function0<*>
                val densityChanged = composer.f(density)
                var secondBlock = composer.O()
                if (densityChanged || secondBlock === empty) {
                    secondBlock = k2.i1_2(density, size, 2)
                    composer.m0(secondBlock)
                }
                val second = secondBlock as Function1<*, *>
                k2.a1_2.a
                val result = c3.a_2.a(modifier, am.k_2(3, first, second))
                composer.p(false)
                result
            }
            7 -> {
                val composer = p2 as q2.t_2
                composer.b0(788931215)
                val padding = captured as n1.d0_2
                // The remembered value is rebuilt only when composer.f(padding) reports a change.
                // Otherwise the stored instance is returned.
                val changed = composer.f(padding)
                var remembered = composer.O()
                if (changed || remembered === empty) {
                    remembered = n1.q1_2(padding)
                    composer.m0(remembered)
                }
                val result = remembered as n1.q1_2
                composer.p(false)
                result
            }
            8 -> {
                val composer = p2 as q2.t_2
                composer.b0(-1415685722)
                val insets = captured as n1.t1_2
                val changed = composer.f(insets)
                var remembered = composer.O()
                if (changed || remembered === empty) {
                    remembered = n1.t0_2(insets)
                    composer.m0(remembered)
                }
                val result = remembered as n1.t0_2
                composer.p(false)
                result
            }
            9 -> {
                val composer = p2 as q2.t_2
                val flags = (p3 as Number).toInt()
                if (composer.R(flags and 1, (flags and 0x11) != 16)) {
                    (captured as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                } else {
                    composer.U()
                }
                Unit
            }
            10 -> {
                val modifier = p1 as c3.r_2
                val composer = p2 as q2.t_2
                composer.b0(-1498516085)
                val scaleSpec = n2.a5_2.p(p2.n_2.FastSpatial, composer)
                val alphaSpec = n2.a5_2.p(p2.n_2.FastEffects, composer)
                val transition = captured as d1.s1_2
                val converter = d1.d_2.j
                val currentState = transition.a
                val targetState = transition.d
                // Scale animates between 0.8 (hidden) and 1.0 (visible)
                val currentVisible = currentState.q() as Boolean
                composer.b0(-1553362193)
                val initialScale = if (currentVisible) 1.0f else 0.8f
                composer.p(false)
                val targetVisible = targetState.value as Boolean
                composer.b0(-1553362193)
                val targetScale = if (targetVisible) 1.0f else 0.8f
                composer.p(false)
                transition.f()
                composer.b0(386845748)
                composer.p(false)
                // For example, going from hidden to visible animates the scale from 0.8 to 1.0 and
                // the alpha from 0 to 1.
                val scale = d1.v1_2.c(transition, initialScale, targetScale, scaleSpec, converter, composer, 196608)
                // Alpha animates between 0 (hidden) and 1 (visible)
                val currentShown = transition.a.q() as Boolean
                composer.b0(2073045083)
                val initialAlpha = if (currentShown) 1.0f else 0.0f
                composer.p(false)
                val targetShown = targetState.value as Boolean
                composer.b0(2073045083)
                val targetAlpha = if (targetShown) 1.0f else 0.0f
                composer.p(false)
                transition.f()
                composer.b0(-281714272)
                composer.p(false)
                val alpha = d1.v1_2.c(transition, initialAlpha, targetAlpha, alphaSpec, converter, composer, 196608)
                // The same scale value is passed for both of the first two arguments, so the two
                // axes always stay equal.
                val result = androidx.compose.ui.graphics.a_2.b(
                    modifier,
                    (scale.f0.value as Number).toFloat(),
                    (scale.f0.value as Number).toFloat(),
                    (alpha.f0.value as Number).toFloat(),
                    0.0f,
                    null,
                    131064
                )
                composer.p(false)
                result
            }
            11 -> {
                val modifier = p1 as c3.r_2
                val target = captured as vf.o_2
                val composer = p2 as q2.t_2
                composer.b0(1157643061)
                var scopeHolder = composer.O()
                // Created once. The slot stores the q2.c0_2 wrapper, not the scope, and the scope
                // is read back from its field c.
                if (scopeHolder === empty) {
                    val newScope = q2.c_2.o(composer)
                    val canceller = q2.c0_2(newScope)
                    composer.m0(canceller)
                    scopeHolder = canceller
                }
                val scope = (scopeHolder as q2.c0_2).c
                composer.b0(1913139385)
                // The non-short-circuit `or` makes every f/g call run on every pass, so the number
                // of calls never depends on an earlier result.
                val handlerChanged = composer.f(target) or composer.f(scope) or composer.g(false)
                var handlerHolder = composer.O()
                if (handlerChanged || handlerHolder === empty) {
                    handlerHolder = vf.q_2(scope, target)
                    composer.m0(handlerHolder)
                }
                val handler = handlerHolder as vf.q_2
                composer.p(false)
                composer.b0(1913144622)
                // The same rule applies here: g(true) and h(handler) both run on every pass.
                val blockChanged = composer.g(true) or composer.h(handler)
                var blockHolder = composer.O()
                if (blockChanged || blockHolder === empty) {
                    blockHolder = vf.c_2(handler, null, 0)
                    composer.m0(blockHolder)
                }
                val pointerBlock = blockHolder as Function2<*, *, *>
                composer.p(false)
                val result = w3.a0_2.c(modifier, handler, pointerBlock)
                composer.p(false)
                result
            }
            else -> {
                val composer = p2 as q2.t_2
                composer.b0(1582736677)
                val density = composer.j(d4.y1_2.h) as a5.c_2
                val fontResolver = composer.j(d4.y1_2.k) as r4.e_2
                val layoutDirection = composer.j(d4.y1_2.n) as a5.m_2
                val style = captured as n4.o0_2
                // `or` again keeps both comparison calls running on every pass.
                val styleChanged = composer.f(style) or composer.d(layoutDirection.ordinal)
                var resolvedHolder = composer.O()
                if (styleChanged || resolvedHolder === empty) {
                    resolvedHolder = n4.e0_2.i(style, layoutDirection)
                    composer.m0(resolvedHolder)
                }
                val resolvedStyle = resolvedHolder as n4.o0_2
                val fontChanged = composer.f(fontResolver) or composer.f(resolvedStyle)
                var typefaceHolder = composer.O()
                if (fontChanged || typefaceHolder === empty) {
                    val spanStyle = resolvedStyle.a
                    val fontFamily = spanStyle.f
                    // Null fields fall back to defaults: weight r4.m_2.e0_3, style 0 and synthesis
                    // 65535.
                    val weight = spanStyle.c ?: r4.m_2.e0_3
                    val fontStyle = spanStyle.d?.a ?: 0
                    val fontSynthesis = spanStyle.e?.a ?: 65535
                    typefaceHolder = (fontResolver as r4.g_2).b(fontFamily, weight, fontStyle, fontSynthesis)
                    composer.m0(typefaceHolder)
                }
                val typeface = typefaceHolder as q2.o2_2
                var cacheHolder = composer.O()
                // On the first pass the cache is filled from the unresolved style. The check below
                // then replaces d with resolvedStyle and recomputes f on the same pass whenever
                // the two differ.
                if (cacheHolder === empty) {
                    val typefaceValue = typeface.value
                    val newCache = w1.v1_2()
                    cacheHolder = newCache
                    newCache.a = layoutDirection
                    newCache.b = density
                    newCache.c = fontResolver
                    newCache.d = style
                    newCache.e = typefaceValue
                    newCache.f = w1.l1_2.b(style, density, fontResolver)
                    composer.m0(cacheHolder)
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
                val cacheChanged = composer.h(cache)
                var measureHolder = composer.O()
                // The measure block is rebuilt only when composer.h(cache) reports a change, or on
                // the first pass.
                if (cacheChanged || measureHolder === empty) {
                    measureHolder = ao.a_2(cache, 25)
                    composer.m0(measureHolder)
                }
                val measure = measureHolder as Function3<*, *, *, *>
                val result = androidx.compose.ui.layout.a_2.b(c3.o_2.c, measure)
                composer.p(false)
                result
            }
        }
    }
}
