/*
 * Renders one page of a pager of months. It is called with a layout scope value and a page index,
 * works out which month that page shows, emits a box layout node and fills it with DatePickerMonth
 * content. The constructor fields hold inputs shared by every page, so only the index differs from
 * call to call. Change bits for the scope value and the index let recomposition skip a page whose
 * inputs did not move.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.providers
import androidx.compose.ui.materialize

import androidx.compose.foundation.lazy.a_2
import app.functions.a0_2
import app.functions.b0_2
import app.functions.x_2
import app.functions.y_2
import androidx.compose.runtime.Composer as p_2
import androidx.compose.runtime.Composer as t_2
import java.time.Instant
import java.util.Locale

class DatePickerItem(val dateProvider: y_2, val initialDate: b0_2, val callback: Function1<Long, Unit>, val config: x_2, val timeMillis: Long?, val style: HospitalBookingCompanion, val dimens: LongFilter, val shape: SessionDetails) : kotlin.jvm.functions.Function4<a_2, Int, p_2, Int, Unit> {
    override operator fun invoke(p0: a_2, p1: Int, p2: p_2, p3: Int) {
        val modifier = p0
        val month = p1
        val composer = p2 as t_2
        val changed = p3
        var dirty = changed
        // Bits 1–2 track the scope value: 4 means changed and 2 means unchanged. They are only
        // filled in when the caller's flags leave them unset.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 4 else 2)
        }
        // Bits 4–5 do the same for the page index, using 32 for changed and 16 for unchanged.
        if ((dirty and 48) == 0) {
            dirty = dirty or (if (composer.changed(month)) 32 else 16)
        }
        // The page is skipped only when the masked bits equal 146. For example, changed=0 with
        // both inputs unchanged gives dirty=18, and 18 and 0x93 is 18, so the body still runs.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val calendarModel = dateProvider as a0_2
            // Month shown on this page: the initial month moved forward by the page index.
            val displayedMonth = if (month > 0) calendarModel.e(Instant.ofEpochMilli(initialDate.e).atZone(a0_2.e).toLocalDate().plusMonths(month.toLong())) else initialDate
            val itemModifier = a_2.a(modifier)
            // The box aligns its children to the top start and does not pass its minimum
            // constraints on to them.
            val measurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
            val compositeKeyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materialize(itemModifier)
            val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
            // Emits the layout node that hosts the month.
            composer.startReusableNode()
            // A node is created only on first insertion. Later recompositions reuse the node that
            // is already there.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            runtime.ComposeEffects.set(measurePolicy, composer, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            runtime.ComposeEffects.set(localMap, composer, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // value, which avoids a redundant node update.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                runtime.ComposeEffects.set(compositeKeyHash, composer, setCompositeKeyHash)
            }
            runtime.ComposeEffects.set(materializedModifier, composer, androidx.compose.ui.node.ComposeUiNode.SetModifier)
            val locale: Locale = dateProvider.a
            DatePickerMonth.content(displayedMonth, callback, config.Z, timeMillis, style, dimens, shape, locale, composer, 221184)
            // Closes the node opened by startReusableNode, so the month content becomes its child.
            composer.endNode()
        } else {
            // Keeps the output this page produced last time.
            composer.skipToGroupEnd()
        }
    }
}
