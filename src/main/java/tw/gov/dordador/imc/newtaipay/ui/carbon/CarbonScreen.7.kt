package tw.gov.dordador.imc.newtaipay.ui.carbon

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.carbon_step_unit
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import tw.gov.dordador.imc.newtaipay.ui.base.theme.NTPCarbonSelectionYellow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper

// One day's step row, with an optional today marker and a divider below it.
@Composable
private fun DailyStep(
    day: String?,
    date: String?,
    step: String,
    isToday: Boolean = false,
    showDivider: Boolean = true
) {
    Column(Modifier.fillMaxWidth()) {
        Row(
            Modifier
                .padding(vertical = 9.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null day or date shows as empty text, but its start padding stays, so a row with a
            // missing label still lays out the remaining items.
            Text(
                text = day.orEmpty(),
                style = TextStyle(
                    color = onPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                ),
                modifier = Modifier.padding(start = 6.dp)
            )
            Text(
                text = date.orEmpty(),
                style = TextStyle(
                    color = onPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                ),
                modifier = Modifier.padding(start = 18.dp)
            )

            // The marker appears only for today and sits 8dp after the date. The 1dp ring is 15dp
            // wide and the 7dp yellow dot is centred in it, leaving a 3dp gap on each side.
            if (isToday) {
                // 外圈空心圓 (直徑 15dp, 1dp 邊框 + onPrimary)
                Box(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .size(15.dp)
                        .border(1.dp, onPrimary, CircleShape)
                ) {
                    // 內圈實心圓 (7dp, NTPCarbonSelectionYellow)
                    Box(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(7.dp)
                            .clip(CircleShape)
                            .background(NTPCarbonSelectionYellow)
                    )
                }
            }

            // The weighted spacer takes all leftover width, so the step count and its unit always
            // sit at the trailing edge, whatever the day and date texts measure.
            Spacer(Modifier.weight(1f))
            Text(
                text = step,
                style = TextStyle(
                    color = onPrimary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold
                )
            )
            Text(
                text = stringResource(Res.string.carbon_step_unit),
                style = TextStyle(
                    color = onPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                ),
                modifier = Modifier.padding(start = 9.dp, end = 3.dp)
            )
        }
        // The divider sits outside the padded row, so it spans the full width below the 9dp bottom
        // padding.
        if (showDivider) {
            HorizontalDivider(
                thickness = 1.dp,
                color = onPrimary
            )
        }
    }
}

@Preview
@Composable
private fun PagePreview() {
    PreviewWrapper {
    }
}
