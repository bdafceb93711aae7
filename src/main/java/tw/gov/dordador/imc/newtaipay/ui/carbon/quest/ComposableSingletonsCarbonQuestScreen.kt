/*
 * Holds reusable composable lambdas for the questionnaire result text and a preview of the
 * questionnaire screen. Both bubbles share the bubble shape, background and inner padding. They
 * differ in string resource, text style and explicit colour and alignment, and the subtitle also
 * has an extra top gap. The preview passes a freshly built view model to the screen.
 */
package tw.gov.dordador.imc.newtaipay.ui.carbon.quest

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.carbon_quest_result_content
import briraren.composeapp.generated.resources.carbon_quest_result_subtitle
import org.jetbrains.compose.resources.stringResource
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.SecondaryVariant100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.CarbonBubbleShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.SemiBold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Normal18

/**
 * The top padding comes before clip, so the 40dp gap sits outside the coloured bubble, while the
 * later padding insets the text inside it.
 */
internal val resultSubtitleBubble = @Composable {
    Text(
        text = stringResource(Res.string.carbon_quest_result_subtitle),
        modifier = Modifier
            .padding(top = 40.dp)
            .clip(CarbonBubbleShape)
            .background(SecondaryVariant100)
            .padding(horizontal = 22.dp, vertical = 16.dp),
        color = OnSurfaceVariantDark800,
        textAlign = TextAlign.Center,
        style = SemiBold18,
    )
}

/**
 * No colour or alignment is set here, so Text uses its own defaults instead of the subtitle's
 * values.
 */
internal val resultContentBubble = @Composable {
    Text(
        text = stringResource(Res.string.carbon_quest_result_content),
        modifier = Modifier
            .clip(CarbonBubbleShape)
            .background(SecondaryVariant100)
            .padding(horizontal = 22.dp, vertical = 16.dp),
        style = Normal18,
    )
}

/**
 * The view model starts with an empty question list and null carbon data.
 */
internal val carbonQuestScreenPreview = @Composable {
    CarbonQuestScreen(CarbonQuestViewModel())
}
