/*
 * Renders one department from a list as a clickable, centered card in a lazy grid cell. The grid
 * passes an index. The element at that index is cast to DepartmentListItem, and its name becomes
 * the card text. A click builds a DepartmentItemClick, which sends a Department action to the
 * shared handler.
 */
package tw.gov.dordador.imc.newtaipay.ui.hospital.select

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tw.gov.dordador.imc.newtaipay.model.DepartmentListItem
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.theme.listCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface

private class DepartmentItemContent(
    private val items: List<*>,
    private val action: (HospitalSelectActionType) -> Unit,
) {
    @Composable
    operator fun invoke(
        lazyGridItemScope: LazyGridItemScope,
        i: Int,
    ) {
        // The list is untyped, so an element that is not a DepartmentListItem throws
        // ClassCastException here, and an index past the end throws IndexOutOfBoundsException.
        val item: DepartmentListItem = items[i] as DepartmentListItem
        // Order of modifiers matters here. Clip comes before the background and the click, so both
        // stay inside the card shape. The 84dp minimum is the outer size, so the 12dp padding
        // leaves at least 60dp for the text, and wrapContentHeight centers shorter text vertically
        // in the card.
        Text(
            text = item.deptName,
            modifier =
                Modifier
                    // 設置卡片背景，使用者可以點擊卡片
                    .clip(listCardShape)
                    .background(surface)
                    .darkClick(DepartmentItemClick(action, item))
                    // 確保卡片最小高度
                    .defaultMinSize(minHeight = 84.dp)
                    .wrapContentHeight()
                    // 卡片垂直、水平各有內容邊界
                    // 避免文字靠卡片邊緣
                    .padding(all = 12.dp),
            color = primary,
            textAlign = TextAlign.Center,
            style = semiBold16,
        )
    }
}
