/*
 * Supplies the content lambdas that the root navigation graph shows for each destination; each one
 * is a composable extension on AnimatedContentScope that receives the current NavBackStackEntry.
 * Lambdas for screens without arguments ignore the entry. The rest decode it with toRoute into the
 * matching RootRoute class and pass either selected fields or the whole decoded object to the
 * screen. Because they are vals of one object, each lambda instance is created once and then
 * reused. They share no state; the one rule is that each toRoute type must match the route the
 * destination was registered and navigated with.
 */
package tw.gov.dordador.imc.newtaipay.ui.root

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionScreen
import tw.gov.dordador.imc.newtaipay.ui.event.EventScreen
import tw.gov.dordador.imc.newtaipay.ui.event.detail.EventDetailScreen
import tw.gov.dordador.imc.newtaipay.ui.mail.add.MailAddScreen
import tw.gov.dordador.imc.newtaipay.ui.mail.record.MailRecordScreen
import tw.gov.dordador.imc.newtaipay.ui.mail.record.detail.MailRecordDetailScreen
import tw.gov.dordador.imc.newtaipay.ui.pet.PetScreen
import tw.gov.dordador.imc.newtaipay.ui.pet.info.PetInfoScreen
import tw.gov.dordador.imc.newtaipay.ui.push.PushScreen
import tw.gov.dordador.imc.newtaipay.ui.push.detail.PushDetailScreen
import tw.gov.dordador.imc.newtaipay.ui.shopping.detail.PointShopDetailScreen
import tw.gov.dordador.imc.newtaipay.ui.shopping.payment.PointShopPaymentScreen
import tw.gov.dordador.imc.newtaipay.ui.shopping.search.PointShopSearchScreen
import tw.gov.dordador.imc.newtaipay.ui.voucher.VoucherScreen
import tw.gov.dordador.imc.newtaipay.ui.voucher.detail.VoucherDetailScreen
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
import tw.gov.dordador.imc.newtaipay.ui.binding.BindingScreen
import tw.gov.dordador.imc.newtaipay.ui.binding.ipass.IPassMoneyScreen
import tw.gov.dordador.imc.newtaipay.ui.invoice.carrier.bind.BindCarrierScreen
import tw.gov.dordador.imc.newtaipay.ui.invoice.unit.DonateUnitScreen
import tw.gov.dordador.imc.newtaipay.ui.wallet.WalletScreen
import tw.gov.dordador.imc.newtaipay.ui.wallet.check.WalletCheckScreen
import tw.gov.dordador.imc.newtaipay.ui.wallet.pwd.forget.WalletForgetPwdScreen
import tw.gov.dordador.imc.newtaipay.ui.wallet.pwd.set.WalletSetPwdScreen
import tw.gov.dordador.imc.newtaipay.ui.wallet.pwd.verify.WalletVerifyPwdScreen
import tw.gov.dordador.imc.newtaipay.ui.wallet.record.WalletRecordScreen
import tw.gov.dordador.imc.newtaipay.ui.wallet.record.detail.WalletRecordDetailScreen
import tw.gov.dordador.imc.newtaipay.ui.wallet.transfer.TransferScreen
import tw.gov.dordador.imc.newtaipay.ui.wallet.transfer.receive.TransferReceiveScreen
import tw.gov.dordador.imc.newtaipay.ui.wallet.transfer.send.TransferSendScreen

