package tw.gov.dordador.imc.newtaipay.ui.root

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import tw.gov.dordador.imc.newtaipay.ui.parking.ParkingMapScreen

// The parking map's destination (the rest of this object stands in ComposableSingletonsRootScreen.4.kt).
internal object ComposableSingletonsRootScreen {

    internal var lambda1963240954: @Composable
    AnimatedContentScope.(entry: NavBackStackEntry) -> Unit =
        { entry: NavBackStackEntry -> ParkingMapScreen() }
}
