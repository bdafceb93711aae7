package tw.gov.dordador.imc.newtaipay.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.gov.dordador.imc.newtaipay.model.NewsInfo
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal10
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal12
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outline
import tw.gov.dordador.imc.newtaipay.utils.DatePattern
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.isoToFormat

// Forwards a tap on a news entry as a news action carrying the entry's id.
private fun newsClick(onAction: (HomeActionType) -> Unit, info: NewsInfo) {
    onAction(HomeActionType.News(info.id))
}

@Composable
private fun NewsCell(showBorder: Boolean, info: NewsInfo, onClick: () -> Unit) {
    // Clipping before darkClick keeps its press effect inside the cell's rectangle, and padding
    // comes after the click so the 24dp side margins are still tappable.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RectangleShape)
            .darkClick(onClick)
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The divider sits inside the padded column, so it is inset 24dp on each side, and
        // spacedBy adds 8dp below it.
        if (showBorder) {
            HorizontalDivider(
                thickness = 1.dp,
                color = outline
            )
        }

        // The 40dp minimum height keeps short one-line entries the same height as others.
        Row(
            modifier = Modifier
                .defaultMinSize(minHeight = 40.dp)
                .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(3.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null publishStart gives empty strings for both date lines, so the title column
                // stays in place instead of shifting left.
                Text(
                    text = info.publishStart?.isoToFormat(DatePattern.YEAR) ?: "",
                    color = onSurfaceVariantDarkGray700,
                    letterSpacing = 1.6.sp,
                    textAlign = TextAlign.Center,
                    style = normal10
                )

                Text(
                    text = info.publishStart?.isoToFormat(DatePattern.SLASH_MONTH_DAY) ?: "",
                    color = onSurfaceVariantGray400,
                    letterSpacing = 1.6.sp,
                    textAlign = TextAlign.Center,
                    style = normal12
                )
            }

            // fillMaxWidth takes whatever width the date column leaves, and long titles end with
            // an ellipsis after two lines.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = info.title,
                color = onSurfaceVariantDarkGray700,
                letterSpacing = 1.4.sp,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = normal14
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun HomePreview() {
    PreviewWrapper {
        HomeScreen()
    }
}
