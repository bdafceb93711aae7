package app.ui5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import app.di.ScopeLocals
import app.effects.EffectBlock
import app.messages.MessageLocals
import app.navigation.NavigatorLocals
import app.owners.ViewModelOwners
import app.screens.ScreenContent
import app.screens.ScreenViewModel
import java.time.Month
import ui.MonthValue

/**
 * Screen entry point. By default [viewModel] is resolved from the current ViewModelStoreOwner;
 * an effect is started once and the screen frame is shown with its content.
 */
@Composable
fun ViewModelContent(
    viewModel: ScreenViewModel = run {
        // Without a ViewModelStoreOwner the default fails with an error.
        val backStackEntryOwner = ViewModelOwners.current()
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras = ownerExtras(backStackEntryOwner)
        val scope = ScopeLocals.currentScope()
        obtainViewModel(
            ScreenViewModel::class,
            backStackEntryOwner.viewModelStore,
            extras,
            scope
        ) as ScreenViewModel
    }
) {
    val navigator = NavigatorLocals.navigator.current
    val messageHost = MessageLocals.host.current
    // A new effect block is made only when the view model, message host or navigator changes.
    val effect = remember(viewModel, messageHost, navigator) {
        EffectBlock(viewModel, messageHost, navigator, null, 21)
    }
    // Keyed on Unit, so the effect is not restarted on recomposition, even with a new effect
    // block.
    LaunchedEffect(Unit, effect)

    ScreenFrame(viewModel, ScreenContent(viewModel))
}

/** Maps a [Month] to the matching [MonthValue] by its 1-based number. */
fun Month.toUiMonth(): MonthValue = MonthValue.entries[value - 1]
