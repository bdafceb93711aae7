/*
 * Compose UI for the deposit screen. BindingListContent draws a tab row with one clickable title
 * per config entry and reports the tapped index to its caller. DepositScreen gets its
 * BindingViewModel from Koin and starts collecting the view model's effects once. It then renders
 * DepositContent inside CardScreenParts.
 */
package app.deposit

import androidx.compose.foundation.clickable
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import app.dialogs.LocalDialogResolver
import app.layout.TabRowContainer
import app.points.CardScreenParts
import theme.Color2
import app.theme.ShapeScheme
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController as LocalNavController
import org.koin.androidx.compose.koinViewModel

@Composable
fun BindingListContent(
    selectedIndex: Int,
    config: List<String>,
    containerColor: Color = Color2.background,
    onClick: (Int) -> Unit
) {
    // The same full shape clips the whole tab container.
    val full = ShapeScheme.full
    val paddingModifier = Modifier.clip(full)

    TabRowContainer(
        selectedIndex,
        paddingModifier,
        containerColor,
        Color.Transparent,
        { tabPositions ->
            TabRowDefaults.SecondaryIndicator(Modifier.tabIndicatorOffset(tabPositions[selectedIndex]))
        },
        {}
    ) {
        // Each title reports its own index, so tapping the second title calls onClick(1), and an
        // empty config draws no tabs.
        config.forEachIndexed { position, title ->
            Text(
                text = title,
                modifier = Modifier.clickable { onClick(position) }
            )
        }
    }
}

@Composable
fun DepositScreen(
    viewModel: BindingViewModel = koinViewModel()
) {
    // Both values come from composition locals and are handed to collectEffects, which then has
    // them whenever it handles an effect.
    val navController = LocalNavController.current
    val resolver = LocalDialogResolver.current

    // Keying on Unit starts collection once when the screen enters composition and not on each
    // recomposition, and it is cancelled when the screen leaves.
    LaunchedEffect(Unit) {
        viewModel.collectEffects(resolver, navController)
    }

    CardScreenParts(viewModel, Color2.background) {
        DepositContent(viewModel, navController)
    }
}
