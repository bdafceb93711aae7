/*
 * Compose UI for the preference screen: a themed switch and the screen entry point.
 * PreferenceScreen reads the root nav controller and the custom dialog from composition locals and
 * remembers a ScreenEffect built from them and the view model. It starts that effect and hands the
 * view model and a ScreenContent lambda to BaseScreen on the app background colour.
 */
package app.preference

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.base.LocalCustomDialog
import app.compose.screens.ScreenContent
import app.effect.ScreenEffect
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController as LocalNavController
import app.shared.BaseScreen
import theme.AppColors
import org.koin.androidx.compose.koinViewModel

object PreferenceComponents {
    /**
     * Its body is empty, so composing it emits nothing.
     */
    val primaryContent = composableLambdaInstance(-2033678370, false) { composer: Composer, changed: Int ->
    }
    /**
     * Empty body; used as the switch's thumbContent, so no icon is drawn inside the thumb.
     */
    val switchThumb = composableLambdaInstance(-1740503834, false) { composer: Composer, changed: Int ->
    }

    @Composable
    fun PreferenceSwitch(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier) {
        // Thumb stays the background colour in both states; track and border use Primary when
        // checked and Inactive when unchecked.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = modifier,
            thumbContent = switchThumb as @Composable () -> Unit,
            enabled = true,
            colors = SwitchDefaults.colors(
                checkedThumbColor = AppColors.Background,
                checkedTrackColor = AppColors.Primary,
                checkedBorderColor = AppColors.Primary,
                uncheckedThumbColor = AppColors.Background,
                uncheckedTrackColor = AppColors.Inactive,
                uncheckedBorderColor = AppColors.Inactive,
            ),
        )
    }

    @Composable
    fun PreferenceScreen(viewModel: PreferenceViewModel = koinViewModel()) {
        val navController = LocalNavController.current
        val customDialog = LocalCustomDialog.current
        // Keyed on all three inputs, so a new ScreenEffect is built whenever any of them changes.
        val effect = remember(viewModel, customDialog, navController) {
            ScreenEffect(viewModel, customDialog, navController, null, 18)
        }
        // Keyed only on Unit, so the effect starts once when the screen enters composition and is
        // not restarted if the remembered effect is rebuilt.
        LaunchedEffect(Unit, effect)
        BaseScreen(
            viewModel,
            AppColors.Background,
            rememberComposableLambda(1349337491, true, ScreenContent(viewModel, 18)),
        )
    }
}
