package tw.gov.dordador.imc.newtaipay.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.rememberHazeState
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.coin_unit
import briraren.composeapp.generated.resources.deco_home_bg
import briraren.composeapp.generated.resources.home_ntp
import briraren.composeapp.generated.resources.home_ntp_bg
import briraren.composeapp.generated.resources.home_qr
import briraren.composeapp.generated.resources.home_scan
import briraren.composeapp.generated.resources.ic_coin
import briraren.composeapp.generated.resources.ic_qr
import briraren.composeapp.generated.resources.ic_scan
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.dropShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.NTPBlue
import tw.gov.dordador.imc.newtaipay.ui.base.theme.NTPGreen
import tw.gov.dordador.imc.newtaipay.ui.base.theme.background
import tw.gov.dordador.imc.newtaipay.ui.base.theme.btnShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold12
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold20
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold24
import tw.gov.dordador.imc.newtaipay.ui.base.theme.listCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.recordCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.utils.getMoneyFormat
import tw.gov.dordador.imc.newtaipay.utils.orDash

@Composable
private fun HomeNewCoinColumn(
    model: HomeViewModel,
    onClick: (HomeActionType) -> Unit
) {
    val hazeState = rememberHazeState(blurEnabled = true)

    // The Min intrinsic height makes the outer Box as tall as the card. The backdrop Box uses
    // fillMaxSize, so it spans exactly the card's height instead of an unbounded one.
    Box(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
        // This backdrop is the haze source that the card below blurs. It is declared first so it
        // draws underneath. The card is a sibling rather than a child because it must sample the
        // backdrop from outside it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .hazeSource(hazeState)
                .background(background)
        ) {
            // The fixed 90dp height with Crop fills the width without distortion and trims the
            // image vertically around its centre.
            Image(
                painter = painterResource(Res.drawable.deco_home_bg),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .padding(top = 4.dp)
                    .height(90.dp),
                contentScale = ContentScale.Crop
            )
        }

        // Modifier order matters here. The shadow comes before clip so it is not cut off. Clip
        // comes before hazeEffect so the blur stays inside listCardShape. The 0xCC white is about
        // 80% opaque, so the blurred backdrop still shows through.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .dropShadow(
                    shape = listCardShape,
                    color = Color(0x2E75829F),
                    blur = 8.dp,
                    offsetY = 4.dp,
                    offsetX = 0.dp
                )
                .clip(listCardShape)
                .hazeEffect(
                    hazeState,
                    HazeStyle(
                        tint = null,
                        blurRadius = 14.dp
                    )
                )
                .background(Color(0xCCFFFFFF))
        ) {
            // matchParentSize sizes this image to the card without affecting the card's measured
            // size. The Column decides the card's height.
            Image(
                painter = painterResource(Res.drawable.home_ntp_bg),
                contentDescription = null,
                modifier = Modifier
                    .matchParentSize()
                    .alpha(0.5f),
                contentScale = ContentScale.Crop
            )

            // Children of a Box stack in declaration order. This title draws over the faded image,
            // and the Column declared after it draws on top of both.
            Text(
                text = stringResource(Res.string.home_ntp),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                color = surface,
                style = bold20.copy(
                    shadow = Shadow(
                        color = Color(0xB8003D4F),
                        offset = Offset(0f, 4f),
                        blurRadius = 23f
                    )
                )
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 12.dp,
                        bottom = 16.dp
                    ),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Keying remember on onClick keeps the same lambda instance across recompositions.
                // darkClick then sees an unchanged argument until the callback itself changes.
                val onCoinClick = remember(onClick) { { onClick(HomeActionType.Coin) } }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .darkClick(onCoinClick),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(Res.drawable.ic_coin),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .dropShadow(
                                shape = CircleShape,
                                color = Color(0x96306F80),
                                blur = 4.dp,
                                offsetY = 2.dp,
                                offsetX = 0.dp,
                            ),
                        contentScale = ContentScale.Fit,
                    )

                    // If pointData or points is null, the chain yields null and orDash() supplies
                    // the text. The amount is only formatted when present.
                    val amountStr = model.pointData?.points?.let {
                        getMoneyFormat(it.amount)
                    }.orDash()

                    // A weight with fill = false lets a long amount shrink instead of pushing the
                    // unit out of the row. It does not stretch a short amount, so the unit stays
                    // right after the number.
                    Text(
                        text = amountStr,
                        modifier = Modifier
                            .weight(1f, fill = false)
                            .padding(start = 7.dp, end = 5.dp)
                            .alignByBaseline(),
                        color = onSurfaceVariantDarkGray700,
                        style = bold24
                    )

                    // Both texts align by baseline, so the 24 and 12 styles sit on one line
                    // instead of being centred against each other.
                    Text(
                        text = stringResource(Res.string.coin_unit),
                        modifier = Modifier.alignByBaseline(),
                        color = onSurfaceVariantDarkGray700,
                        style = bold12
                    )
                }

                // The Min intrinsic height together with fillMaxHeight on both buttons gives them
                // the taller one's height, for example when one label wraps. The two weight(1f)
                // values split the width left after the 10dp gap equally.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val onQrClick = remember(onClick) { { onClick(HomeActionType.QrCode) } }
                    val onScanClick = remember(onClick) { { onClick(HomeActionType.Scan) } }
                    // darkClick sits after clip and background, so anything it draws is confined
                    // to recordCardShape. It sits before padding, so the padded area is clickable
                    // too. The Scan button below uses the same order.
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .dropShadow(
                                shape = recordCardShape,
                                color = btnShadow,
                                blur = 22.dp,
                                offsetY = 4.dp,
                                offsetX = 0.dp
                            )
                            .clip(recordCardShape)
                            .background(surface)
                            .darkClick(onQrClick)
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(Res.drawable.ic_qr),
                            contentDescription = null,
                            modifier = Modifier.size(26.dp),
                            contentScale = ContentScale.Fit,
                            colorFilter = ColorFilter.tint(NTPBlue)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = stringResource(Res.string.home_qr),
                            color = onSurfaceVariantDarkGray700,
                            style = semiBold16
                        )
                    }

                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .dropShadow(
                                shape = recordCardShape,
                                color = btnShadow,
                                blur = 22.dp,
                                offsetY = 4.dp,
                                offsetX = 0.dp
                            )
                            .clip(recordCardShape)
                            .background(surface)
                            .darkClick(onScanClick)
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(Res.drawable.ic_scan),
                            contentDescription = null,
                            modifier = Modifier.size(26.dp),
                            contentScale = ContentScale.Fit,
                            colorFilter = ColorFilter.tint(NTPGreen)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = stringResource(Res.string.home_scan),
                            color = onSurfaceVariantDarkGray700,
                            style = semiBold16
                        )
                    }
                }
            }
        }
    }
}
