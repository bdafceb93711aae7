/*
 * Supplies two composable lambdas, held as object properties, for the event quest screen. The
 * first draws a wrong-answer title as centered text on a surface-coloured card shaped by
 * dialogShape. The second is a preview: it decodes an inline JSON event sample into
 * EventDetailData and renders EventQuestScreen as a survey with that sample's questions. The
 * preview draws nothing when decoding yields null.
 */
package tw.gov.dordador.imc.newtaipay.ui.event.quest

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_answer_wrong_title

import org.jetbrains.compose.resources.stringResource

import tw.gov.dordador.imc.newtaipay.model.EventDetailData
import tw.gov.dordador.imc.newtaipay.ui.base.theme.dialogShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.event.EventType
import tw.gov.dordador.imc.newtaipay.utils.decodeFromStringOrNull

@Suppress("PrivatePropertyName", "ktlint:standard:function-naming")
object ComposableSingletonsEventQuestScreenKt {
    /**
     * Modifier order matters here. The 42dp horizontal padding comes before clip and background,
     * so that margin stays uncoloured. Clip then bounds the surface fill to dialogShape. The last
     * 20dp padding insets the text inside the coloured card. Placing background before clip would
     * paint the card without the dialog shape's outline.
     */
    internal val answerWrongTitle: @Composable () -> Unit =
        {
            Text(
                text = stringResource(Res.string.alert_answer_wrong_title),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 42.dp)
                        .clip(shape = dialogShape)
                        .background(color = surface)
                        .padding(20.dp),
                color = onSurfaceVariantDarkGray700,
                textAlign = TextAlign.Center,
                style = medium16,
            )
        }
    internal val eventQuestScreenPreview: @Composable () -> Unit =
        {
            val previewData =
                """
                {"id":22,"type":2,"name":"「2022府中搞什麼鬼」消費者問卷調查表","img":"https://files.example/newtaipay/minucipalities/680f181f290cf.png","text":"","agency_name":"新北市政府民政局","event_start":"2025-04-27T16:00:00.000000Z","event_end":"2025-12-31T15:59:00.000000Z","prize_type":"point","points":10,"coupon_num":0,"prize_is_finished":true,"is_done":false,"is_received":false,"location":null,"address":null,"app_content":"親愛的女士、先生　您好：\r\n由新北市政府經濟發展局主辦的「2022府中搞什麼鬼」活動，為了解您對本次活動的想法及建議，請您協助填寫以下問卷內容。\r\n您的寶貴意見，將成為我們日後規劃與辦理活動的重要參考。\r\n謝謝您的協助！\r\n新北市政府　敬上","content":"<p>親愛的女士、先生　您好：<br>由新北市政府經濟發展局主辦的「2022府中搞什麼鬼」活動，為了解您對本次活動的想法及建議，請您協助填寫以下問卷內容。<br>您的寶貴意見，將成為我們日後規劃與辦理活動的重要參考。<br>謝謝您的協助！<br>新北市政府　敬上</p>","tags":["節慶"],"prize_total":1,"prize_count":1,"prize_process":100,"question_count":9,"answer_limit":1,"opens":[
                            {"id":93,"municipality_id":22,"name":"整體活動滿意度","type":0,"tips":null,"options":[{"id":64,"municipality_question_id":93,"name":"非常滿意","is_answer":false},{"id":65,"municipality_question_id":93,"name":"滿意","is_answer":false},{"id":66,"municipality_question_id":93,"name":"普通","is_answer":false},{"id":67,"municipality_question_id":93,"name":"不滿意","is_answer":false},{"id":68,"municipality_question_id":93,"name":"非常不滿意","is_answer":false}]},
                            {"id":94,"municipality_id":22,"name":"請問您對於本次「2022府中搞什麼鬼」系列活動是否有相關建議回饋?","type":1,"tips":null,"options":[]}
                            ]}
                """.trimIndent()
            val item: EventDetailData? = previewData.decodeFromStringOrNull<EventDetailData>()

            if (item != null) {
                // The type is fixed to SURVEY rather than read from the sample's type field. opens
                // is forced non-null, so a sample without an opens array would throw here instead
                // of being skipped. The view model is constructed directly, not remembered, so
                // each recomposition builds a new one.
                EventQuestScreen(
                    id = item.id,
                    type = EventType.SURVEY,
                    questionList = item.opens!!,
                    viewModel = EventQuestViewModel(),
                )
            }
        }
}
