/*
 * Lays out the doctors of one department list item as clickable chips in a flow row. Only doctors
 * whose names match the view model's filter keyword are shown. Each shown doctor gets its own
 * DoctorItemClick, so a tap sends a Doctor action carrying both the department item and that
 * doctor to the shared action handler.
 */
package tw.gov.dordador.imc.newtaipay.ui.hospital.select

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tw.gov.dordador.imc.newtaipay.model.DoctorListItem
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlinePrimeFocus
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface

internal class DoctorItemFlowContent(
    private val item: DoctorListItem,
    private val viewModel: HospitalSelectViewModel,
    private val action: (HospitalSelectActionType) -> Unit,
) {
    @Composable
    operator fun invoke(flowRowScope: FlowRowScope) {
        // The keyword is read again for each doctor, trimmed, and matched as a case-sensitive
        // substring. For a keyword of " ab ", the text "ab" is used, so a name containing "ab" is
        // drawn and one without it is skipped. A blank keyword draws every doctor. A skipped
        // doctor produces no chip at all, so an item whose doctors all fail the match renders
        // nothing.
        item.doctors.forEach { data ->
            // 「醫生關鍵字搜尋」搜尋關鍵字並非空字串時，但是醫生姓名並未包含關鍵字，就不會顯示該醫生
            if (
                data.doctorName.contains(viewModel.filterKeyword.value.trim())
                // 「醫生關鍵字搜尋」搜尋關鍵字是空字串時，查詢清單不需要以「醫生關鍵字搜尋」的「查詢條件」進行搜尋過濾
                || viewModel.filterKeyword.value.isBlank()
            ) {
                val doctorName: String = data.doctorName
                // The border is drawn before clipping, so the outline follows the stadium shape.
                // Padding comes after the click, so the whole chip, padding included, responds to
                // taps.
                Text(
                    text = doctorName,
                    modifier =
                        Modifier
                            .wrapContentSize()
                            // 醫生姓名資料 Chip 標籤形狀底層（背景）延伸，包含邊框描邊
                            .border(
                                width = 1.dp,
                                color = outlinePrimeFocus,
                                shape = stadiumShape,
                            ).clip(shape = stadiumShape)
                            // 設置 Chip 標籤背景顏色
                            .background(surface)
                            // 設置醫生姓名資料 Chip 標籤形狀是否可以點擊與點擊的觸發事件
                            .darkClick(DoctorItemClick(action, item, data))
                            .padding(horizontal = 11.dp, vertical = 8.dp),
                    color = primary,
                    textAlign = TextAlign.Center,
                    style = semiBold16,
                )
            }
        }
    }
}
