package tw.gov.dordador.imc.newtaipay.ui.root

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import tw.gov.dordador.imc.newtaipay.ui.fee.FeeScreen
import tw.gov.dordador.imc.newtaipay.ui.fee.parking.ParkingFeeScreen
import tw.gov.dordador.imc.newtaipay.ui.fee.parking.bill.ParkingBillScreen
import tw.gov.dordador.imc.newtaipay.ui.fee.parking.car.AddCarPlateScreen
import tw.gov.dordador.imc.newtaipay.ui.fee.parking.car.CarPlateScreen
import tw.gov.dordador.imc.newtaipay.ui.fee.parking.payment.ParkingPaymentScreen
import tw.gov.dordador.imc.newtaipay.ui.fee.scan.FeeScanner
import tw.gov.dordador.imc.newtaipay.ui.fee.search.JalmeZaScreen
import tw.gov.dordador.imc.newtaipay.ui.fee.search.FeeType
import tw.gov.dordador.imc.newtaipay.ui.fee.search.bill.FeeBillScreen
import tw.gov.dordador.imc.newtaipay.ui.fee.search.payment.FeePaymentScreen
import tw.gov.dordador.imc.newtaipay.ui.hospital.HospitalScreen
import tw.gov.dordador.imc.newtaipay.ui.hospital.book.HospitalBookingScreen
import tw.gov.dordador.imc.newtaipay.ui.hospital.select.HospitalSelectScreen
import tw.gov.dordador.imc.newtaipay.ui.mail.MailScreen

// Composable route lambdas of the root screen: the navigation destinations
// for the fee, parking, hospital and mail screens.
internal object ComposableSingletonsRootScreenKt {
    val lambda_4: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            FeeScreen()
        }

    val lambda_5: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            ParkingFeeScreen()
        }

    /**
     * toRoute rebuilds the typed route from this entry's arguments, so RootRoute.ParkingBill must
     * be the type this destination was registered with.
     */
    val lambda_6: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            ParkingBillScreen(
                it.toRoute<RootRoute.ParkingBill>(),
            )
        }

    /**
     * The route is split into carNo, carType and item here because ParkingPaymentScreen takes them
     * as separate parameters, not as the route object.
     */
    val lambda_7: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            val route = it.toRoute<RootRoute.ParkingPayment>()
            ParkingPaymentScreen(
                route.carNo, route.carType, route.item,
            )
        }

    val lambda_8: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            CarPlateScreen()
        }

    val lambda_9: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            AddCarPlateScreen()
        }

    /**
     * RENT and FINE both open JalmeZaScreen; only the FeeType argument tells the two
     * destinations apart.
     */
    val lambda_10: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            JalmeZaScreen(FeeType.RENT)
        }

    val lambda_11: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            JalmeZaScreen(FeeType.FINE)
        }

    /**
     * As with the parking bill, FeeBill must be the route type registered for this destination.
     */
    val lambda_12: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            FeeBillScreen(it.toRoute<RootRoute.FeeBill>())
        }

    /**
     * FeePayment must likewise match the route type of this destination.
     */
    val lambda_13: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            FeePaymentScreen(it.toRoute<RootRoute.FeePayment>())
        }

    val lambda_14: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            FeeScanner()
        }

    val lambda_15: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            HospitalScreen()
        }

    val lambda_16: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            HospitalSelectScreen()
        }

    /**
     * type and data are read from the same decoded route, so both always come from one navigation
     * call.
     */
    val lambda_17: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            val route = it.toRoute<RootRoute.HospitalBooking>()
            HospitalBookingScreen(
                route.type, route.data,
            )
        }

    val lambda_18: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            MailScreen()
        }
}