// Composable route builders for the root screen's navigation destinations. Each one
// maps a destination to its screen and reads route arguments from the back stack entry.
internal object ComposableSingletonsRootScreenKt {
    /**
     * The entry parameter is named _ because the mail record list takes no route arguments.
     */
    val mailRecordRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { _: NavBackStackEntry ->
            MailRecordScreen()
        }
    /**
     * Decodes the entry as RootRoute.MailRecordDetail and hands only its id to the screen, so
     * navigating with an id of 7 opens the detail for 7.
     */
    val mailRecordDetailRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            MailRecordDetailScreen(it.toRoute<RootRoute.MailRecordDetail>().id)
        }
    val mailAddRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        MailAddScreen()
    }
    val petRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        PetScreen()
    }
    val petInfoRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        PetInfoScreen()
    }
    val pushRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        PushScreen()
    }
    /**
     * Same pattern as the mail record detail: the id field of RootRoute.PushDetail is the only
     * value the screen receives.
     */
    val pushDetailRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        PushDetailScreen(it.toRoute<RootRoute.PushDetail>().id)
    }
    /**
     * Decodes once into a local so both fields come from a single toRoute call. They are passed
     * positionally, so keyword must stay first and sortType second to match the screen's
     * parameters.
     */
    val pointShopSearchRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<RootRoute.PointShopSearch>()
        PointShopSearchScreen(
            route.keyword,
            route.sortType
        )
    }
    /**
     * The id is passed by name, so reordering the screen's parameters does not break this call.
     */
    val pointShopDetailRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            PointShopDetailScreen(
                id = it.toRoute<RootRoute.PointShopDetail>().id
            )
        }
    /**
     * The paymentData carried by RootRoute.PointShopPayment goes unchanged to the screen's data
     * parameter, so the payment screen works with exactly what the caller put in the route.
     */
    val pointShopPaymentRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            PointShopPaymentScreen(
                data = it.toRoute<RootRoute.PointShopPayment>().paymentData
            )
        }
    val voucherRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            VoucherScreen()
        }
    /**
     * Both id and type are read from one decoded RootRoute.VoucherDetail and passed by name, so
     * the same id can arrive with different type values.
     */
    val voucherDetailRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { navBackStackEntry ->
            val route = navBackStackEntry.toRoute<RootRoute.VoucherDetail>()
            VoucherDetailScreen(
                id = route.id,
                type = route.type,
            )
        }
    val eventRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        EventScreen()
    }
    /**
     * The selection screen gets only the data field, which is whatever the navigating caller
     * placed in RootRoute.Selection.
     */
    val selectionRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        SelectionScreen(it.toRoute<RootRoute.Selection>().data)
    }
    val eventDetailRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        EventDetailScreen(it.toRoute<RootRoute.EventDetail>().id)
    }


    /**
     * Entry point of the fee section. Like the other destinations without arguments, it ignores
     * the back stack entry.
     */
    val lambda_4: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            FeeScreen()
        }

    val lambda_5: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            ParkingFeeScreen()
        }

    /**
     * Unlike the id-only detail routes, this one passes the whole decoded RootRoute.ParkingBill
     * object, so fields added to that route class reach the screen without any change to this
     * lambda.
     */
    val lambda_6: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            ParkingBillScreen(
                it.toRoute<RootRoute.ParkingBill>(),
            )
        }

    /**
     * Three fields are unpacked positionally in the order carNo, carType, item. Reordering the
     * route class's fields does not matter here, but the screen's parameter order must stay the
     * same.
     */
    val lambda_7: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            val route = it.toRoute<RootRoute.ParkingPayment>()
            ParkingPaymentScreen(
                route.carNo, route.carType, route.item,
            )
        }

    /**
     * The car plate list and the add screen below take no route arguments.
     */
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

    /**
     * FeeType.FINE is fixed in the lambda rather than read from the entry, so the fee type depends
     * only on which destination this lambda is registered under.
     */
    val lambda_11: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            JalmeZaScreen(FeeType.FINE)
        }

    /**
     * Passes the decoded RootRoute.FeeBill object whole, as the parking bill route does.
     */
    val lambda_12: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            FeeBillScreen(it.toRoute<RootRoute.FeeBill>())
        }

    /**
     * Likewise for RootRoute.FeePayment: the whole decoded object goes to the payment screen.
     */
    val lambda_13: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            FeePaymentScreen(it.toRoute<RootRoute.FeePayment>())
        }

    /**
     * The scanner destination receives no route data, and the entry is ignored.
     */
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
     * Decodes RootRoute.HospitalBooking once and passes type and data positionally, so their order
     * must match the booking screen's parameters.
     */
    val lambda_17: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            val route = it.toRoute<RootRoute.HospitalBooking>()
            HospitalBookingScreen(
                route.type, route.data,
            )
        }

    /**
     * Mail home screen, built with no route arguments.
     */
    val lambda_18: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            MailScreen()
        }


    /**
     * The invoice carrier binding screen and the donation unit screen below read nothing from the
     * entry.
     */
    val bindCarrierLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        BindCarrierScreen()
    }

    val donateUnitLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        DonateUnitScreen()
    }

    /**
     * Wallet home, built with no route arguments.
     */
    val walletLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        WalletScreen()
    }

    // Wallet check opened with the route taken from the back stack entry
    val walletCheckRouteLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        WalletCheckScreen(it.toRoute<RootRoute.WalletCheck>().route)
    }

    // Wallet check opened without a route, second argument set to false
    val walletCheckLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        WalletCheckScreen(autoReturn = false)
    }

    val walletSetPwdLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        WalletSetPwdScreen()
    }

    val walletForgetPwdLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        WalletForgetPwdScreen()
    }

    /**
     * Only the message field of RootRoute.WalletVerify is passed, and it reaches the verify screen
     * as its single argument.
     */
    val walletVerifyPwdLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        WalletVerifyPwdScreen(it.toRoute<RootRoute.WalletVerify>().message)
    }

    val walletRecordLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        WalletRecordScreen()
    }

    /**
     * The record detail screen receives the id from RootRoute.WalletRecordDetail, the same id-only
     * pattern used by the mail and push details.
     */
    val walletRecordDetailLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        WalletRecordDetailScreen(it.toRoute<RootRoute.WalletRecordDetail>().id)
    }

    /**
     * The transfer screen and its receive and send screens below take no arguments, so any data
     * they need does not come through the route.
     */
    val transferLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        TransferScreen()
    }

    val transferReceiveLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        TransferReceiveScreen()
    }

    val transferSendLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        TransferSendScreen()
    }

    /**
     * The binding and iPass money screens close the list, and both ignore the entry.
     */
    val bindingLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        BindingScreen()
    }

    val iPassMoneyLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        IPassMoneyScreen()
    }
}
