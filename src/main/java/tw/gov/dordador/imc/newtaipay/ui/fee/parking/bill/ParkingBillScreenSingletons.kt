/*
 * Holds composable lambdas as values on one object, so each is created once: a fixed-height spacer
 * placed after the bill list items and a preview that renders the bill screen. @JvmField exposes
 * both as plain static fields.
 */
package tw.gov.dordador.imc.newtaipay.ui.fee.parking.bill

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import tw.gov.dordador.imc.newtaipay.model.VehicleType
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

@Suppress("ktlint:standard:function-naming")
internal object ParkingBillScreenSingletons {
    // Trailing space at the end of the bill list.
    @JvmField
    val listBottomSpacer: @Composable LazyItemScope.() -> Unit = @Composable { Spacer(Modifier.height(86.dp)) }

    // Sample content showing the screen for a car bill.
    @JvmField
    val parkingBillPreview: @Composable () -> Unit =
        @Composable {
            // Builds the screen from a fixed route and a newly constructed view model.
            ParkingBillScreen(
                RootRoute.ParkingBill("CAT-1234", VehicleType.CAR, true, false),
                ParkingBillViewModel(),
            )
        }
}
