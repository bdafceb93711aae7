/*
 * Renders one department card in a lazy list: a centered header with the department name, then
 * that department's doctors in a wrapping row. The view model and action callback are passed
 * straight through to DoctorItemFlowContent, which handles the items and their clicks.
 */
package tw.gov.dordador.imc.newtaipay.ui.hospital.select

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tw.gov.dordador.imc.newtaipay.model.DoctorListItem
import tw.gov.dordador.imc.newtaipay.ui.base.theme.listCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface

/**
 * 醫生列表項目：科別標題，下方以 FlowRow 排列該科醫生
 */
@Composable
fun LazyItemScope.DoctorPageItem(
    items: List<DoctorListItem>,
    index: Int,
    viewModel: HospitalSelectViewModel,
    action: (HospitalSelectActionType) -> Unit,
) {
            // The index must be within the bounds of items, because an out-of-range index throws
            // instead of rendering an empty card.
            val item = items[index]
            // Clipping before the background keeps both the surface color and the header band
            // inside the rounded corners of listCardShape.
            Column(modifier = Modifier
                .fillMaxWidth()
                .clip(shape = listCardShape)
                .background(surface),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = item.deptName,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(primaryVariant500)
                        .padding(10.dp),
                    color = onPrimary,
                    textAlign = TextAlign.Center,
                    style = semiBold16
                )

                // The two padding calls stack to give 11dp on the sides and top and 16dp at the
                // bottom. Items sit 11dp apart both ways and wrap to a new line when a row is
                // full.
                FlowRow(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 11.dp)
                    .padding(top = 11.dp, bottom = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(11.dp),
                    verticalArrangement = Arrangement.spacedBy(11.dp)
                ) {
                    // The result of DoctorItemFlowContent is invoked at once with this FlowRow's
                    // scope, so the items it emits become children of the row.
                    DoctorItemFlowContent(item, viewModel, action)(this)
                }
            }
}
