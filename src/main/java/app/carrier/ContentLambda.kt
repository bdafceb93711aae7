/*
 * Wraps a string resource as a two-argument composable function whose behaviour is fixed by index
 * at construction. Index 0 re-invokes CarrierScreens.InvoiceItem and serves as that row's restart
 * lambda. Index 1 draws a clipped 44dp badge box holding the text. Any other index forwards to
 * MessageTexts.messageText. The composer always arrives as the first argument, and only index 1
 * reads the second one as changed flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.carrier
import androidx.compose.ui.materialize

import app.messages.MessageTexts
import theme.Color2
import app.theme.Shapes
import app.theme.TextStyles
import k3.p0_2
import app.providers.g6_2
import app.ui5.jd_2
import app.ui5.sf_2

/**
 * Composable content bound to a string resource; [index] selects what is rendered.
 */
class ContentLambda : (Any?, Any?) -> Any? {

    val index: Int
    val message: org.jetbrains.compose.resources.StringResource

    /**
     * The one-argument form always builds the badge variant.
     */
    constructor(message: org.jetbrains.compose.resources.StringResource) {
        index = 1
        this.message = message
    }

    constructor(message: org.jetbrains.compose.resources.StringResource, changed: Int, index: Int) {
        this.index = index
        this.message = message
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (index) {
            0 -> {
                val composer = composerArg as androidx.compose.runtime.Composer
                // Flags of 1 mark a forced call. Inside InvoiceItem, dirty then becomes 3 for an
                // unchanged msg or 5 for a new one, so (dirty and 3) is never 2 and the row always
                // recomposes.
                CarrierScreens.InvoiceItem(message, composer, runtime.ComposeEffects.updateChangedFlags(1))
            }

            1 -> {
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = changedArg as Int
                // A value of 2 in the low two bits means no argument changed and nothing was
                // forced, so the composer may skip the badge.
                val shouldCompose = (changed and 3) != 2
                val composerImpl = composer as androidx.compose.runtime.Composer
                if (composerImpl.shouldExecute(shouldCompose, changed and 1)) {
                    val verticalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
                    val size = 44f
                    val modifier = androidx.compose.ui.Modifier
                    // 44dp clipped badge box
                    val boxModifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.a_2.b(
                            sf_2.b(androidx.compose.foundation.layout.a_2.m(modifier, size), Shapes.badge),
                            Color2.badgeBackground,
                            p0_2.a
                        ),
                        size,
                        20f
                    )
                    // Children are stacked from the top and centered horizontally inside the box.
                    val rowMeasurePolicy = n1.t_2.a(androidx.compose.foundation.layout.Arrangement.Top, verticalAlignment, composerImpl, 48)
                    val compositeKeyHash = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = composerImpl.materialize(boxModifier)
                    val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                    // The layout node is created on first insertion and reused afterwards; the
                    // setters then push the measure policy, locals, key hash and modifier onto it.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    runtime.ComposeEffects.set(rowMeasurePolicy, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    runtime.ComposeEffects.set(localMap, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        runtime.ComposeEffects.set(compositeKeyHash, composerImpl, setCompositeKeyHash)
                    }
                    runtime.ComposeEffects.set(materialized, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetModifier)

                    // Passing 0 as flags gives the string lookup no change information from this
                    // lambda.
                    val text = jd_2.f(message, composerImpl, 0)
                    val style = TextStyles.badge
                    g6_2.d(
                        text, modifier, Color2.badgeText, 0L, null, 0L, null, y4.k_2(3), 0L, 0, false, 0, 0,
                        style, composerImpl, 432, 12582912, 130040
                    )
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                // The badge branch returns here, while the other branches fall through to the
                // shared return below.
                return Unit
            }

            else -> {
                val composer = composerArg as androidx.compose.runtime.Composer
                // Any index other than 0 and 1 lands here.
                MessageTexts.messageText(message, composer, runtime.ComposeEffects.updateChangedFlags(1))
            }
        }
        return Unit
    }
}
