/*
 * Holds two composables for device screens. BindViewModel ties an EditDeviceImageVM, by default
 * obtained from Koin, to the ON_START lifecycle event and renders its content inside
 * ScreenContainer. LabeledRow draws one full-width row with a fixed-width label on the left and a
 * value taking the rest of the width, followed by an inset divider. The weight parameter is passed
 * as the value text's color, not as a layout weight.
 */
package app.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import app.common.ScreenContainer
import app.common.textOf
import app.device.EditDeviceImageContent
import app.device.EditDeviceImageVM
import app.format.EmptyValue
import app.format.displayValue
import app.text.UiText
import app.theme.BodyTextStyle
import app.theme.LabelTextClr
import app.theme.LabeledIconClr
import app.theme.LabeledValueClr
import app.theme.RowBackgroundClr
import app.theme.ScreenBackgroundClr
import org.koin.androidx.compose.koinViewModel

object LabeledWeightRow {

    @Composable
    fun BindViewModel(
        id: Int,
        viewModel: EditDeviceImageVM = koinViewModel(),
    ) {
        // The load(id) call is tied to the ON_START event rather than run directly during
        // composition, so recompositions do not call it again on their own.
        OnLifecycleEvent(Lifecycle.Event.ON_START, null) {
            viewModel.load(id)
        }
        ScreenContainer(viewModel, ScreenBackgroundClr) {
            EditDeviceImageContent(viewModel)
        }
    }

    @Composable
    fun LabeledRow(
        label: UiText,
        value: String?,
        weight: Color = LabeledValueClr,
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .background(RowBackgroundClr, RectangleShape)
        ) {
            // Both texts share this style, so the label and value keep the same font size, spacing
            // and line height.
            val textStyle = BodyTextStyle.copy(
                fontSize = 15.sp,
                letterSpacing = (-0.24).sp,
                lineHeight = 20.sp
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = textOf(label),
                    modifier = Modifier.width(110.dp),
                    color = LabelTextClr,
                    style = textStyle
                )
                Text(
                    text = displayValue(value ?: "", EmptyValue.DASH),
                    modifier = Modifier.weight(1f),
                    color = weight,
                    style = textStyle
                )
            }
            // The 16dp inset matches the row's horizontal padding, so the 1dp divider lines up
            // with the text edges.
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                thickness = 1.dp,
                color = LabeledIconClr
            )
        }
    }
}
