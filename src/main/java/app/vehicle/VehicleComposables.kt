/*
 * Renders the vehicle list UI: a card showing a plate number with its type label and a delete icon
 * beside it, plus the screen entry that connects a VehicleViewModel to navigation and the dialog
 * queue. The screen starts vehicle loading and event collection when it enters composition, then
 * hands rendering to VehicleScreenContent inside ScreenContainer. Taps on the card and on the icon
 * go straight to the caller's onClick and onDelete lambdas, so this code holds no state of its
 * own.
 */
package app.vehicle

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import common.ScreenContainer
import dialog.LocalDialogQueue
import modifier.cardShadow
import modifier.onTap
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController as LocalNavController
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import briraren.composeapp.generated.resources.Res
import resources.delete
import resources.icon_delete
import resources.vehicle_type_car
import resources.vehicle_type_other
import theme.AppShapes
import theme.Color2
import theme.TextStyles
import tw.gov.dordador.imc.newtaipay.model.VehicleType

@Composable
fun vehicleCard(
    carNo: String,
    carType: VehicleType,
    onClick: () -> Unit,
    onDelete: () -> Unit,
) {
    Row(
        modifier = Modifier.padding(vertical = 15.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Fixed 40dp leading gap, so the card and the icon sit inset from the row's start.
        Spacer(Modifier.size(40.dp))
        Box(
            modifier = Modifier
                .width(206.dp)
                .height(84.dp)
                .cardShadow(AppShapes.card, Color2.shadow, 12.dp, 2.dp, 2.dp)
                .clip(AppShapes.card)
                .background(Color2.cardBackground)
                .onTap(onClick),
        ) {
            // Only VehicleType.CAR gets the car label; every other type shares the "other" label,
            // so plate "ABC-123" as a car reads "ABC-123 / " followed by the car string.
            val typeText = if (carType == VehicleType.CAR) stringResource(Res.string.vehicle_type_car) else stringResource(Res.string.vehicle_type_other)
            val label = "$carNo / $typeText"
            Text(
                text = label,
                modifier = Modifier.align(Alignment.Center),
                color = Color2.cardText,
                textAlign = TextAlign.Center,
                style = TextStyles.cardLabel,
            )
        }
        // onTap is applied before padding(20dp) and size(20dp), so the tap target is 20 + 2×20 =
        // 60dp square while the icon draws at 20dp.
        Image(
            painter = painterResource(Res.drawable.icon_delete),
            contentDescription = stringResource(Res.string.delete),
            modifier = Modifier.onTap(onDelete).padding(20.dp).size(20.dp),
            colorFilter = ColorFilter.tint(Color2.deleteIcon),
        )
    }
}

@Composable
fun vehicleScreen(viewModel: VehicleViewModel = koinViewModel()) {
    val navController = LocalNavController.current
    val dialogs = LocalDialogQueue.current
    // A Unit key runs each effect once when the screen enters composition, not again on
    // recomposition.
    LaunchedEffect(Unit) { viewModel.loadVehicles() }
    // Collection runs in its own effect coroutine, so it neither waits for loadVehicles nor blocks
    // it.
    LaunchedEffect(Unit) { viewModel.collectEvents(dialogs) }
    // Binds the current nav controller, so the content only has to supply a route string.
    val onNavigate: (String) -> Unit = { route -> viewModel.navigate(navController, route) }
    ScreenContainer(viewModel) {
        VehicleScreenContent(viewModel, onNavigate)
    }
}
