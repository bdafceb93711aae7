/*
 * Holds two composable lambdas as object-level values, so each is created once and then reused.
 * The first draws a fixed-width success card: an icon above a centred title and subtitle, read
 * from string resources and styled with the theme's surface colour and toast shape. The second
 * renders EventSerialScreen backed by an EventSerialViewModel that it constructs each time it
 * runs.
 */
package tw.gov.dordador.imc.newtaipay.ui.event.serial

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_event_serial_success_subtitle
import briraren.composeapp.generated.resources.alert_event_serial_success_title
import briraren.composeapp.generated.resources.ic_success
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold22
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.toastShape

object ComposableSingletonsEventSerialScreenKt {
    /**
     * Takes no parameters, so the icon and texts are fixed. Modifier order matters here: clip
     * comes before background so the fill takes the toast shape, and padding comes after
     * background so the 26dp inset stays inside the coloured area.
     */
    internal val eventSerialSuccessContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .width(202.dp)
                .clip(toastShape)
                .background(surface)
                .padding(26.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription marks the icon as decorative for accessibility, so the
            // title text has to carry the meaning.
            Image(
                painter = painterResource(Res.drawable.ic_success),
                contentDescription = null,
                modifier = Modifier.size(72.dp)
            )
            // fillMaxWidth spans the inner width, which is 202dp minus 2 × 26dp of padding, or
            // 150dp. That lets TextAlign.Center centre wrapped lines within the card.
            Text(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                text = stringResource(Res.string.alert_event_serial_success_title),
                color = onSurfaceVariantDark800,
                textAlign = TextAlign.Center,
                style = semiBold22
            )
            // The subtitle sits 4dp under the title and uses a lighter gray tone and the normal16
            // style, so it reads as secondary.
            Text(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth(),
                text = stringResource(Res.string.alert_event_serial_success_subtitle),
                color = onSurfaceVariantDarkGray700,
                textAlign = TextAlign.Center,
                style = normal16
            )
        }
    }

    /**
     * The view model is not remembered, so each run of this lambda builds a new one.
     */
    internal val eventSerialPreviewContent: @Composable () -> Unit = {
        EventSerialScreen(EventSerialViewModel())
    }
}
