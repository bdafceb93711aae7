/*
 * Keeps composable lambdas for the parking fee screen as values on one object. Two take a
 * LazyItemScope receiver, so they run as lazy list item content. The third renders
 * ParkingFeeScreen with a new ParkingFeeViewModel for previews.
 */
package tw.gov.dordador.imc.newtaipay.ui.fee.parking

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.parking_fee_common_vehicle
import org.jetbrains.compose.resources.stringResource
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantMessage500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outline

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsParkingFeeScreenKt {
    /**
     * Modifier order matters here. The first 17dp bottom padding sits outside the background,
     * which leaves a gap below the shaded band. The later padding insets the text inside that
     * band.
     */
    internal val commonVehicleHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.parking_fee_common_vehicle),
            modifier = Modifier.fillMaxWidth()
                .padding(bottom = 17.dp)
                .background(outline)
                .padding(start = 28.dp, top = 16.dp, end = 28.dp, bottom = 8.dp),
            color = onSurfaceVariantMessage500,
            style = normal14
        )
    }

    /**
     * Adds a fixed 86dp blank item to the list.
     */
    internal val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(86.dp))
    }

    /**
     * Builds a fresh ParkingFeeViewModel each time the preview runs.
     */
    internal val parkingFeeScreenPreview: @Composable () -> Unit = {
        ParkingFeeScreen(ParkingFeeViewModel())
    }
}
