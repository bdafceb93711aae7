package tw.gov.dordador.imc.newtaipay.ui.carbon

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import briraren.composeapp.generated.resources.*
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.*
import tw.gov.dordador.imc.newtaipay.ui.base.theme.*
import tw.gov.dordador.imc.newtaipay.utils.*

@Composable
private fun ActivityPage(
    model: CarbonViewModel,
    function: (CarbonActionType) -> Unit,
) {
    // Keyed on Unit, so the statistics are fetched once each time this page enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        model.getStepStatisticsAndUpdate()
    }
    val statisticData = model.statisticData
    val currentStep = statisticData?.dailyTotalSteps?.toFloat() ?: 0f
    // Missing data falls back to a target of 1 so the division below never divides by zero while
    // statistics are still loading.
    val stepTarget = statisticData?.dailyStepsTarget?.toFloat() ?: 1f
    // Clamped so the ring and the percentage stop at full once the goal is passed. For example,
    // 12,000 steps against 8,000 gives 1.5, which shows as 1.0 and 100%.
    val progress = (currentStep / stepTarget).coerceIn(0f, 1f)
    // On the first composition this starts at the initial value, usually 0 before data arrives. It
    // then sweeps over 1600 ms to each new progress value.
    val animatedProgress = animateFloatAsState(
        targetValue = progress,
        animationSpec = tween(1600),
    )
    // Reaching the target switches the ring colour, the card colour and shadow, the button text,
    // and whether the card can be clicked.
    val isEnough = progress >= 1f
    val progressColor = if (isEnough) NTPCarbonGreen else primaryVariant500
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(
                horizontal = 22.dp,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(Res.string.carbon_daily_step_target),
            modifier = Modifier.padding(
                top = 14.dp,
            ),
            style = TextStyle(
                color = onSurfaceVariantDarkGray700,
                fontSize = 16.sp,
                fontWeight = FontWeight.W600,
            )
        )
        // A blank timestamp is shown as an empty string instead of being passed to the date
        // parser.
        val updateTime = statisticData?.updatedAt?.takeIf { it.isNotBlank() }?.let {
            isoToFormat(it, DatePattern.SLASH_DATE_TIME_MINUTE)
        } ?: ""
        Text(
            text = stringResource(Res.string.carbon_update_time, updateTime),
            modifier = Modifier.padding(
                top = 8.dp,
                bottom = 24.dp,
            ),
            color = onSurfaceVariantGray400,
            style = medium14,
        )
        Box(
            modifier = Modifier.size(243.dp)
        ) {
            // The indicator's own background fills the whole circle in the track colour, so the
            // ring looks continuous under the rounded stroke caps.
            CircularProgressIndicator(
                progress = { animatedProgress.value },
                modifier = Modifier.fillMaxSize().clip(CircleShape).background(primaryVariant100),
                color = progressColor,
                strokeWidth = 22.dp,
                trackColor = primaryVariant100,
                strokeCap = StrokeCap.Round,
            )
            // Drawn after the indicator and inset by the same 22 dp as the stroke width, this
            // surface-coloured disc covers the filled centre and leaves only the ring visible.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        all = 22.dp,
                    )
                    .clip(CircleShape)
                    .background(surface)
            )
            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(Res.drawable.ic_step_goal),
                    contentDescription = "drop icon",
                    modifier = Modifier.size(36.dp),
                    contentScale = ContentScale.Crop,
                    colorFilter = ColorFilter.tint(progressColor),
                )
                // Uses the final progress rather than the animated value, so the number does not
                // count up with the ring. toInt truncates, so 7,999 of 8,000 shows 99% until the
                // goal is actually met.
                Text(
                    text = "${(progress * 100).toInt()}%",
                    style = TextStyle(
                        color = progressColor,
                        fontSize = 40.sp,
                        fontWeight = FontWeight.W800,
                    )
                )
                // Missing daily values show as "0", while the weekly figures below show nothing
                // when missing.
                val currentStepStr = statisticData?.dailyTotalSteps?.getMoneyFormat() ?: "0"
                val stepTargetStr = statisticData?.dailyStepsTarget?.getMoneyFormat() ?: "0"
                Row {
                    Text(
                        text = currentStepStr,
                        modifier = Modifier.alignByBaseline(),
                        style = TextStyle(
                            color = onSurfaceVariantUnedit600,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.W700,
                        )
                    )
                    Text(
                        text = "/$stepTargetStr",
                        modifier = Modifier.alignByBaseline(),
                        style = TextStyle(
                            color = onSurfacePlaceholder300,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.W500,
                        )
                    )
                }
                Text(
                    text = stringResource(Res.string.carbon_step_unit),
                    modifier = Modifier.padding(top = 10.dp),
                    style = TextStyle(
                        color = onSurfaceVariantGray400,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W500,
                    )
                )
            }
        }
        Row(
            modifier = Modifier.padding(top = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val distance = statisticData?.dailyDistance ?: 0.0
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(Res.drawable.ic_step_distance),
                    contentDescription = null,
                )
                Text(
                    text = distance.decimalsFormat(2) + " km",
                    style = TextStyle(
                        color = onSurfaceVariantDarkGray700,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W500,
                    )
                )
            }
            Spacer(modifier = Modifier.width(74.dp))
            val kilocalorie = statisticData?.dailyKilocalorie ?: 0.0
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(Res.drawable.ic_step_kcal),
                    contentDescription = null,
                )
                Text(
                    text = kilocalorie.decimalsFormat(2) + " kcal",
                    style = TextStyle(
                        color = onSurfaceVariantDarkGray700,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W500,
                    )
                )
            }
        }
        Row(
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth()
                .clip(listCardShape)
                .background(onSurfaceVariantDisable100)
                .padding(
                    vertical = 14.dp,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Converted to Int before formatting, so any fractional part of the average is
                // dropped rather than rounded.
                val weekAverageSteps =
                    statisticData?.weekAverageSteps?.toInt()?.getMoneyFormat() ?: ""
                Text(
                    text = weekAverageSteps,
                    style = TextStyle(
                        color = primaryVariant500,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.W600,
                    )
                )
                Text(
                    text = stringResource(Res.string.carbon_week_average_step),
                    style = TextStyle(
                        color = onSurfaceVariantGray400,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W400,
                    )
                )
            }
            Box(
                modifier = Modifier
                    .width(1.dp)
                    .height(50.dp)
                    .background(primary)
            )
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val weekTotalSteps = statisticData?.weekTotalSteps?.getMoneyFormat() ?: ""
                Text(
                    text = weekTotalSteps,
                    style = TextStyle(
                        color = primaryVariant500,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.W600,
                    )
                )
                Text(
                    text = stringResource(Res.string.carbon_week_total_step),
                    style = TextStyle(
                        color = onSurfaceVariantGray400,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W400,
                    )
                )
            }
        }
        // Both the shadow and the click handler are attached only when the goal is met. Below the
        // goal, the card is flat, grey and not clickable.
        Box(
            modifier = Modifier
                .padding(
                    top = 16.dp,
                )
                .fillMaxWidth()
                .height(80.dp)
                .ifTrue(isEnough) {
                    // Applied before clip so the offset shadow is drawn outside the clipped card
                    // shape.
                    dropShadow(
                        shape = listCardShape,
                        shadow = lotteryShadow,
                        offsetX = 4.dp,
                        offsetY = 4.dp,
                        radius = 0.dp,
                    )
                }
                .clip(listCardShape)
                .background(if (isEnough) primaryVariant500 else onSurfaceVariantDisable100)
                .ifTrue(isEnough) {
                    // Added after clip and background, so the clickable area matches the rounded
                    // card.
                    lightClick { function(CarbonActionType.UpdateReduceCarbon) }
                }
        ) {
            Text(
                text = stringResource(
                    if (isEnough) {
                        Res.string.carbon_record_today_carbon
                    } else {
                        Res.string.carbon_record_today_carbon_not_yet
                    }
                ),
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(
                        horizontal = 36.dp,
                    ),
                style = TextStyle(
                    color = onPrimary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.W600,
                )
            )
            Image(
                painter = painterResource(Res.drawable.ic_step_lottery),
                contentDescription = null,
                modifier = Modifier.align(Alignment.BottomEnd)
                    .padding(
                        horizontal = 30.dp,
                    )
                    .height(70.dp),
            )
            // A null lottery flag is treated the same as false, so the stamp appears only when it
            // is explicitly true.
            if (statisticData?.didLottery == true) {
                Image(
                    painter = painterResource(Res.drawable.ic_step_today),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterEnd)
                        .height(60.dp),
                )
            }
        }
        Text(
            text = stringResource(Res.string.carbon_lottery_info),
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            style = TextStyle(
                color = onSurfaceVariantUnedit600,
                fontSize = 16.sp,
                fontWeight = FontWeight.W400,
            )
        )
        Spacer(modifier = Modifier.height(86.dp))
    }
}
