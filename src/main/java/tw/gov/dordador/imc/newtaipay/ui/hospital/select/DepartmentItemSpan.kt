/*
 * Turns a span function that takes an element into one that takes an index. The index picks the
 * element from the list, and the span scope is passed through unchanged to compute that item's
 * GridItemSpan.
 */
package tw.gov.dordador.imc.newtaipay.ui.hospital.select

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private class DepartmentItemSpan(
    private val span: (LazyGridItemSpanScope, Any?) -> GridItemSpan,
    private val items: List<*>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(
        lazyGridItemSpanScope: LazyGridItemSpanScope,
        i: Int,
    ): GridItemSpan = span.invoke(lazyGridItemSpanScope, items[i])
}
