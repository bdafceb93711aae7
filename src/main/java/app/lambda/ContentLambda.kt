/*
 * Wraps one captured `source` and a `kind` as a composable function of (composer, changed flags).
 * Kinds 0 to 2 open a replace group, read a display string from the source, close the group and
 * return that string, so they work as text-producing lambdas. Kind 3 returns Unit and builds a
 * padded Box node with a semantics label, then renders dialog content from the source into it. It
 * skips the group when the flags show no change.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.lambda
import androidx.compose.ui.materialize

import android.app.RemoteAction
import android.view.textclassifier.TextClassification
import box.BoxKt
import dialogs.DialogContent
import lambdas.RestartableLambda
import material.Paddings
import menu.MenuItem
import app.providers.DialogState
import runtime.ComposeEffects
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer
import semantics.SemanticsModifiers
import text.LabelSemantics
import tw.gov.evneZo.android.R
import androidx.compose.ui.Modifier as Modifier2
import androidx.compose.runtime.Composer as ComposerImpl

/**
 * Content lambda holder. The kind selects the body that runs.
 */
class ContentLambda(
    @JvmField
    val source: Any?,
    @JvmField
    val kind: Int
) : (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?, p1: Any?): Any? {
        // The branch chosen by `kind` also fixes which type `source` must be, and a mismatch
        // throws a ClassCastException.
        when (kind) {
            0 -> {
                val composer = p as Composer
                (p1 as Number).toInt()
                val composerImpl = composer as ComposerImpl
                // Each text branch uses its own replace-group key, and `end(false)` closes that
                // group, not a node, so the slot table stays balanced.
                composerImpl.startReplaceGroup(666084174)
                // Returns the menu item's label as the lambda's result rather than emitting UI.
                val content = (source as MenuItem).label
                composerImpl.end(false)
                return content
            }
            1 -> {
                val composer = p as Composer
                (p1 as Number).toInt()
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(950061013)
                val label: CharSequence? = (source as TextClassification).label
                // `label` is nullable, and Kotlin's `toString` on a null receiver yields the text
                // "null", so this branch always returns a non-null string.
                val content = label.toString()
                composerImpl.end(false)
                return content
            }
            2 -> {
                val composer = p as Composer
                (p1 as Number).toInt()
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(-1376593684)
                // The RemoteAction title is converted to a String, so any styling in a
                // CharSequence title is dropped.
                val content = (source as RemoteAction).title.toString()
                composerImpl.end(false)
                return content
            }
            3 -> {
                val composer = p as Composer
                val changed = (p1 as Number).toInt()
                val holder = source as com.google.firebase.messaging.y_2
                val composerImpl = composer as ComposerImpl
                // Runs the body when bit 0 forces it or when the low two bits of `changed` are not
                // 2. For example, changed = 2 lets the group be skipped.
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The localized dialog string is read first because it is both the semantics
                    // label and the key for the remembered semantics block.
                    val dialogLabel = DialogState.stringResource(composerImpl, R.string.m3c_dialog)
                    // Adds start and end padding from `Paddings` with zero top padding to the
                    // modifier held in the source.
                    val modifier = androidx.compose.foundation.layout.d_2.p(
                        holder.Y as Modifier2, Paddings.start, 0.0f, Paddings.end, 10)
                    val labelChanged = composerImpl.changed(dialogLabel)
                    var rememberedValue = composerImpl.rememberedValue()
                    // The semantics lambda is rebuilt only on first composition or when the label
                    // text changes. Otherwise the remembered instance is reused, so the modifier
                    // chain stays stable.
                    if (labelChanged || rememberedValue === androidx.compose.runtime.Composer.Empty) {
                        rememberedValue = LabelSemantics(dialogLabel, 6)
                        composerImpl.updateRememberedValue(rememberedValue)
                    }
                    val semantics = rememberedValue as (Any?) -> Any?
                    val modifier2 = modifier.then(SemanticsModifiers.semantics(androidx.compose.ui.Modifier, false, semantics))
                    // Box node holding the dialog content
                    val measurePolicy = BoxKt.measurePolicy(androidx.compose.ui.Alignment.Start, true)
                    // Folds the 64-bit compound key hash to an Int for `SetCompositeKeyHash`.
                    val hashCode = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
                    val localMap = composerImpl.currentLocalMap()
                    val materialized = composerImpl.materialize(modifier2)
                    val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    // Inserts a new node on first composition and reuses the existing one on later
                    // passes.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeEffects.set(measurePolicy, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    ComposeEffects.set(localMap, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insertion or when the stored value differs.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode) {
                        runtime.ComposeEffects.set(hashCode, composerImpl, setKeyHash)
                    }
                    ComposeEffects.set(materialized, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    // Renders the content lambda from the source inside the Box just configured.
                    DialogContent.render(0, holder.a0 as RestartableLambda, composerImpl, true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = p as Composer
                val changed = (p1 as Number).toInt()
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    throw NullPointerException()
                }
                composerImpl.skipToGroupEnd()
                return Unit
            }
        }
    }
}
