/*
 * Packs many small two-argument lambdas into one Function2, with the integer kind fixed at
 * construction choosing which body invoke runs. Many kinds take a Compose Composer in p1 and
 * either forward to a screen or preview composable, or decode a bitmask in p2 and then draw icons
 * and text. Kinds 20 to 28 and every unlisted kind take a yd.w0_2 in p1. They either push p2
 * through the object at w0.b.a, or store p2 as a callback in a field of w0. Arguments are cast
 * with as, so a wrong argument type throws ClassCastException, and kinds 0, 1, 9, 11 and 18 return
 * whatever their last expression yields instead of Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.flow4
import androidx.compose.ui.materialize

import android.os.RemoteException
import app.animation.AnimationState
import app.dialogs.AnimationLoader
import app.dialogs.showBlankState
import app.dialogs.showContent
import app.dialogs.showDismissableBlank
import app.event3.QuizPreview
import app.preview.Preview
import app.resources.DescriptorTableA
import app.resources.ErrorHandler
import app.resources.ResourceStrings
import app.resources.StringResourcesExtra
import app.resources.AlertStrings
import app.section.SectionPreview
import app.stream.StreamViewer
import theme.Color2
import app.theme.Shapes
import app.theme.TextStyles
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import app.motion.v1_2
import kotlin.coroutines.CoroutineContext
import app.providers.g6_2
import app.ui5.hd_2
import app.ui5.id_2
import app.ui5.ig_2
import app.ui5.jd_2
import app.ui5.sf_2
import app.ui5.xc_2
import w1.u1_2

// Several lambdas share this class; [kind] selects which body runs.
class MapUiLambda(val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Drops its first argument and keeps only the second as kind, so MapUiLambda(x, 7) behaves
     * exactly like MapUiLambda(7) for any x.
     */
    constructor(ignored: Int, kind: Int) : this(kind)

    /**
     * p1 and p2 mean something different in each branch. A kind outside the listed numbers falls
     * to the else branch, which treats p1 as a yd.w0_2 and stores p2 as a callback.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {

        // Composer.Empty is the Compose sentinel for a slot that holds no remembered value yet;
        // kinds 2 and 3 compare against it to decide whether to build a new AnimationLoader.
        val bad = androidx.compose.runtime.Composer.Empty
        // Read on every call even when the chosen branch ignores it; kinds 8, 14 and 16 pass it as
        // the last argument of the call that takes a background colour.
        val rgba = k3.p0_2.a
        val u = Unit

        // The when is used as an expression, so each branch's last expression becomes invoke's
        // result; kind 11 leaves through an explicit return instead.
        return when (kind) {

            4 -> {
                val p = p1 as androidx.compose.runtime.Composer

                // Kinds 4 and 5 run the same call, handing the callee the composer and the result
                // of updateChangedFlags(1) as its flags argument.
                showContent(p, runtime.ComposeEffects.updateChangedFlags(1))

                u
            }

            5 -> {
                val p = p1 as androidx.compose.runtime.Composer

                showContent(p, runtime.ComposeEffects.updateChangedFlags(1))

                u
            }

            6 -> {
                val p = p1 as androidx.compose.runtime.Composer

                // Kind 6 forwards to showBlankState and kind 7 to showDismissableBlank, both with
                // the same flags argument as kinds 4 and 5.
                showBlankState(p, runtime.ComposeEffects.updateChangedFlags(1))

                u
            }

            7 -> {
                val p = p1 as androidx.compose.runtime.Composer

                showDismissableBlank(p, runtime.ComposeEffects.updateChangedFlags(1))

                u
            }

            // Marker property updates written through the binder delegate
            20 -> {
                // Kinds 20, 21, 22, 23, 25, 26 and 27 share one shape. Each takes w0.b, casts b.a
                // to lb.a_2, gets an object from i() and writes the argument values onto it. It
                // then hands that object to k with a fixed number of its own: 24, 3, 22, 7, 5, 14
                // or 27.
                val w0 = p1 as yd.w0_2

                val c = p2 as j3.c_2

                val b = w0.b

                // c.a is read by both f and g; f's result is written first and g's second, so
                // swapping the two writeFloat calls changes which value lands first.
                val f1 = j3.c_2.f(c.a)

                val g2 = j3.c_2.g(c.a)

                // A RemoteException from any call in this block is rethrown as the b6.h_2 built
                // from it. Unit is produced only when k returns normally.
                try {
                    val a3 = b.a as lb.a_2

                    val f5 = a3.i()

                    f5.writeFloat(f1)

                    f5.writeFloat(g2)

                    // The number passed with the written values is what tells the kinds apart;
                    // reusing another branch's number would pair these two floats with that
                    // branch's code.
                    a3.k(f5, 24)

                    u
                } catch (e: RemoteException) {

                    throw b6.h_2(e)
                }
            }

            21 -> {
                val w0 = p1 as yd.w0_2

                val c = p2 as LatLng

                val b = w0.b

                try {
                    val a3 = b.a as lb.a_2

                    val f5 = a3.i()

                    // Kind 21 hands the whole LatLng to lb.f_2.c instead of writing its fields
                    // here, then passes the number 3.
                    lb.f_2.c(f5, c)

                    a3.k(f5, 3)

                    u
                } catch (e: RemoteException) {

                    throw b6.h_2(e)
                }
            }

            22 -> {
                val w0 = p1 as yd.w0_2

                val c = p2 as Float

                val b = w0.b

                try {
                    val a3 = b.a as lb.a_2

                    val f5 = a3.i()

                    // Kind 22 writes a single Float and passes 22; kind 27 has the identical shape
                    // with 27.
                    f5.writeFloat(c)

                    a3.k(f5, 22)

                    u
                } catch (e: RemoteException) {

                    throw b6.h_2(e)
                }
            }

            23 -> {
                val w0 = p1 as yd.w0_2

                val c = p2 as String

                val b = w0.b

                try {
                    val a3 = b.a as lb.a_2

                    val f5 = a3.i()

                    // Kind 23 writes a String and passes 7.
                    f5.writeString(c)

                    a3.k(f5, 7)
                } catch (e: RemoteException) {

                    throw b6.h_2(e)
                }

                // Reached only after the write succeeded, because the catch rethrows. When b.b()
                // returns false the d() call is skipped; kind 25 ends the same way.
                if (b.b()) b.d()

                u
            }

            24 -> {
                val w0 = p1 as yd.w0_2

                // Kind 24 hands p2 to b.c without any cast, so a value of any type reaches it.
                // There is no try here, so whatever c throws propagates unchanged.
                w0.b.c(p2)

                u
            }

            25 -> {
                val w0 = p1 as yd.w0_2

                val c = p2 as String

                val b = w0.b

                try {
                    val a3 = b.a as lb.a_2

                    val f5 = a3.i()

                    // Kind 25 is kind 23 with the number 5 instead of 7.
                    f5.writeString(c)

                    a3.k(f5, 5)
                } catch (e: RemoteException) {

                    throw b6.h_2(e)
                }

                if (b.b()) b.d()

                u
            }

            26 -> {
                val w0 = p1 as yd.w0_2

                val c = p2 as Boolean

                val b = w0.b

                try {
                    val a3 = b.a as lb.a_2

                    val f5 = a3.i()

                    val a4 = lb.f_2.a

                    // The Boolean goes out as an Int: true writes 1 and false writes 0, followed
                    // by the number 14.
                    f5.writeInt(if (c) 1 else 0)

                    a3.k(f5, 14)

                    u
                } catch (e: RemoteException) {

                    throw b6.h_2(e)
                }
            }

            27 -> {
                val w0 = p1 as yd.w0_2

                val c = p2 as Float

                val b = w0.b

                try {
                    val a3 = b.a as lb.a_2

                    val f5 = a3.i()

                    // Kind 27 writes one Float and passes 27.
                    f5.writeFloat(c)

                    a3.k(f5, 27)

                    u
                } catch (e: RemoteException) {

                    throw b6.h_2(e)
                }
            }

            28 -> {
                val w0 = p1 as yd.w0_2

                @Suppress("UNCHECKED_CAST")
                val c = p2 as Function1<Any?, Any?>

                // Replaces any earlier callback in w0.d; the else branch writes w0.e instead, so
                // the two slots are filled by different kinds.
                w0.d = c

                u
            }

            0 -> {

                val scope = p1 as CoroutineContext

                val uiState = p2 as AnimationState

                // Kind 0 builds a fresh CarbonQuestViewModel from the CoroutineContext and the
                // AnimationState on every call, and returns whatever SetFeePayment returns.
                val viewModel = CarbonQuestViewModel(scope, uiState)

                SetFeePayment(viewModel)
            }

            1 -> {
                val composer = p1 as androidx.compose.runtime.Composer

                val c = composer as androidx.compose.runtime.Composer

                // startReplaceGroup must be matched by endReplaceGroup before the branch returns,
                // or the composer's group nesting is left open. The value from n1.d0_2(0) is
                // computed between the two calls and returned afterward; kind 9 does the same with
                // another key.
                c.startReplaceGroup(-891230480)
                val result = n1.d0_2(0)

                c.endReplaceGroup()
                result
            }

            2 -> {
                val p = p1 as androidx.compose.runtime.Composer
                val k2 = p2 as Int

                // Kotlin binds infix and tighter than !=, so t is (k2 and 3) != 2. For example, k2
                // = 6 gives 6 and 3 = 2, so t is false and t2 is 0, while k2 = 3 gives t true and
                // t2 1. Both values go to R, whose result picks the drawing branch or the call to
                // U().
                val t = k2 and 3 != 2
                val t2 = k2 and 1

                val c = p as androidx.compose.runtime.Composer

                if (app.lambda2.R(t2, t)) {

                    val p0 = arrayOfNulls<Any>(0)

                    // A new AnimationLoader(1, 1, null) is built and passed to
                    // updateRememberedValue only when the value from O() equals the empty
                    // sentinel; any other value is used as it is.
                    var m = app.lambda2.O()

                    if (m == bad) {

                        m = AnimationLoader(1, 1, null)

                        c.updateRememberedValue(m)
                    }

                    // The remembered object must be a Function1 for this cast. hd_2.b gets an
                    // empty argument array, and res.value is then cast to IconModel, which throws
                    // for any other type.
                    val res = hd_2.b(p0, m as Function1<*, *>, c)

                    val img = id_2.a(res.value as IconModel, c)

                    val desc = jd_2.f(
                        ErrorHandler.iconDescription.value as org.jetbrains.compose.resources.StringResource,
                        c,
                        0
                    )

                    // Kind 16 passes null as the description and 432 where this call passes 384;
                    // the trailing 120 matches in all three image calls.
                    xc_2.a(
                        img,
                        desc,
                        androidx.compose.foundation.layout.d_2.m(androidx.compose.ui.Modifier, 136f),
                        null,
                        null,
                        0.0f,
                        null,
                        c,
                        384,
                        120
                    )

                } else {

                    app.lambda2.U()
                }

                u
            }

            3 -> {
                val p = p1 as androidx.compose.runtime.Composer
                val k2 = p2 as Int

                val t = k2 and 3 != 2
                val t2 = k2 and 1

                val c = p as androidx.compose.runtime.Composer

                if (app.lambda2.R(t2, t)) {

                    val p0 = arrayOfNulls<Any>(0)

                    var m = app.lambda2.O()

                    if (m == bad) {

                        // Differs from kind 2 only in the second AnimationLoader argument, 0
                        // instead of 1.
                        m = AnimationLoader(1, 0, null)

                        c.updateRememberedValue(m)
                    }

                    val res = hd_2.b(p0, m as Function1<*, *>, c)

                    val i0 = androidx.compose.ui.Alignment.CenterHorizontally
                    // Built from Arrangement.Top and Alignment.CenterHorizontally with 48 as the
                    // last argument, and later written onto the node as its measure policy.
                    val q = n1.t_2.a(androidx.compose.foundation.layout.Arrangement.Top, i0, c, 48)

                    // h is the hashCode of T and is checked against the value from O() at the
                    // key-hash step below.
                    val h = app.lambda2.T.hashCode()
                    val n = c.currentCompositionLocalMap

                    val m2 = androidx.compose.ui.Modifier
                    // materialize resolves the Modifier against the composer before it is written
                    // onto the node. The bare m2 is still the base for the children's modifiers
                    // further down.
                    val m3 = c.materialize(m2)

                    val e2 = androidx.compose.ui.node.ComposeUiNode.Constructor

                    // f0 here is matched by c.endNode() at the end of this branch, so keep both in
                    // place when moving calls between them.
                    c.startReusableNode()

                    // S decides between createNode and useNode; either way the node is opened
                    // before the set calls that write onto it.
                    if (app.lambda2.S) c.createNode(e2) else c.useNode()

                    // The three A calls write q, n and m3 under androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy, e and d. m3 is written
                    // only after the key-hash step.
                    runtime.ComposeEffects.set(q, c, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    runtime.ComposeEffects.set(n, c, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)

                    val f = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written when S is true or when O() returns something other
                    // than h; otherwise no write happens.
                    if (app.lambda2.S || app.lambda2.O() != h) {
                        runtime.ComposeEffects.set(h, c, f)
                    }

                    // The modifier is written last, after the measure policy, the composition
                    // locals and the key-hash step.
                    runtime.ComposeEffects.set(m3, c, androidx.compose.ui.node.ComposeUiNode.SetModifier)

                    // The image and the two texts below are emitted between startReusableNode and
                    // endNode, which makes them children of this node, laid out by the policy q.
                    val img = id_2.a(res.value as IconModel, c)

                    val desc = jd_2.f(
                        ErrorHandler.iconDescription.value as org.jetbrains.compose.resources.StringResource,
                        c,
                        0
                    )

                    xc_2.a(
                        img,
                        desc,
                        androidx.compose.foundation.layout.d_2.m(m2, 88f),
                        null,
                        null,
                        0.0f,
                        null,
                        c,
                        384,
                        120
                    )

                    // The title uses Color2.textGray with TextStyles.headline, and the message
                    // below uses TextStyles.body. Both pass 16f or 6f as the second float of a_2.q
                    // and end with the same 432, 12582912, 130040 arguments.
                    g6_2.d(
                        jd_2.f(
                            DescriptorTableA.title.value as org.jetbrains.compose.resources.StringResource,
                            c,
                            0
                        ),
                        androidx.compose.foundation.layout.a_2.q(
                            m2,
                            0.0f,
                            16f,
                            0.0f,
                            0.0f,
                            13
                        ),
                        Color2.textGray,
                        0L,
                        null,
                        0L,
                        null,
                        y4.k_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        TextStyles.headline,
                        c,
                        432,
                        12582912,
                        130040
                    )

                    g6_2.d(
                        jd_2.f(
                            DescriptorTableA.message.value as org.jetbrains.compose.resources.StringResource,
                            c,
                            0
                        ),
                        androidx.compose.foundation.layout.a_2.q(
                            m2,
                            0.0f,
                            6f,
                            0.0f,
                            0.0f,
                            13
                        ),
                        Color2.textGray,
                        0L,
                        null,
                        0L,
                        null,
                        y4.k_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        TextStyles.body,
                        c,
                        432,
                        12582912,
                        130040
                    )

                    // Closes the node opened by startReusableNode; removing it, or moving it
                    // before the children, leaves the composer's node nesting unbalanced.
                    c.endNode()

                } else {

                    app.lambda2.U()
                }

                u
            }

            8 -> {

                val composer = p1 as androidx.compose.runtime.Composer

                val rotation = p2 as Int

                // Splits the Int exactly as kind 2 does, despite the name rotation; for example,
                // rotation = 2 gives t false and t2 0.
                val t = rotation and 3 != 2
                val t2 = rotation and 1

                val c = composer as androidx.compose.runtime.Composer

                if (app.lambda2.R(t2, t)) {

                    // The modifier is built inside out: the a_2.q call with 24f and 16f, then
                    // d_2.q with 180, then d_2.f with 4, then sf_2.b with dividerShape, then the
                    // outer call with Color2.divider and rgba. Reordering these wrappers changes
                    // which of them the shape and colour apply to.
                    n1.n_2.a(
                        androidx.compose.foundation.a_2.b(
                            sf_2.b(
                                androidx.compose.foundation.layout.d_2.f(
                                    androidx.compose.foundation.layout.d_2.q(
                                        androidx.compose.foundation.layout.a_2.q(
                                            androidx.compose.ui.Modifier,
                                            0.0f,
                                            24f,
                                            0.0f,
                                            16f,
                                            5
                                        ),
                                        180.toFloat()
                                    ),
                                    4.toFloat()
                                ),
                                Shapes.dividerShape
                            ),
                            Color2.divider,
                            rgba
                        ),
                        c,
                        6
                    )

                } else {
                    app.lambda2.U()
                }

                u
            }

            9 -> {
                val composer = p1 as androidx.compose.runtime.Composer

                val c = composer as androidx.compose.runtime.Composer

                c.startReplaceGroup(1132922597)
                val result = n1.d0_2(0)

                c.endReplaceGroup()
                result
            }

            10 -> {

                val composer = p1 as androidx.compose.runtime.Composer

                // Kind 10 forwards to Preview with the same flags argument as kinds 4 to 7.
                Preview(composer, runtime.ComposeEffects.updateChangedFlags(1))

                u
            }

            11 -> {

                val position = p2 as u1_2

                // Kind 11 ignores p1 and returns straight from invoke; the Boolean argument is
                // true only when position.f.value equals v1_2.Vertical.
                return ig_2.i(position.a.g(), position.f.value == v1_2.Vertical)
            }

            12 -> {

                val composer = p1 as androidx.compose.runtime.Composer
                val bitmask = p2 as Int

                val t = bitmask and 3 != 2
                val t2 = bitmask and 1

                val c = composer as androidx.compose.runtime.Composer

                if (app.lambda2.R(t2, t)) {

                } else {
                    app.lambda2.U()
                }

                u
            }

            13 -> {

                val composer = p1 as androidx.compose.runtime.Composer
                val bitmask = p2 as Int

                val t = bitmask and 3 != 2
                val t2 = bitmask and 1

                val c = composer as androidx.compose.runtime.Composer

                if (app.lambda2.R(t2, t)) {

                } else {
                    app.lambda2.U()
                }

                u
            }

            14 -> {
                val p = p1 as androidx.compose.runtime.Composer
                val k2 = p2 as Int

                val t = k2 and 3 != 2
                val t2 = k2 and 1

                val c = p as androidx.compose.runtime.Composer

                if (app.lambda2.R(t2, t)) {

                    // The chip text's modifier is built inside out: d_2.a with 42f, then
                    // chipShape, then cardBackground with rgba, and finally a_2.m with 20f as the
                    // outermost call.
                    g6_2.d(
                        jd_2.f(
                            StringResourcesExtra.chipLabel.value as org.jetbrains.compose.resources.StringResource,
                            c,
                            0
                        ),
                        androidx.compose.foundation.layout.a_2.m(
                            androidx.compose.foundation.a_2.b(
                                sf_2.b(
                                    androidx.compose.foundation.layout.a_2.o(
                                        androidx.compose.foundation.layout.d_2.a,
                                        42f,
                                        0.0f,
                                        2
                                    ),
                                    Shapes.chipShape
                                ),
                                Color2.cardBackground,
                                rgba
                            ),
                            20f
                        ),
                        Color2.textSecondary,
                        0L,
                        null,
                        0L,
                        null,
                        y4.k_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        TextStyles.body,
                        c,
                        432,
                        12582912,
                        130040
                    )

                } else {

                    app.lambda2.U()
                }

                u
            }


            15 -> {
                val p = p1 as androidx.compose.runtime.Composer

                // Kind 15 forwards to QuizPreview.
                QuizPreview(p, runtime.ComposeEffects.updateChangedFlags(1))

                u
            }

            16 -> {
                val p = p1 as androidx.compose.runtime.Composer
                val k2 = p2 as Int

                val t = k2 and 3 != 2
                val t2 = k2 and 1

                val c = p as androidx.compose.runtime.Composer

                if (app.lambda2.R(t2, t)) {

                    val i0 = androidx.compose.ui.Alignment.CenterHorizontally

                    val m = androidx.compose.ui.Modifier
                    // m2 stacks cardShape and cardBackground on a d_2.q call with 202f, and
                    // modifier wraps m2 with 26f. Only modifier is materialized for the node,
                    // while the children start again from the bare Modifier m.
                    val m2 = androidx.compose.foundation.a_2.b(
                        sf_2.b(androidx.compose.foundation.layout.d_2.q(m, 202f), Shapes.cardShape),
                        Color2.cardBackground,
                        rgba
                    )

                    val modifier = androidx.compose.foundation.layout.a_2.m(m2, 26f)

                    val s = androidx.compose.foundation.layout.Arrangement.Top
                    val q = n1.t_2.a(s, i0, c, 48)

                    val h = app.lambda2.T.hashCode()
                    val n = c.currentCompositionLocalMap

                    val m3 = c.materialize(modifier)

                    val e2 = androidx.compose.ui.node.ComposeUiNode.Constructor

                    // This follows the same order as kind 3: f0, k or p0, then the A writes and
                    // the key-hash step, with c.endNode() after the children.
                    c.startReusableNode()

                    // Same node steps as kind 3, so the same pairing with endNode below applies.
                    if (app.lambda2.S) c.createNode(e2) else c.useNode()

                    runtime.ComposeEffects.set(q, c, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    runtime.ComposeEffects.set(n, c, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)

                    val f = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    if (app.lambda2.S || app.lambda2.O() != h) {
                        runtime.ComposeEffects.set(h, c, f)
                    }

                    runtime.ComposeEffects.set(m3, c, androidx.compose.ui.node.ComposeUiNode.SetModifier)

                    // The painter comes from ResourceStrings.icon() through fk.k_2.b, and the
                    // image that shows it gets null in place of a text description.
                    val painter = fk.k_2.b(
                        ResourceStrings.icon(),
                        c,
                        0
                    )

                    xc_2.a(
                        painter,
                        null,
                        androidx.compose.foundation.layout.d_2.m(m, 72f),
                        null,
                        null,
                        0.0f,
                        null,
                        c,
                        432,
                        120
                    )

                    // Both texts append .i0(d_2.a) to their a_2.q modifier. The title uses
                    // textPrimary with TextStyles.title, and the subtitle uses textSecondary with
                    // TextStyles.caption and 4f instead of 16f.
                    g6_2.d(
                        jd_2.f(
                            AlertStrings.title.value as org.jetbrains.compose.resources.StringResource,
                            c,
                            0
                        ),
                        androidx.compose.foundation.layout.a_2.q(
                            m,
                            0.0f,
                            16f,
                            0.0f,
                            0.0f,
                            13
                        ).i0(androidx.compose.foundation.layout.d_2.a),
                        Color2.textPrimary,
                        0L,
                        null,
                        0L,
                        null,
                        y4.k_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        TextStyles.title,
                        c,
                        432,
                        12582912,
                        130040
                    )

                    g6_2.d(
                        jd_2.f(
                            AlertStrings.subtitle.value as org.jetbrains.compose.resources.StringResource,
                            c,
                            0
                        ),
                        androidx.compose.foundation.layout.a_2.q(m, 0.0f, 4f, 0.0f, 0.0f, 13)
                            .i0(androidx.compose.foundation.layout.d_2.a),
                        Color2.textSecondary,
                        0L,
                        null,
                        0L,
                        null,
                        y4.k_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        TextStyles.caption,
                        c,
                        432,
                        12582912,
                        130040
                    )

                    // Closes the node opened by startReusableNode after the image and both texts.
                    c.endNode()

                } else {

                    app.lambda2.U()
                }

                u
            }

            17 -> {
                val p = p1 as androidx.compose.runtime.Composer

                // Kind 17 forwards to SectionPreview.
                SectionPreview(p, runtime.ComposeEffects.updateChangedFlags(1))

                u
            }

            18 -> {

                val c = p2 as yd.c_2

                // Kind 18 ignores p1 and returns the current value of c.c cast to CameraPosition.
                // Another type throws, and so does null, because the cast target is non-null.
                c.c.value as CameraPosition
            }

            19 -> {
                val p = p1 as androidx.compose.runtime.Composer

                // Kind 19 forwards to StreamViewer.
                StreamViewer(p, runtime.ComposeEffects.updateChangedFlags(1))

                u
            }

            else -> {
                // The else arm takes every kind not listed above, including negative ones, and
                // stores p2 in w0.e, so an unknown kind fails only if one of the casts does.
                val w0 = p1 as yd.w0_2

                @Suppress("UNCHECKED_CAST")
                val c = p2 as Function1<Any?, Any?>

                w0.e = c

                u
            }
        }
    }
}
