package tw.gov.dordador.imc.newtaipay.ui.carbon

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.carbon_measure_time
import briraren.composeapp.generated.resources.carbon_reduce_kilo
import briraren.composeapp.generated.resources.carbon_kilo_per_carbon
import briraren.composeapp.generated.resources.carbon_reduce_percent
import briraren.composeapp.generated.resources.carbon_calculate_carbon
import briraren.composeapp.generated.resources.carbon_reduce_carbon_record
import briraren.composeapp.generated.resources.carbon_reduce_carbon_no_record
import briraren.composeapp.generated.resources.ic_angle_down
import briraren.composeapp.generated.resources.ic_arrow_right
import briraren.composeapp.generated.resources.ic_step_cell
import tw.gov.dordador.imc.newtaipay.model.BraneViaData
import tw.gov.dordador.imc.newtaipay.model.CarbonReductionRecord
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.theme.NTPCarbonAmber
import tw.gov.dordador.imc.newtaipay.ui.base.theme.NTPCarbonGreen
import tw.gov.dordador.imc.newtaipay.ui.base.theme.PrimaryVariant100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.PrimaryVariant500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfacePlaceholder300
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.SurfaceVariantGray
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Background
import tw.gov.dordador.imc.newtaipay.ui.base.theme.StadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.CarbonTabShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Medium14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.SemiBold14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.SemiBold16
import tw.gov.dordador.imc.newtaipay.utils.DatePattern
import tw.gov.dordador.imc.newtaipay.utils.isoToFormat
import tw.gov.dordador.imc.newtaipay.utils.decimalsFormat

/**
 * Carbon page with the latest footprint value, a ring for the total reduction and the list of
 * reduction records. The calculate button is reported through function and not handled here.
 */
