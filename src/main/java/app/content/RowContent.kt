/*
 * Emits one Box at TopStart whose top is padded by topPadding, and runs the content lambda inside
 * it, passing the composer and a flag of 0. The value of kind picks between two paths. Kind 0
 * requires content and dereferences it with !!, so a null content throws NullPointerException
 * during composition. Every other kind accepts null and emits an empty group in its place.
 * TextFieldSlot2 uses kind 0 for the inner text field and kind 1 for its optional suffix slot.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.content
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.materialize

class RowContent(
    val topPadding: Float,
    val content: ((Any?, Any?) -> Any?)?,
    val kind: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {

    // Box with the given top padding around the slot content.
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        val kind = this.kind
        when (kind) {
            0 -> {
                // Skipping is possible only when bits 0-1 equal 2 (bit 1 set, force bit clear).
                // Any other value makes shouldCompose true.
                val shouldCompose = (changed and 3) != 2
                val composerImpl = composer
                if (composerImpl.shouldExecute(shouldCompose, changed and 1)) {
                    // Only the top side gets topPadding; the other sides keep padding's zero
                    // default.
                    val paddedModifier = androidx.compose.ui.Modifier.padding(top = androidx.compose.ui.unit.Dp(topPadding))
                    // The Box aligns its children TopStart and does not pass minimum constraints
                    // on to them.
                    val boxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val locals = composerImpl.currentCompositionLocalMap
                    val materialized = composerImpl.materialize(paddedModifier)
                    val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    // Open or reuse the node, then set the measure policy, locals, key hash and
                    // modifier. This must happen before the content runs, so that the content's
                    // nodes attach to this box.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    runtime.ComposeEffects.set(boxPolicy, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    runtime.ComposeEffects.set(locals, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        runtime.ComposeEffects.set(keyHash, composerImpl, setKeyHash)
                    }
                    runtime.ComposeEffects.set(materialized, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    // The content receives 0 as its changed flags, so it gets no information about
                    // its own inputs from here.
                    content!!.invoke(composerImpl, 0)
                    // Closing the node after the content makes everything the content emitted a
                    // child of the box.
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            else -> {
                val shouldCompose = (changed and 3) != 2
                val composerImpl = composer
                if (composerImpl.shouldExecute(shouldCompose, changed and 1)) {
                    val paddedModifier = androidx.compose.ui.Modifier.padding(top = androidx.compose.ui.unit.Dp(topPadding))
                    val boxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val locals = composerImpl.currentCompositionLocalMap
                    val materialized = composerImpl.materialize(paddedModifier)
                    val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    runtime.ComposeEffects.set(boxPolicy, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    runtime.ComposeEffects.set(locals, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        runtime.ComposeEffects.set(keyHash, composerImpl, setKeyHash)
                    }
                    runtime.ComposeEffects.set(materialized, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    // content is copied into a local before the null check, so the value that is
                    // checked is the value that is called.
                    val slot = content
                    if (slot != null) {
                        // Present and absent content use different group keys, so switching
                        // between them replaces the slot instead of matching the old nodes.
                        composerImpl.startReplaceGroup(-2113478264)
                        slot.invoke(composerImpl, 0)
                    } else {
                        composerImpl.startReplaceGroup(-2132170179)
                    }
                    // One endReplaceGroup serves both branches because each branch opened exactly
                    // one group.
                    composerImpl.endReplaceGroup()
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}
