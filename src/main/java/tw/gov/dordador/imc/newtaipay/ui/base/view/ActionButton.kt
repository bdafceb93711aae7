/*
 * Draws a full-width, stadium-shaped text label that acts as a button, with its background and
 * text colors chosen by the enabled flag. A click handler is attached only while enabled, using
 * either the light or the dark click modifier.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.ifTrue
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDisable100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape

@Composable
fun ActionButton(
    title: String,
    modifier: Modifier = Modifier,
    isEnable: Boolean = true,
    enabledTextColor: Color = onPrimary,
    disabledTextColor: Color = onSurfaceVariantGray400,
    enabledBgColor: Color = primary,
    disabledBgColor: Color = onSurfaceVariantDisable100,
    isLightClick: Boolean = true,
    onClick: () -> Unit = {}
) {
    // The modifier order matters: clip comes before background, so the fill takes the stadium
    // shape.
    Text(
        text = title,
        modifier = modifier
            .fillMaxWidth()
            .clip(stadiumShape)
            .background(
                color = if (isEnable) {
                    enabledBgColor
                } else {
                    disabledBgColor
                }
            )
            .ifTrue(isEnable) {
                // By default isLightClick is true, which selects lightClick.
                if (isLightClick) {
                    lightClick(onClick)
                } else {
                    darkClick(onClick)
                }
            }
            .padding(13.dp),
        color = if (isEnable) {
            enabledTextColor
        } else {
            disabledTextColor
        },
        textAlign = TextAlign.Center,
        style = bold18
    )
}
