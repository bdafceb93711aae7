package tw.gov.dordador.imc.newtaipay.ui.carbon

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.carbon_lottery_get
import briraren.composeapp.generated.resources.carbon_lottery_get_unit
import briraren.composeapp.generated.resources.carbon_lottery_win
import briraren.composeapp.generated.resources.carbon_lottery_win_content
import briraren.composeapp.generated.resources.carbon_no_step_today
import briraren.composeapp.generated.resources.finish
import briraren.composeapp.generated.resources.lottery_win
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import tw.gov.dordador.imc.newtaipay.model.Lottery
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.theme.baseMediumTextStyle
import tw.gov.dordador.imc.newtaipay.ui.base.theme.dialogShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.error
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.DatePattern
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.moneyFormat
import tw.gov.dordador.imc.newtaipay.utils.now
import tw.gov.dordador.imc.newtaipay.utils.openBrowser

@Composable
private fun LotteryWinContent(
    lottery: Lottery,
    dismiss: () -> Unit,
    function: () -> Unit,
) {
    // The first padding comes before clip and background, so it acts as a 24dp side margin outside
    // the rounded card. The last padding insets the content inside the card.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 0.dp)
                .wrapContentHeight()
                .clip(dialogShape)
                .background(color = surface)
                .padding(vertical = 24.dp, horizontal = 44.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(Res.string.carbon_lottery_win),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
            color = onSurfaceVariantDark800,
            style = medium16,
            textAlign = TextAlign.Center,
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(Res.string.carbon_lottery_get),
                color = onSurfaceVariantDark800,
                style = medium16,
                textAlign = TextAlign.Center,
            )
            // The won quantity sits between the prefix and unit strings in a larger 40sp style.
            Text(
                text = lottery.quantity.moneyFormat,
                modifier = Modifier.padding(horizontal = 8.dp),
                color = error,
                style = baseMediumTextStyle.copy(fontSize = 40.sp, lineHeight = 56.sp),
                textAlign = TextAlign.Center,
            )
            Text(
                text = stringResource(Res.string.carbon_lottery_get_unit),
                color = onSurfaceVariantDark800,
                style = medium16,
                textAlign = TextAlign.Center,
            )
        }

        Image(
            painter = painterResource(Res.drawable.lottery_win),
            modifier =
                Modifier
                    .padding(start = 0.dp, end = 0.dp, top = 24.dp, bottom = 40.dp)
                    .width(220.dp)
                    .height(182.dp),
            contentDescription = null,
        )

        Text(
            text = stringResource(Res.string.carbon_lottery_win_content),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
            color = onSurfaceVariantGray400,
            style = normal14,
            textAlign = TextAlign.Center,
        )

        // This Text acts as the button. Clip comes before background so the fill follows
        // stadiumShape. Padding comes after lightClick, so the click area includes the 5dp inset.
        Text(
            text = stringResource(Res.string.finish),
            modifier =
                Modifier
                    .width(204.dp)
                    .clip(stadiumShape)
                    .background(color = primary)
                    .lightClick {
                        // The dialog is dismissed before function runs.
                        dismiss()
                        function()
                    }
                    .padding(5.dp),
            color = onPrimary,
            style = medium16,
            textAlign = TextAlign.Center,
        )
    }
}

// Only a step record dated today may update the carbon reduction.
private fun checkStepToday(
    model: CarbonViewModel,
    showAlert: (StringResource, () -> Unit) -> Unit,
    showStepReadPermission: (() -> Unit) -> Unit,
    function: () -> Unit,
) {
    model.stepsList.let {
        if (it.isNotEmpty()) {
            // Only the first record is checked, so the list must put today's entry first. The
            // match is an exact string comparison, so stored dates must use the SLASH_DATE
            // pattern.
            if (it.first().date == LocalDateTime.now().format(DatePattern.SLASH_DATE)) {
                model.updateCarbonReduction(it.first())
            } else {
                // function is handed to the alert as its callback, not called here.
                showAlert(Res.string.carbon_no_step_today) { function() }
            }
        } else {
            // An empty step list is taken to mean step reading is not permitted, so the permission
            // prompt is shown instead of an alert.
            showStepReadPermission { function() }
        }
    }
}

private fun handleCarbonAction(
    controller: NavHostController,
    model: CarbonViewModel,
    scope: CoroutineScope,
    dialog: CustomDialog,
    function: () -> Unit,
    action: CarbonActionType,
) {
    when (action) {
        CarbonActionType.Info -> {
            openBrowser(PreferenceManager.carbonUrl)
        }

        CarbonActionType.CalculateCarbon -> {
            controller.navigate(RootRoute.CarbonQuest)
        }

        CarbonActionType.UpdateReduceCarbon -> {
            // With carbonPerStep 0.05 and dailyTotalSteps 8000, the reduction is 0.05 × 8000 /
            // 1000 = 0.4. A null factor counts as 0, so the result is 0.0. When statisticData is
            // null, nothing happens.
            model.statisticData?.let { statisticData ->
                // Reduction for today's steps
                val re = (statisticData.carbonPerStep ?: 0.0) * (statisticData.dailyTotalSteps ?: 0) / 1000
                // applyCarbonReduction runs in scope, so this handler returns before the reduction
                // is applied.
                scope.launch {
                    applyCarbonReduction(dialog, statisticData, re, function)
                }
            }
        }
    }
}
