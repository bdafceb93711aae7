package tw.gov.dordador.imc.newtaipay.ui.carbon

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.carbon_average_step
import briraren.composeapp.generated.resources.carbon_step_record
import briraren.composeapp.generated.resources.ic_step_record
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.recordCardShape
import tw.gov.dordador.imc.newtaipay.utils.DatePattern
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.getMoneyFormat
import tw.gov.dordador.imc.newtaipay.utils.now
import tw.gov.dordador.imc.newtaipay.utils.orDash

// Record page: the title, the week's date range, the average step figures and the seven-day list.
@Composable
private fun RecordPage(
    model: CarbonViewModel,
    function: (CarbonActionType) -> Unit,
) {
    // A snapshot list, so adding the dates recomposes the page. It is recreated each time the page
    // enters composition, the same time the effect reruns, so dates are never added twice.
    val dayList = remember { mutableStateListOf<LocalDateTime>() }
    // Load this week's dates and the step record once
    LaunchedEffect(Unit) {
        dayList.addAll(Utils.getThisWeekDateList())
        model.getStepRecord()
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(Res.string.carbon_step_record),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 6.dp, top = 8.dp, bottom = 16.dp),
            style = TextStyle(
                color = onSurfaceVariantDarkGray700,
                fontWeight = FontWeight.W600,
                fontSize = 16.sp,
            )
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(recordCardShape)
                .background(primaryVariant500)
                .padding(horizontal = 12.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // dayList is empty on the first composition, before the effect has run, so the range
            // stays blank until the dates arrive.
            val dateRange = if (dayList.isEmpty()) "" else
                "${dayList.first().format(DatePattern.SLASH_DATE)} ~ ${dayList.last().format(DatePattern.SLASH_DATE)}"
            Text(
                text = dateRange,
                modifier = Modifier
                    .fillMaxWidth(),
                style = TextStyle(
                    color = onPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600,
                    textAlign = TextAlign.Center,
                )
            )
            Row(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(Res.string.carbon_average_step),
                        style = TextStyle(
                            color = onPrimary,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.W600,
                        )
                    )
                    Text(
                        text = orDash(model.stepRecord?.averageSteps?.let {
                            getMoneyFormat(value = it)
                        }),
                        style = TextStyle(
                            color = onPrimary,
                            fontWeight = FontWeight.W600,
                            fontSize = 40.sp,
                        )
                    )
                }
                Image(
                    painterResource(Res.drawable.ic_step_record),
                    null,
                    modifier = Modifier
                )
            }
            // The labels, dayList and the step entries are matched by index, so both lists are
            // expected in the same order as these labels, from 一 to 日.
            val daysOfWeek = listOf("一", "二", "三", "四", "五", "六", "日")
            val today = LocalDate.now()
            // Always seven rows, even before dayList is filled or when the record has fewer
            // entries; getOrNull then yields null instead of throwing.
            for (i in 0..6) {
                val dayOfWeek = daysOfWeek.getOrNull(i)
                // Null when dayList has no entry at this index yet.
                val date = dayList.getOrNull(i)?.format(DatePattern.SLASH_MONTH_DAY)
                // Counts of zero or less are shown as a dash
                val quantity = orDash(model.stepRecord?.steps?.getOrNull(i)?.quantity?.let {
                    if (it > 0) getMoneyFormat(it) else null
                })
                // Compares only the date part, so the time held in each LocalDateTime does not
                // matter; a missing day is never today.
                val isToday = dayList.getOrNull(i)?.date == today
                // False only for the seventh row, the last one.
                val hasNext = i != 6
                DailyStep(dayOfWeek, date, quantity, isToday, hasNext)
            }
        }
        Spacer(Modifier.height(86.dp))
    }
}
