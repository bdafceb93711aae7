package tw.gov.dordador.imc.newtaipay.ui.root

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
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

// Singleton holder for the RootScreen navigation destinations. It keeps the
// composable lambdas that build each wallet, transfer, invoice and binding
// screen for the root navigation graph.
object ComposableSingletonsRootScreenKt {
    /**
     * Each lambda is created once as a property of this object, so the nav graph gets the same
     * instance on every composition. Destinations without route arguments ignore the back stack
     * entry.
     */
    val bindCarrierLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        BindCarrierScreen()
    }

    val donateUnitLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        DonateUnitScreen()
    }

    val walletLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        WalletScreen()
    }

    // Wallet check opened with the route taken from the back stack entry
    val walletCheckRouteLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        WalletCheckScreen(it.toRoute<RootRoute.WalletCheck>().route)
    }

    // Wallet check opened without a route, second argument set to false
    val walletCheckLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        WalletCheckScreen(isFromRoute = false)
    }

    val walletSetPwdLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        WalletSetPwdScreen()
    }

    val walletForgetPwdLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        WalletForgetPwdScreen()
    }

    /**
     * toRoute rebuilds RootRoute.WalletVerify from this entry's arguments, so this lambda only
     * fits a destination registered with that route type. The message reaches the screen inside
     * the route, not through shared state.
     */
    val walletVerifyPwdLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        WalletVerifyPwdScreen(it.toRoute<RootRoute.WalletVerify>().message)
    }

    val walletRecordLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        WalletRecordScreen()
    }

    /**
     * Same rule as the verify screen: the entry must carry a WalletRecordDetail route, and its id
     * picks the record shown.
     */
    val walletRecordDetailLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        WalletRecordDetailScreen(it.toRoute<RootRoute.WalletRecordDetail>().id)
    }

    val transferLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        TransferScreen()
    }

    val transferReceiveLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        TransferReceiveScreen()
    }

    val transferSendLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        TransferSendScreen()
    }

    val bindingLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        BindingScreen()
    }

    val iPassMoneyLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        IPassMoneyScreen()
    }
}
