/*
 * Composes one row of the push list for the item at pos: the changed bits decide whether the row
 * runs, a top-start box layout node is emitted around it, and the item goes to PushListRow. The
 * row gets whether it is first, whether a stored token exists on the system tab, the shared
 * listState and a click handler kept in the composer. That handler is a PushItemClickHandler built
 * from the view model, item, scope, navigator and DialogQueue, and it is rebuilt only when one of
 * those instances changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.push
import androidx.compose.ui.materialize

import androidx.compose.foundation.lazy.a_2
import app.dialogs.DialogQueue
import app.location.AppPrefs
import app.tasks.c0_2
import androidx.navigation.NavHostController as z_2
import q2.b1_2
import androidx.compose.runtime.Composer as p_2
import androidx.compose.runtime.Composer as t_2
import tw.gov.dordador.imc.newtaipay.model.PushListItem
import tw.gov.dordador.imc.newtaipay.model.PushType
import tw.gov.dordador.imc.newtaipay.ui.push.PushListRow

internal class PushListItemContent(
    private val items: List<PushListItem>,
    private val viewModel: PushListViewModel,
    private val listState: b1_2,
    private val scope: c0_2,
    private val onAction: DialogQueue,
    private val navigator: z_2
) : (a_2, Int, p_2, Int) -> Unit {
    override fun invoke(itemScope: a_2, pos: Int, composer: p_2, changed: Int) {
        var bitmap = changed
        // When the caller left the scope bits clear, the result of f on itemScope sets 4 or 2;
        // position bits are filled the same way with 32 or 16.
        if ((bitmap and 6) == 0) {
            bitmap = bitmap or if ((composer as t_2).f(itemScope)) 4 else 2
        }
        if ((changed and 48) == 0) {
            bitmap = bitmap or if ((composer as t_2).d(pos)) 32 else 16
        }
        val composerImpl = composer as t_2
        // Skips the row when nothing it depends on has changed
        if (composerImpl.shouldExecute((bitmap and 147) != 146, bitmap and 1)) {
            // pos must lie inside items, or this lookup throws.
            val item = items[pos]
            composerImpl.startReplaceGroup(2134251676)
            val modifier = androidx.compose.foundation.layout.d_2.s(androidx.compose.foundation.layout.d_2.a)
            val measurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
            val compositeKeyHash = composerImpl.compoundKeyHash.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap
            val materializedModifier = composerImpl.materialize(modifier)
            val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            // A new node is created on first insertion; on later passes the existing node is
            // reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            runtime.ComposeEffects.set(measurePolicy, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            runtime.ComposeEffects.set(localMap, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
            // The key hash is written on insertion, or when it differs from the remembered value.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                runtime.ComposeEffects.set(compositeKeyHash, composerImpl, setCompositeKeyHash)
            }
            runtime.ComposeEffects.set(materializedModifier, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetModifier)
            val firstItem = pos == 0
            // The token is only looked up on the system tab
            val token = if (viewModel.selectedTabIndex() == PushType.SYSTEM.tabIndex) {
                AppPrefs.readSecureValue("TOKEN")
            } else {
                null
            }
            // On other tabs token is null, so hasToken is false; an empty stored value also gives
            // false.
            val hasToken = token != null && token.length != 0
            val invalid = composerImpl.changedInstance(viewModel) or composerImpl.changedInstance(item) or composerImpl.changedInstance(scope) or composerImpl.changedInstance(onAction) or composerImpl.changedInstance(navigator)
            var onClick = composerImpl.rememberedValue()
            // Composer.Empty means nothing has been remembered yet, so the first pass always
            // builds a handler.
            if (invalid || onClick === androidx.compose.runtime.Composer.Empty) {
                val handler = PushItemClickHandler(viewModel, item, scope, navigator, onAction)
                composerImpl.updateRememberedValue(handler)
                onClick = handler
            }
            @Suppress("UNCHECKED_CAST")
            PushListRow(item, false, firstItem, hasToken, listState, onClick as (PushAction) -> Unit, composerImpl, 24576, 2)
            // The node and the replace group close in reverse order of how they were opened.
            composerImpl.endNode()
            composerImpl.endReplaceGroup()
        } else {
            // Keeps the row's earlier output when nothing it depends on has changed.
            composerImpl.skipToGroupEnd()
        }
    }
}
