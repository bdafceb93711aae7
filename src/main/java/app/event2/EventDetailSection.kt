/*
 * Renders three read-only parts of an event's EventDetailData: the location and address lines, the
 * app content text, and the agency name beside a fixed image. Each composable reads only its
 * detail argument and keeps no state of its own, so the caller decides when they recompose.
 */
package app.event2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.painterResource
import tw.gov.dordador.imc.newtaipay.model.EventDetailData

/**
 * 事件詳情區塊描述
 */
@Composable
fun EventDetailSection(detail: EventDetailData) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
        // Location and address go through textOrPlaceholder with EmptyPlaceholder.TWO_DASH instead
        // of showing the raw field.
        Text(text = textOrPlaceholder(detail.location, EmptyPlaceholder.TWO_DASH), style = TextStyles.locationTitle, color = Color2.detailText, modifier = Modifier.fillMaxWidth())
        Text(text = textOrPlaceholder(detail.address, EmptyPlaceholder.TWO_DASH), style = TextStyles.body, color = Color2.detailText, modifier = Modifier.fillMaxWidth())
    }
}

/**
 * 活動內容說明
 */
@Composable
fun EventRuleSection(detail: EventDetailData) {
    // A null appContent becomes an empty Text, with no dash placeholder as the location lines
    // have.
    Text(text = detail.appContent ?: "", style = TextStyles.body, color = Color2.contentText, letterSpacing = 0.4.sp, modifier = Modifier.fillMaxWidth())
}

/**
 * 主辦單位
 */
@Composable
fun EventPromoterSection(detail: EventDetailData) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        // A null contentDescription marks the image as decorative for accessibility services, and
        // Fit keeps its aspect ratio within the 80dp square.
        Image(painter = painterResource(Res.drawable.recruit_taiter), contentDescription = null, modifier = Modifier.size(80.dp), contentScale = ContentScale.Fit)
        // The agency name is shown as is, with no placeholder fallback.
        Text(text = detail.agencyName, style = TextStyles.agencyName, color = Color2.contentText, modifier = Modifier.fillMaxWidth())
    }
}
