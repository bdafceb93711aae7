/*
 * Builds the verification screen. It remembers navigation actions and a back action, launches a
 * one-time task with the view model, and renders the content through NavScreens.showContent on the
 * screen background.
 */
package app.verify2

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import app.flow.ComposeScreenLambda
import app.points.DelegatingAction
import app.route.RootNavigationActions
import theme.Color2
import app.ui.navigation.sharedIconFactory
import app.ui5.NavScreens
import app.dispatch2.WalletSuspendTask
import org.koin.androidx.compose.koinViewModel

@Composable
fun VerifyScreen(fromClass: String?, verifyViewModel: VerifyViewModel = koinViewModel()) {
    val navigator = sharedIconFactory.current
    val configuration = d4.y1_2.i.current


    // This is keyed on navigator, so a new navigator rebuilds these actions and, through the next
    // remember, the back action too.
    val container = remember(navigator) {
        RootNavigationActions(navigator, 17)
    }

    val backAction = remember(container) {
        DelegatingAction(7, container)
    }

    // Because enabled is false, this handler never intercepts back presses.
    BackHandler(enabled = false, onBack = backAction)

    LaunchedEffect(key1 = Unit, block = WalletSuspendTask(verifyViewModel, navigator, null, 9))

    NavScreens.showContent(verifyViewModel, Color2.screenBackground, ComposeScreenLambda(
        container,
        verifyViewModel,
        navigator,
        fromClass,
        configuration,
        1
    ))
}
