/*
 * Builds the event detail screen. EventHeader draws a titled block, and EventContent connects an
 * EventDetailViewModel to navigation, scan results and side effects before drawing EventPage
 * inside NavScreens.showNavigation. Loading and check-in start once through ScanResultHandler,
 * while scan results returned from another screen go to the view model.
 */
package app.event2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui5.NavScreens
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun EventHeader(title: String, content: @Composable () -> Unit) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color2.headerBackground)
            .padding(horizontal = 16.dp)
            .padding(top = 13.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(7.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 3×17dp Spacer with a background forms the coloured vertical bar drawn before the
            // title.
            Spacer(modifier = Modifier.size(width = 3.dp, height = 17.dp).background(Color2.headerAccent))
            Text(text = title, style = TextStyles.headerTitle, color = Color2.headerText, modifier = Modifier.fillMaxWidth())
        }

        // The caller's content sits below the title row, 16dp apart through the Column's spacing.
        content()
    }
}

@Composable
fun EventContent(eventId: Int, token: String? = null, eventDetailViewModel: EventDetailViewModel = koinViewModel<EventDetailViewModel>()) {

    val navController = LocalNavController.current

    val appState = LocalAppState.current

    // This scope is tied to this composable, so work launched on it is cancelled when the screen
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()

    val detail = eventDetailViewModel.detailState.value

    // Results posted under the key "scannedResult" are handed to the view model.
    ObserveNavigationResult(navController, "scannedResult") { result ->
        eventDetailViewModel.onScannedResult(result)
    }

    // The Unit key runs this once per entry into composition, so recomposition does not reload or
    // check in again.
    LaunchedEffect(Unit) {
        ScanResultHandler(eventDetailViewModel, eventId, token).start()
    }

    // Because the key never changes, the effect keeps the detail value captured at its first
    // launch and never sees later ones.
    LaunchedEffect(Unit) {
        handleEventDetailEffects(eventDetailViewModel, coroutineScope, navController, appState, detail)
    }

    NavScreens.showNavigation(eventDetailViewModel) {

        /**
         * 活動頁面
         */
        EventPage(detail, navController, coroutineScope, appState)
    }
}
