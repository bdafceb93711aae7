/*
 * Holds the preference setting screen's composable lambdas as single shared values, so each is
 * built once rather than on every use: a preview of the screen, a circular surface-coloured thumb
 * sized to the switch icon, and fixed bottom space for a list.
 */
package tw.gov.dordador.imc.newtaipay.ui.setting.preference

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface

internal object ComposableSingletonsPreferenceSettingScreenKt {
    /**
     * Building the view model here runs its init fetch, so the preview also calls the preference
     * API.
     */
    internal val preferenceSettingScreenPreview: @Composable () -> Unit = {
        PreferenceSettingScreen(PreferenceSettingViewModel())
    }

    // Circular thumb shown inside the switch
    internal val switchThumb: @Composable () -> Unit = {
        Box(modifier = Modifier.size(size = SwitchDefaults.IconSize).clip(shape = CircleShape).background(color = surface))
    }

    // Bottom spacing at the end of the list
    internal val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(height = 86.dp))
    }
}
