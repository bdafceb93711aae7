package tw.gov.dordador.imc.newtaipay.ui.base.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_call_gov_subtitle
import briraren.composeapp.generated.resources.alert_call_gov_title
import briraren.composeapp.generated.resources.ic_close
import briraren.composeapp.generated.resources.ic_webphone
import briraren.composeapp.generated.resources.image_close
import briraren.composeapp.generated.resources.phone_call
import briraren.composeapp.generated.resources.web_call
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.dialogShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantMessage500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface

// Dialog offering a phone call or a web call, with an image, title,
// subtitle and a close control, shown inside the shared base dialog.
@Composable
fun CallDialogView(
    onCancelClick: () -> Unit = {},
    onPhoneClick: () -> Unit = {},
    onWebClick: () -> Unit = {},
) {
    // An empty dismiss handler is passed, so the dialog closes only when the caller reacts to
    // onCancelClick, onPhoneClick or onWebClick.
    BaseDialog(onDismissRequest = {}) {
        // Padding comes before clip, so the 24dp side margin stays outside the shape. Clip comes
        // before background, so the surface colour follows dialogShape's corners.
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 0.dp)
                .wrapContentHeight()
                .clip(dialogShape).background(surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Box lets the close icon overlap the centred content instead of taking up space in
            // the column.
            Box(modifier = Modifier.fillMaxWidth()) {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Decorative image, so it has no content description for accessibility.
                    Image(
                        painter = painterResource(Res.drawable.ic_webphone),
                        contentDescription = null,
                        modifier = Modifier.size(92.dp),
                    )
                    Text(
                        text = stringResource(Res.string.alert_call_gov_title),
                        modifier = Modifier.padding(top = 20.dp).fillMaxWidth(),
                        color = onSurfaceVariantDarkGray700,
                        style = semiBold18,
                        textAlign = TextAlign.Center,
                    )
                    Text(
                        text = stringResource(Res.string.alert_call_gov_subtitle),
                        modifier = Modifier.padding(top = 12.dp).fillMaxWidth(),
                        color = onSurfaceVariantMessage500,
                        style = normal14,
                        textAlign = TextAlign.Center,
                    )
                }
                // Drawn after the text column, so it sits on top at the top-end corner. darkClick
                // comes before padding, so the 16dp padding is part of the tap area: 20 + 16 + 16
                // = 52dp square.
                Image(
                    painter = painterResource(Res.drawable.ic_close),
                    contentDescription = stringResource(Res.string.image_close),
                    modifier = Modifier.align(Alignment.TopEnd)
                        .darkClick(onClick = { onCancelClick() })
                        .padding(16.dp)
                        .size(20.dp),
                )
            }
            // This Box stacks the shadow strip over the top of the button row, because later
            // children draw above earlier ones.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
            ) {
                // Intrinsic min height sizes the row to its taller text, which gives the web
                // button's fillMaxHeight a bounded height to fill.
                Row(
                    modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Weights split the row 1.1 : 2, so phone gets about 35% and web about 65%.
                    // For a 300dp row that is about 106dp and 194dp.
                    Box(modifier = Modifier.weight(1.1f).darkClick(onClick = { onPhoneClick() })) {
                        Text(
                            text = stringResource(Res.string.phone_call),
                            modifier = Modifier.align(Alignment.Center).padding(
                                horizontal = 16.dp,
                                vertical = 12.dp,
                            ),
                            color = onSurfaceVariantUnedit600,
                            style = medium16,
                            textAlign = TextAlign.Center,
                        )
                    }

                    // fillMaxHeight makes the primary background cover the full row height even
                    // when the phone label wraps to more lines.
                    Box(
                        modifier = Modifier.weight(2f).fillMaxHeight().background(primary)
                            .darkClick(onClick = { onWebClick() }),
                    ) {
                        Text(
                            text = stringResource(Res.string.web_call),
                            modifier = Modifier.align(Alignment.Center).padding(
                                horizontal = 16.dp,
                                vertical = 12.dp,
                            ),
                            color = surface,
                            style = bold16,
                            textAlign = TextAlign.Center,
                        )
                    }
                }

                // Shadow strip over the top of the button row
                Box(
                    modifier = Modifier.alpha(0.1f)
                        .background(
                            brush = Brush.verticalGradient(
                                colors = listOf(
                                    Color(0x66000000),
                                    Color(0x00666666),
                                ),
                            ),
                        ).fillMaxWidth().height(11.dp),
                )
            }
        }
    }
}