@Composable
private fun CarbonPage(model: CarbonViewModel, function: (CarbonActionType) -> Unit) {

    // Keyed on Unit, so the record loads once each time the page enters composition and not on
    // every recomposition.
    LaunchedEffect(Unit) {
        model.getCarbonRecord()
    }

    // Read on every recomposition. Either value may be null until loading finishes, and every use
    // below falls back for null.
    val carbonRecord = model.carbonRecord
    val carbonData: BraneViaData? = model.carbonData

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(top = 4.dp)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A missing date falls back to a blank string, so the label still renders without a date.
        val measureTime = carbonData?.createdAt?.isoToFormat(DatePattern.SLASH_DATE).orEmpty()
        Text(
            text = stringResource(Res.string.carbon_measure_time, measureTime),
            style = Medium14,
            color = OnSurfaceVariantGray400,
            modifier = Modifier.padding(vertical = 20.dp),
        )

        // Milliseconds for the ring animation.
        val progressAnimationDuration = 1600
        var progress by remember { mutableStateOf(0.0) }
        // Both effects are keyed so they start on first composition in this order. The percentage
        // effect below runs second and overwrites this value.
        LaunchedEffect(Unit) {
            progress = 100.0
        }

        // Ring progress is the share left after the total reduction
        LaunchedEffect(carbonRecord?.totalReductionPercentage) {
            // Worked example: a total reduction of 25.0 gives 1 - 25.0 / 100 = 0.75, so three
            // quarters of the ring is filled. A null record counts as 0 % and gives a full ring.
            progress = 1 - (carbonRecord?.totalReductionPercentage ?: 0.0) / 100
        }

        Box(
            modifier = Modifier.size(248.dp),
        ) {
            // The finished listener sets progress again from the current percentage after every
            // animation. The ring therefore settles on the reduction share, whichever assignment
            // ran last. The listener reads carbonRecord as captured in the composition that
            // created it.
            val animatedProgress by animateFloatAsState(
                targetValue = progress.toFloat(),
                animationSpec = tween(durationMillis = progressAnimationDuration),
                finishedListener = { value ->
                    progress = 1 - (carbonRecord?.totalReductionPercentage ?: 0.0) / 100
                },
            )

            // The clipped background and the track share PrimaryVariant100, so the unfilled part
            // of the ring matches the backdrop.
            CircularProgressIndicator(
                progress = { animatedProgress },
                modifier = Modifier
                    .fillMaxSize()
                    .clip(CircleShape)
                    .background(
                        color = PrimaryVariant100
                    ),
                color = PrimaryVariant500,
                strokeWidth = 32.dp,
                trackColor = PrimaryVariant100,
                strokeCap = StrokeCap.Round,
            )

            // The inset of 32.dp equals the stroke width, so this Surface disc covers the inside
            // of the indicator and only the stroke stays visible. At 248.dp that leaves a 184.dp
            // disc for the text.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(32.dp)
                    .clip(CircleShape)
                    .background(
                        color = Surface
                    ),
            )


            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // A missing total shows as zero with one decimal.
                Text(
                    text = stringResource(
                        Res.string.carbon_reduce_kilo,
                        (carbonRecord?.totalReduction ?: 0.0).decimalsFormat(1)
                    ),
                    color = NTPCarbonGreen,
                    style = SemiBold16
                )

                // A footprint of zero or below counts as no measurement and shows the larger "--"
                // placeholder.
                if (carbonData != null && carbonData.carbon > 0) {
                    Text(
                        text = carbonData.carbon.decimalsFormat(1),
                        style = TextStyle(
                            color = OnSurfaceVariantDark800,
                            fontSize = 36.sp,
                            fontWeight = FontWeight.W800,
                        )
                    )
                } else {
                    Text(
                        text = "--",
                        style = TextStyle(
                            color = OnSurfaceVariantGray400,
                            fontSize = 52.sp,
                            fontWeight = FontWeight.W800,
                        )
                    )
                }

                Text(
                    text = stringResource(Res.string.carbon_kilo_per_carbon),
                    color = OnSurfaceVariantGray400,
                    style = SemiBold14
                )

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Image(
                        painter = painterResource(Res.drawable.ic_angle_down),
                        contentDescription = "drop icon",
                        modifier = Modifier
                            .width(16.dp)
                            .height(24.dp),
                        contentScale = ContentScale.Crop,
                        colorFilter = ColorFilter.tint(
                            color = NTPCarbonGreen,
                        ),
                    )

                    // The percentage uses two decimals, while kilogram values use one.
                    Text(
                        text = stringResource(
                            Res.string.carbon_reduce_percent,
                            (carbonRecord?.totalReductionPercentage ?: 0.0).decimalsFormat(2)
                        ),
                        style = TextStyle(
                            color = OnSurfaceVariantDark800,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W400,
                        )
                    )
                }

            }


        }


        // Modifier order matters here. The first padding is outer margin outside the clip and the
        // click area. The last padding sits inside the amber stadium and is part of the tap
        // target.
        Row(
            modifier = Modifier
                .padding(24.dp)
                .clip(StadiumShape)
                .background(color = NTPCarbonAmber)
                .lightClick {
                    function.invoke(CarbonActionType.CalculateCarbon)
                }
                .padding(
                    horizontal = 6.dp,
                    vertical = 5.dp
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {

            Text(
                text = stringResource(Res.string.carbon_calculate_carbon),
                style = Normal14,
                color = OnPrimary,
                modifier = Modifier
                    .padding(start = 6.dp)
            )

            Image(
                painter = painterResource(Res.drawable.ic_arrow_right),
                colorFilter = ColorFilter.tint(OnPrimary),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
        }

        Text(
            text = stringResource(Res.string.carbon_reduce_carbon_record),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = 16.dp
                ),
            style = TextStyle(
                color = OnSurfaceVariantUnedit600,
                fontSize = 16.sp,
                fontWeight = FontWeight.W600,
            )
        )

        // A null record or null list is treated as empty and shows the placeholder message.
        val records: List<CarbonReductionRecord> = carbonRecord?.records.orEmpty()
        if (records.isEmpty()) {
            Text(
                text = stringResource(Res.string.carbon_reduce_carbon_no_record),
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(CarbonTabShape)
                    .background(SurfaceVariantGray)
                    .padding(24.dp),
                style = TextStyle(
                    color = OnSurfacePlaceholder300,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W400,
                    textAlign = TextAlign.Center,
                )
            )
        } else {
            Column(
                verticalArrangement = Arrangement.spacedBy(11.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Records are laid out eagerly with forEach because the parent Column scrolls
                // vertically. A lazy list nested in an unbounded vertical scroll throws at measure
                // time.
                records.forEach { record ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(CarbonTabShape)
                            .background(color = Background)
                            .padding(
                                horizontal = 20.dp,
                                vertical = 10.dp
                            ),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        Image(
                            painter = painterResource(Res.drawable.ic_step_cell),
                            contentDescription = null,
                            modifier = Modifier,
                        )

                        /**
                         * The weight makes this column take the spare width, which pushes the
                         * percentage text to the row end.
                         */
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(5.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = stringResource(
                                    Res.string.carbon_reduce_kilo,
                                    record.reductionValue.decimalsFormat(1)
                                ),
                                style = TextStyle(
                                    color = NTPCarbonGreen,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.W600,
                                )
                            )

                            Text(
                                text = record.updatedAt
                                    .isoToFormat(DatePattern.SLASH_DATE),
                                style = TextStyle(
                                    color = OnSurfaceVariantGray400,
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.W500,
                                )
                            )
                        }

                        Text(
                            text = stringResource(
                                Res.string.carbon_reduce_percent,
                                record.reductionPercentage.decimalsFormat(2)
                            ),
                            style = TextStyle(
                                color = OnSurfaceVariantDarkGray700,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.W400,
                            )
                        )


                    }
                }
            }
        }

        // Extra scroll room after the last item.
        Spacer(modifier = Modifier.height(86.dp))

    }
}
