package tw.gov.dordador.imc.newtaipay.ui.fee.parking.car

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Shared composable lambdas used by CarPlateScreen.
object ComposableSingletonsCarPlateScreenKt {

    // Bottom spacer item of the vehicle list.
    internal val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(86.dp))
    }

    /**
     * Builds a new CarPlateViewModel on each composition. Its vehicle list stays empty until
     * fetchData is called.
     */
    internal val carPlateScreenPreview: @Composable () -> Unit = {
        CarPlateScreen(CarPlateViewModel())
    }
}
