/*
 * Builds one function object whose argument types and behaviour depend on kind, which is fixed at
 * construction, and every branch draws on the captured content lambda. Kinds 0 to 5 and the
 * fallback wrap a Modifier with ClickableModifiers.clickable or noIndicationClickable inside a
 * keyed replace group. Some of these pass content directly; others pass a remembered ClickLambda
 * or ActionWrapper built around it. Kind 6 measures and places a single measurable, taking a
 * minimum height from content. Kind 7 emits a dialog column with a title, an image and a button
 * whose click action is a remembered DismissLambda combining the dismiss callback with content.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.route
import androidx.compose.ui.materialize

import actions.ClickLambda
import callbacks.ActionWrapper
import dialog.DismissLambda
import app.util.ClickableModifiers
import placement.PlaceLambda
import androidx.compose.runtime.Composer as t_2
import resources.DrawableResourceHolder
import resources.StringResources1
import app.resources.HomeAndFilterStrings
import theme.Color2
import theme.Shapes
import theme.TextStyles

/**
 * Three-argument lambda shared by several composable call sites; [kind] selects the body that runs.
 */
class ContentLambda(
    val kind: Int,
    val content: () -> Any?,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Every kind except 6 and 7 casts p1 to androidx.compose.ui.Modifier, p2 to t_2 and p3 to an Int flag word, so other
     * argument types fail with ClassCastException. Any kind outside 0 to 7, negative values
     * included, runs the else body.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // kind is a val, so one instance always takes the same branch on every call.
        when (kind) {
            0 -> {
                val modifier = p1 as androidx.compose.ui.Modifier
                val composer = p2 as t_2
                val flags = p3 as Int
                // Each branch opens a replace group with its own key and closes it before
                // returning. This keeps one kind's slots from being read as another's. Returning
                // between the two calls would leave the group open.
                composer.startReplaceGroup(-564187688)
                // Only the bits under mask 14 of the caller's flag word are forwarded; for
                // example, flags 54 (0x36) becomes 6. content is passed unwrapped, and nothing is
                // remembered in this branch.
                val result = ClickableModifiers.noIndicationClickable(modifier, content, composer, flags and 14)
                composer.endReplaceGroup()
                return result
            }
            1 -> {
                val modifier = p1 as androidx.compose.ui.Modifier
                val composer = p2 as t_2
                val flags = p3 as Int
                composer.startReplaceGroup(-2099382058)
                val onClick = content
                val changed = composer.changed(onClick)
                var rememberedValue: Any? = composer.rememberedValue()
                // A new ClickLambda is built only when f reports onClick as changed or O returns
                // androidx.compose.runtime.Composer.Empty. Otherwise the stored instance is reused, so clickable keeps receiving
                // the same object for the same content.
                if (changed || rememberedValue === androidx.compose.runtime.Composer.Empty) {
                    // ClickLambda gets 3 here, 8 in kind 3 and 10 in kind 4. Apart from that
                    // number and the group key, these three kinds run identical steps.
                    rememberedValue = ClickLambda(3, onClick)
                    composer.updateRememberedValue(rememberedValue)
                }
                val result = ClickableModifiers.clickable(modifier, rememberedValue as () -> Any?, composer, flags and 14)
                composer.endReplaceGroup()
                return result
            }
            2 -> {
                val modifier = p1 as androidx.compose.ui.Modifier
                val composer = p2 as t_2
                val flags = p3 as Int
                composer.startReplaceGroup(-1295120474)
                // Same steps as kind 0, under a different group key.
                val result = ClickableModifiers.noIndicationClickable(modifier, content, composer, flags and 14)
                composer.endReplaceGroup()
                return result
            }
            3 -> {
                val modifier = p1 as androidx.compose.ui.Modifier
                val composer = p2 as t_2
                val flags = p3 as Int
                composer.startReplaceGroup(1545755106)
                val onClick = content
                val changed = composer.changed(onClick)
                var rememberedValue: Any? = composer.rememberedValue()
                if (changed || rememberedValue === androidx.compose.runtime.Composer.Empty) {
                    rememberedValue = ClickLambda(8, onClick)
                    composer.updateRememberedValue(rememberedValue)
                }
                val result = ClickableModifiers.clickable(modifier, rememberedValue as () -> Any?, composer, flags and 14)
                composer.endReplaceGroup()
                return result
            }
            4 -> {
                val modifier = p1 as androidx.compose.ui.Modifier
                val composer = p2 as t_2
                val flags = p3 as Int
                composer.startReplaceGroup(-2086779147)
                val onClick = content
                val changed = composer.changed(onClick)
                var rememberedValue: Any? = composer.rememberedValue()
                if (changed || rememberedValue === androidx.compose.runtime.Composer.Empty) {
                    rememberedValue = ClickLambda(10, onClick)
                    composer.updateRememberedValue(rememberedValue)
                }
                val result = ClickableModifiers.clickable(modifier, rememberedValue as () -> Any?, composer, flags and 14)
                composer.endReplaceGroup()
                return result
            }
            5 -> {
                val modifier = p1 as androidx.compose.ui.Modifier
                val composer = p2 as t_2
                val flags = p3 as Int
                composer.startReplaceGroup(-1363519415)
                // Unlike kinds 1, 3 and 4, content goes to clickable directly, without a
                // remembered wrapper.
                val result = ClickableModifiers.clickable(modifier, content, composer, flags and 14)
                composer.endReplaceGroup()
                return result
            }
            6 -> {
                // Here the three arguments are cast to a4.a1_2, a4.x0_2 and a5.a_2. So kind 6 fits
                // only call sites that pass those types, and it neither uses a composer nor opens
                // a group.
                val scope = p1 as a4.a1_2
                val measurable = p2 as a4.x0_2
                val constraints = p3 as a5.a_2
                // content must return an a5.f_2 or the cast throws ClassCastException; its c value
                // is taken as the minimum height.
                val minHeight = (content.invoke() as a5.f_2).c
                val constraintsValue = constraints.a
                // An unspecified height keeps the minimum at zero
                val minHeightPx = a5.b_2.f(
                    if (!a5.f_2.a(minHeight, Float.NaN)) scope.x0(minHeight) else 0,
                    constraintsValue,
                )
                // measurable is measured once, with constraints built from the incoming a value
                // and minHeightPx as the fourth argument.
                val placeable = measurable.p(a5.a_2.a(constraints.a, 0, 0, minHeightPx, 0, 11))
                val width = placeable.c
                val height = placeable.X
                // PlaceLambda holds the same placeable that supplied width and height; O0 receives
                // them together with an empty map.
                val placeLambda = PlaceLambda(placeable, 11)
                return scope.O0(width, height, emptyMap(), placeLambda)
            }
            7 -> {
                // In this kind p1 is the dismiss callback rather than a Modifier, and content
                // serves as the button's action.
                val onDismiss = p1 as () -> Any?
                val composer = p2 as t_2
                var flags = p3 as Int
                // When the caller leaves the bits under 6 empty, they are filled from
                // changedInstance: 4 if onDismiss changed, 2 if not.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changedInstance(onDismiss)) 4 else 2
                }
                // Worked example: with p3 = 16 and an unchanged onDismiss, flags becomes 18, and
                // 18 and 0x13 = 18, so the first argument is false. A changed onDismiss gives 20,
                // and 20 and 0x13 = 16, so it is true.
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    val centerHorizontally = androidx.compose.ui.Alignment.CenterHorizontally
                    val fillMaxWidth = androidx.compose.foundation.layout.d_2.a
                    // The same 24 value feeds both modifier calls that build the column's outer
                    // modifier.
                    val dialogPadding = 24f
                    val clipped = nb.sf_2.b(
                        androidx.compose.foundation.layout.d_2.s(
                            androidx.compose.foundation.layout.a_2.o(fillMaxWidth, dialogPadding, 0.0f, 2),
                        ),
                        Shapes.dialog,
                    )
                    val background = Color2.dialogBackground
                    val rectangle = k3.p0_2.a
                    val dialogModifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.a_2.b(clipped, background, rectangle),
                        44f,
                        dialogPadding,
                    )
                    val columnPolicy = n1.t_2.a(androidx.compose.foundation.layout.Arrangement.Top, centerHorizontally, composer, 48)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(dialogModifier)
                    val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    // Opens the column node. createNode runs only while inserting; otherwise the
                    // existing node is reused. Every child emitted until the endNode below belongs
                    // to this column.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    runtime.ComposeEffects.set(columnPolicy, composer, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    runtime.ComposeEffects.set(locals, composer, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insertion, or when the remembered slot no
                    // longer matches the current hash.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        runtime.ComposeEffects.set(keyHash, composer, setKeyHash)
                    }
                    runtime.ComposeEffects.set(materialized, composer, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    // The value must be a StringResource or the cast throws; the image resource
                    // below needs the same kind of cast to DrawableResource.
                    val titleText = nb.jd_2.f(StringResources1.dialogTitle.value as org.jetbrains.compose.resources.StringResource, composer, 0)
                    val textStyle = TextStyles.dialog
                    n2.g6_2.d(
                        titleText,
                        fillMaxWidth,
                        Color2.dialogText,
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
                        textStyle,
                        composer,
                        432,
                        12582912,
                        130040,
                    )
                    val image = fk.k_2.b(DrawableResourceHolder.dialogImage.value as org.jetbrains.compose.resources.DrawableResource, composer, 0)
                    val modifierCompanion = androidx.compose.ui.Modifier
                    nb.xc_2.a(
                        image,
                        null,
                        androidx.compose.foundation.layout.d_2.m(
                            androidx.compose.foundation.layout.a_2.q(modifierCompanion, 0.0f, 32f, 0.0f, 40f, 5),
                            198f,
                        ),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        432,
                        120,
                    )
                    val buttonText = nb.jd_2.f(HomeAndFilterStrings.dialogButton(), composer, 0)
                    val buttonTextColor = Color2.onAccent
                    val buttonModifier = androidx.compose.foundation.a_2.b(
                        nb.sf_2.b(androidx.compose.foundation.layout.d_2.q(modifierCompanion, 204f), Shapes.pill),
                        Color2.accent,
                        rectangle,
                    )
                    // This is true when the bits under 0xe equal 4, which the earlier step sets
                    // when changedInstance reported a new onDismiss.
                    val dismissChanged = (flags and 0xe) == 4
                    val action = content
                    val changed = composer.changed(action) or dismissChanged
                    var rememberedValue: Any? = composer.rememberedValue()
                    // DismissLambda captures both onDismiss and content. It is rebuilt when either
                    // one changes; otherwise the remembered instance is reused.
                    if (changed || rememberedValue === androidx.compose.runtime.Composer.Empty) {
                        rememberedValue = DismissLambda(onDismiss, action, 2)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    n2.g6_2.d(
                        buttonText,
                        androidx.compose.foundation.layout.a_2.m(
                            ClickableModifiers.clickable(buttonModifier, rememberedValue as () -> Any?, composer, 6),
                            5f,
                        ),
                        buttonTextColor,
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
                        textStyle,
                        composer,
                        384,
                        12582912,
                        130040,
                    )
                    // Closes the column node and must stay paired with the startReusableNode
                    // above.
                    composer.endNode()
                } else {
                    // When shouldExecute returns false, nothing is emitted and the group's
                    // previous content is kept.
                    composer.skipToGroupEnd()
                }
                // Kind 7 returns Unit whether it emitted or skipped.
                return Unit
            }
            else -> {
                // Fallback for every other kind. Like kinds 1, 3 and 4 it remembers a wrapper
                // keyed on content, but it builds ActionWrapper(4, onClick) and passes it to
                // noIndicationClickable.
                val modifier = p1 as androidx.compose.ui.Modifier
                val composer = p2 as t_2
                val flags = p3 as Int
                composer.startReplaceGroup(-1555634043)
                val onClick = content
                val changed = composer.changed(onClick)
                var rememberedValue: Any? = composer.rememberedValue()
                if (changed || rememberedValue === androidx.compose.runtime.Composer.Empty) {
                    rememberedValue = ActionWrapper(4, onClick)
                    composer.updateRememberedValue(rememberedValue)
                }
                val result = ClickableModifiers.noIndicationClickable(modifier, rememberedValue as () -> Any?, composer, flags and 14)
                composer.endReplaceGroup()
                return result
            }
        }
    }
}
