package tw.gov.dordador.imc.newtaipay.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.deco_home_divider
import briraren.composeapp.generated.resources.home_big_btn_event
import briraren.composeapp.generated.resources.home_big_btn_fee
import briraren.composeapp.generated.resources.home_big_btn_mail
import briraren.composeapp.generated.resources.home_fee
import briraren.composeapp.generated.resources.ic_next
import briraren.composeapp.generated.resources.kv_mailbox
import briraren.composeapp.generated.resources.kv_prize
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.theme.btnItemShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant200
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.utils.btnShadow

// Column of the three large home buttons (event, mail and fee) followed by a divider.
@Composable
private fun HomeBigBtnColumn(
    onAction: (HomeActionType) -> Unit,
) {
    // In each button the modifier order matters. btnShadow comes before clip, so whatever it draws
    // is not cut to the shape. background comes after clip, so it takes the rounded shape.
    // darkClick also follows clip, so press feedback stays inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 28.dp)
            .padding(top = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // 活動/信箱
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // 活動
            Column(
                modifier = Modifier
                    .weight(1f)
                    .btnShadow(btnItemShape)
                    .clip(btnItemShape)
                    .background(surface)
                    .darkClick { onAction(HomeActionType.Event) },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                // Width over height is fixed at 1.7906977, and Crop fills that box, cutting off
                // any overflow. On a 360dp screen, 28dp of padding per side leaves 304dp. Minus
                // the 12dp gap, each button is 146dp wide, so the image is about 81.5dp tall.
                Image(
                    painter = painterResource(Res.drawable.kv_prize),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.7906977f),
                    contentScale = ContentScale.Crop
                )
                // The label gets the full button width so it centres and wraps within it. With
                // Alignment.Top, a label that wraps leaves the two buttons at different heights.
                Text(
                    text = stringResource(Res.string.home_big_btn_event),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(all = 12.dp),
                    color = onSurfaceVariantDarkGray700,
                    style = semiBold18,
                    textAlign = TextAlign.Center,
                )
            }
            // 信箱
            Column(
                modifier = Modifier
                    .weight(1f)
                    .btnShadow(btnItemShape)
                    .clip(btnItemShape)
                    .background(surface)
                    .darkClick { onAction(HomeActionType.Mail) },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                // Keep the same ratio as the event image so both equal-width buttons show images
                // of the same height.
                Image(
                    painter = painterResource(Res.drawable.kv_mailbox),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.7906977f),
                    contentScale = ContentScale.Crop
                )
                Text(
                    text = stringResource(Res.string.home_big_btn_mail),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(all = 12.dp),
                    color = onSurfaceVariantDarkGray700,
                    style = semiBold18,
                    textAlign = TextAlign.Center,
                )
            }
        }

        // 繳費
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .btnShadow(btnItemShape)
                .clip(btnItemShape)
                .background(primary)
                .darkClick { onAction(HomeActionType.Fee) }
                .padding(horizontal = 18.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(18.dp),
            verticalAlignment = Alignment.CenterVertically

        ) {
            // Images here are decorative, so contentDescription is null and the text is the label.
            // In the fee row, the padding follows darkClick, so it is part of the clickable area.
            Image(
                painter = painterResource(Res.drawable.home_fee),
                contentDescription = null,
                modifier = Modifier.size(54.dp),
                contentScale = ContentScale.Fit
            )
            // weight(1f) takes the space left after the fixed 54dp and 24dp icons, which keeps the
            // arrow at the end.
            Text(
                text = stringResource(Res.string.home_big_btn_fee),
                modifier = Modifier.weight(1f),
                color = surface,
                style = semiBold18,
            )
            // The tint recolours the arrow whatever colours its drawable uses.
            Image(
                painter = painterResource(Res.drawable.ic_next),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(primaryVariant200),
            )
        }

        // Divider
        Image(
            painter = painterResource(Res.drawable.deco_home_divider),
            contentDescription = null,
            contentScale = ContentScale.Fit
        )
    }
}
