/*
 * Wraps content in a MaterialTheme built from a fixed light color scheme and the shared
 * typography, so dark mode is not applied.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

private val LightColors = lightColorScheme(
    primary = primary,
    onPrimary = onPrimary,
    secondary = secondary,
    onSecondary = onPrimary,
    error = error
)

@Composable
fun NewTaipeiTheme(content: @Composable() () -> Unit) {
    MaterialTheme(
        colorScheme = LightColors,
        typography = typography,
        content = content
    )
}
