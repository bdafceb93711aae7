package app.push

import androidx.compose.foundation.lazy.a_2
import app.dialogs.DialogQueue
import app.location.AppPrefs
import app.tasks.c0_2
import p8.z_2
import q2.b1_2
import q2.p_2
import q2.t_2
import tw.gov.dordador.imc.newtaipay.model.PushListItem
import tw.gov.dordador.imc.newtaipay.model.PushType
import tw.gov.dordador.imc.newtaipay.ui.push.PushListRow

/**
 * Content for one push list row; items must hold an entry for every pos passed in, since
 * items[pos] is read without a bounds check.
 */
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
        // Mask 6 carries the itemScope state and mask 48 the pos state; when the caller left them
        // unset, a true check sets 4 or 32, false sets 2 or 16.
        if ((bitmap and 6) == 0) {
            bitmap = bitmap or if ((composer as t_2).f(itemScope)) 4 else 2
        }
        if ((changed and 48) == 0) {
            bitmap = bitmap or if ((composer as t_2).d(pos)) 32 else 16
        }
        val composerImpl = composer as t_2
        // Skips the row when nothing it depends on has changed
        if (composerImpl.R(bitmap and 1, (bitmap and 147) != 146)) {
            // The second argument to R is false only when (bitmap and 147) is 146, i.e. 128, 16
            // and 2 set and bit 1 clear; e.g. 18 gives 18, so it stays true.
            val item = items[pos]
            composerImpl.b0(2134251676)
            val modifier = androidx.compose.foundation.layout.d_2.s(androidx.compose.foundation.layout.d_2.a)
            val measurePolicy = n1.n_2.d(c3.c_2.c, false)
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.l()
            val materializedModifier = c3.a_2.c(modifier, composerImpl)
            val constructor = c4.i.b
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.p0()
            }
            q2.c_2.A(measurePolicy, composerImpl, c4.i.f)
            q2.c_2.A(localMap, composerImpl, c4.i.e)
            val setCompositeKeyHash = c4.i.g
            // The hash is written only when S is set or the stored value differs from this row's
            // hash.
            if (composerImpl.S || composerImpl.O() != compositeKeyHash) {
                aa.q_2.s(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            q2.c_2.A(materializedModifier, composerImpl, c4.i.d)
            val firstItem = pos == 0
            // The token is only looked up on the system tab
            val token = if (viewModel.selectedTabIndex() == PushType.SYSTEM.tabIndex) {
                AppPrefs.readSecureValue("TOKEN")
            } else {
                null
            }
            // An empty token counts as absent, so hasToken is false for null or "" and always
            // false off the system tab.
            val hasToken = token != null && token.length != 0
            // The stored handler is reused unless a captured value changed or nothing is stored
            // yet.
            val invalid = composerImpl.h(viewModel) or composerImpl.h(item) or composerImpl.h(scope) or composerImpl.h(onAction) or composerImpl.h(navigator)
            var onClick = composerImpl.O()
            if (invalid || onClick === q2.o_2.a) {
                val handler = PushItemClickHandler(viewModel, item, scope, navigator, onAction)
                composerImpl.m0(handler)
                onClick = handler
            }
            @Suppress("UNCHECKED_CAST")
            PushListRow(item, false, firstItem, hasToken, listState, onClick as (PushListItem) -> Unit, composerImpl, 24576, 2)
            composerImpl.p(true)
            composerImpl.p(false)
        } else {
            composerImpl.U()
        }
    }
}
