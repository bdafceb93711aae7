/*
 * Shows the fee screen for one fee type. On first composition it stores that type in the view
 * model and starts the announcement and user-info requests. It then renders the screen inside the
 * background navigation wrapper.
 */
package app.jalmeza

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalDensity
import app.ui5.NavScreens
import org.koin.androidx.compose.koinViewModel
import tw.gov.dordador.imc.newtaipay.ui.fee.search.FeeType

@Composable
fun JalmeZaContent(type: FeeType, viewModel: JalmeZaViewModel = koinViewModel()) {
    val nav = LocalMainNavController.current
    val density = LocalDensity.current

    // Keyed on Unit, so this runs once when the content enters composition rather than on each
    // recomposition.
    LaunchedEffect(Unit) {
        with(viewModel) {
            // Assigned before the fetches are started because fetchAnnouncement reads feeType to
            // choose its category.
            feeType.value = type
            launchBuffered { onError -> fetchAnnouncement(onError) }
            launchBuffered { onError -> fetchSensitiveInfo(onError) }
        }
    }
    BackgroundNavScreen(viewModel) {
        JalmeZaScreen(
            type = type,
            viewModel = viewModel,
            onSearchClick = { },
            onPaymentHistoryClick = { nav.navigate(NavScreens.Home.route) { popUpTo(NavScreens.JalmeZa.route); launchSingleTop = true } },
            onDocumentFlowQueryClick = { },
            onBarCodePayClick = { activity, _ -> },
            density = density
        )
    }
}
