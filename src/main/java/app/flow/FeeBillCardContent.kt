/*
 * Renders a bill card body as a ColumnScope extension, so its parts stack in the caller's column.
 * The order number comes first, then a spaced column of labeled rows. The second row depends on
 * the view model: current members see the payment time and others see the deadline.
 */
package app.flow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.billing.LabeledValue
import app.location.DateFormats
import app.location.formatDateWith
import app.resources.ParkingStrings
import app.resources.PaymentStrings
import theme.Color2
import app.ui4.TextStyles
import org.jetbrains.compose.resources.stringResource
import tw.gov.dordador.imc.newtaipay.model.ParkingBillItem

@Composable
fun ColumnScope.FeeBillCardContent(item: ParkingBillItem, state: ParkingViewModel) {
    Text(
        text = item.orderNo,
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 12.dp, start = 12.dp),
        color = Color2.secondaryText,
        style = TextStyles.orderNumber
    )
    // The two padding calls add up to 14dp on top and 12dp on each side, which lines these rows up
    // with the order number.
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 14.dp)
            .padding(end = 12.dp, start = 12.dp)
    ) {
        LabeledValue(
            label = stringResource(ParkingStrings.parkDateLabel),
            value = item.parkDate
        )
        // Evaluated on each recomposition, so the row switches when the member check changes.
        if (state.isCurrentMember()) {
            LabeledValue(
                label = stringResource(PaymentStrings.payTimeLabel),
                value = item.payAt?.formatDateWith(DateFormats.yearFormat) ?: ""
            )
        } else {
            LabeledValue(
                label = stringResource(PaymentStrings.deadlineLabel),
                value = item.deadLine ?: ""
            )
        }
    }
}
