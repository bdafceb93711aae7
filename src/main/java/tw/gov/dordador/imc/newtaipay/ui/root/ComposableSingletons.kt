/*
 * Maps each root navigation destination to the screen composable it shows, as read-only lambda
 * properties grouped in a nested object. Lambdas for destinations without arguments call their
 * screen directly. Lambdas for destinations with arguments first rebuild the typed RootRoute
 * object from the NavBackStackEntry with toRoute, then pass its fields to the screen. Two of them
 * also turn a string field into a model object with decodeFromStringOrNull. Two lambda shapes
 * appear, a receiver form and a two-parameter form, and both take the scope first and the entry
 * second.
 */
package tw.gov.dordador.imc.newtaipay.ui.root

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import tw.gov.dordador.imc.newtaipay.model.QuestionDetail
import tw.gov.dordador.imc.newtaipay.model.TransactionDetailData
import tw.gov.dordador.imc.newtaipay.ui.binding.esg.IPassESGScreen
import tw.gov.dordador.imc.newtaipay.ui.binding.esg.redeem.IPassESGRedeemScreen
import tw.gov.dordador.imc.newtaipay.ui.binding.hg.BindingHGScreen
import tw.gov.dordador.imc.newtaipay.ui.binding.hg.redeem.HGRedeemScreen
import tw.gov.dordador.imc.newtaipay.ui.binding.hg.verify.HgOTPVerifyScreen
import tw.gov.dordador.imc.newtaipay.ui.binding.ipass.redeem.IPassMoneyRedeemScreen
import tw.gov.dordador.imc.newtaipay.ui.carbon.CarbonScreen
import tw.gov.dordador.imc.newtaipay.ui.carbon.check.CarbonCheckScreen
import tw.gov.dordador.imc.newtaipay.ui.carbon.quest.CarbonQuestScreen
import tw.gov.dordador.imc.newtaipay.ui.event.quest.EventQuestScreen
import tw.gov.dordador.imc.newtaipay.ui.event.quest.EventScanner
import tw.gov.dordador.imc.newtaipay.ui.event.serial.EventSerialScreen
import tw.gov.dordador.imc.newtaipay.ui.event.serial.SerialScanner
import tw.gov.dordador.imc.newtaipay.ui.event.success.EventSuccessScreen
import tw.gov.dordador.imc.newtaipay.ui.greeting.GreetingScreen
import tw.gov.dordador.imc.newtaipay.ui.invoice.InvoiceScreen
import tw.gov.dordador.imc.newtaipay.ui.invoice.add.InvoiceAddScreen
import tw.gov.dordador.imc.newtaipay.ui.invoice.carrier.CarrierScreen
import tw.gov.dordador.imc.newtaipay.ui.invoice.detail.InvoiceDetailScreen
import tw.gov.dordador.imc.newtaipay.ui.invoice.list.InvoiceListScreen
import tw.gov.dordador.imc.newtaipay.ui.login.LoginScreen
import tw.gov.dordador.imc.newtaipay.ui.login.verify.LoginOTPVerifyScreen
import tw.gov.dordador.imc.newtaipay.ui.main.MainScreen
import tw.gov.dordador.imc.newtaipay.ui.member.card.MemberCardScreen
import tw.gov.dordador.imc.newtaipay.ui.member.setting.AccountSettingScreen
import tw.gov.dordador.imc.newtaipay.ui.member.setting.bind.AccountBindingScreen
import tw.gov.dordador.imc.newtaipay.ui.member.setting.change.ChangeOTPAccountScreen
import tw.gov.dordador.imc.newtaipay.ui.member.setting.delete.MemberDeleteScreen
import tw.gov.dordador.imc.newtaipay.ui.member.setting.profile.ProfileEditScreen
import tw.gov.dordador.imc.newtaipay.ui.member.verify.MemberOTPVerifyScreen
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPVerifyScreen
import tw.gov.dordador.imc.newtaipay.ui.pwd.change.ChangePwdScreen
import tw.gov.dordador.imc.newtaipay.ui.pwd.forget.ForgetPwdScreen
import tw.gov.dordador.imc.newtaipay.ui.register.RegisterScreen
import tw.gov.dordador.imc.newtaipay.ui.register.advanced.AdvancedScreen
import tw.gov.dordador.imc.newtaipay.ui.register.verify.RegisterOTPVerifyScreen
import tw.gov.dordador.imc.newtaipay.ui.store.detail.StoreDetailScreen
import tw.gov.dordador.imc.newtaipay.ui.store.list.VenueListScreen
import tw.gov.dordador.imc.newtaipay.ui.store.map.StoreMapScreen
import tw.gov.dordador.imc.newtaipay.ui.terms.TermsScreen
import tw.gov.dordador.imc.newtaipay.ui.wallet.qrcode.WalletQrCodeScreen
import tw.gov.dordador.imc.newtaipay.ui.wallet.qrcode.result.PaymentResultScreen
import tw.gov.dordador.imc.newtaipay.ui.wallet.scan.PaymentScanner
import tw.gov.dordador.imc.newtaipay.utils.decodeFromStringOrNull

// The ComposableSingletons holder for the root screen's navigation
// destinations keeps the composable lambdas that build each destination's screen,
// reading route arguments and decoding their payloads where needed.
object ComposableSingletons {
    /**
     * The lambdas are object properties, so each one is built once, when the object is first used,
     * and that same instance is handed out every time. None of them reads the
     * AnimatedContentScope. In the first lambda, when decodeFromStringOrNull returns null, the
     * elvis operator substitutes an empty list, so EventQuestScreen never receives null.
     */
    object RootScreenKt {
        //region NavHost composable lambdas
        val eventQuestLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
            val entity = it.toRoute<RootRoute.EventQuest>()
            EventQuestScreen(id = entity.id, type = entity.type, questionList = entity.data.decodeFromStringOrNull<List<QuestionDetail>>() ?: listOf())
        }

        /**
         * Scanner screens take no route arguments, so the entry is not read.
         */
        val eventScannerLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { EventScanner() }

        /**
         * Unlike the event-quest and payment-success lambdas, this one passes the route's data
         * field to the screen as it is, without decoding it.
         */
        val eventSuccessLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
            val entity = it.toRoute<RootRoute.EventSuccess>()
            EventSuccessScreen(type = entity.type, data = entity.data)
        }

        val eventSerialLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { EventSerialScreen() }

        val serialScannerLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { SerialScanner() }

        val paymentScannerLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { PaymentScanner() }

        val walletQrCodeLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { WalletQrCodeScreen() }

        /**
         * The decoded TransactionDetailData goes to the screen unchanged, including null when
         * decodeFromStringOrNull returns null, so PaymentResultScreen must cope with a missing
         * transaction on this path.
         */
        val paymentSuccessLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
            val entity = it.toRoute<RootRoute.PaymentSuccess>()
            PaymentResultScreen(entity.data.decodeFromStringOrNull<TransactionDetailData>())
        }

        /**
         * Calls the same screen as paymentSuccessLambda but with no argument. This path depends on
         * the screen's parameter having a default value and never supplies transaction data.
         */
        val paymentResultLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { PaymentResultScreen() }

        val invoiceLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { InvoiceScreen() }

        val invoiceAddLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { InvoiceAddScreen() }

        val invoiceListLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { InvoiceListScreen() }

        /**
         * Only the invoiceNo field of RootRoute.InvoiceDetail is forwarded. Any other fields that
         * route may have are ignored here.
         */
        val invoiceDetailLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
            val entity = it.toRoute<RootRoute.InvoiceDetail>()
            InvoiceDetailScreen(entity.invoiceNo)
        }

        /**
         * Forwards only carrierNo from RootRoute.Carrier.
         */
        val carrierLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
            val entity = it.toRoute<RootRoute.Carrier>()
            CarrierScreen(entity.carrierNo)
        }

        // One lambda per destination's content composable.
        // Each lambda receives the entry's NavBackStackEntry and extracts the
        // matching route where the screen needs navigation arguments.

        val greetingLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
            { _, _ -> GreetingScreen() }

        /**
         * In the two-parameter form, the scope and entry arrive as ordinary parameters in the same
         * order the receiver form uses. Underscores discard both.
         */
        val loginLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
            { _, _ -> LoginScreen() }

        val registerLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
            { _, _ -> RegisterScreen() }

        /**
         * The route is decoded only to read isFromRegister, which is passed through unchanged.
         */
        val advancedLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
            { _, entry ->
                val route = entry.toRoute<RootRoute.Advanced>()
                AdvancedScreen(route.isFromRegister)
            }

        val forgetPwdLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
            { _, _ -> ForgetPwdScreen() }

        val changePwdLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
            { _, _ -> ChangePwdScreen() }

        /**
         * The three route fields are passed by position in the order verifyType, accountType,
         * account. If two of them share a type, reordering them would still compile but would swap
         * their values.
         */
        val otpVerifyLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
            { _, entry ->
                val route = entry.toRoute<RootRoute.OTPVerify>()
                OTPVerifyScreen(route.verifyType, route.accountType, route.account)
            }

        /**
         * Passes account and then idNo by position, so the order must match HgOTPVerifyScreen's
         * parameter list.
         */
        val hgBindingOtpVerifyLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
            { _, entry ->
                val route = entry.toRoute<RootRoute.HgBindingOTPVerify>()
                HgOTPVerifyScreen(route.account, route.idNo)
            }

        /**
         * Four positional arguments are taken from RootRoute.LoginOTPVerify: account, credential,
         * otpToken and the isBio flag. Their order must follow the screen's signature.
         */
        val loginOtpVerifyLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
            { _, entry ->
                val route = entry.toRoute<RootRoute.LoginOTPVerify>()
                LoginOTPVerifyScreen(route.account, route.credential, route.otpToken, route.isBio)
            }

        /**
         * Only the route's type reaches MemberOTPVerifyScreen.
         */
        val memberOtpVerifyLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
            { _, entry ->
                val route = entry.toRoute<RootRoute.MemberOTPVerify>()
                MemberOTPVerifyScreen(route.type)
            }

        /**
         * Passes accountType before account. This is the reverse of the order used for the general
         * OTP screen, so each call follows its own screen's signature.
         */
        val registerOtpVerifyLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
            { _, entry ->
                val route = entry.toRoute<RootRoute.RegisterOTPVerify>()
                RegisterOTPVerifyScreen(route.accountType, route.account)
            }

        /**
         * The main screen needs no arguments.
         */
        val mainLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
            { _, _ -> MainScreen() }

        /**
         * The carbon screens all ignore the entry.
         */
        val carbonCheckLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
            { _, _ -> CarbonCheckScreen() }

        val carbonQuestLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
            { _, _ -> CarbonQuestScreen() }

        val carbonLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
            { _, _ -> CarbonScreen() }



        /**
         * Writing `_ ->` names the entry parameter and discards it. The result is the same as
         * leaving the implicit `it` unused.
         */
        val iPassMoneyRedeemLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
            { _ -> IPassMoneyRedeemScreen() }

        val iPassEsgLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
            { _ -> IPassESGScreen() }

        val iPassEsgRedeemLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
            { _ -> IPassESGRedeemScreen() }

        val bindingHgLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
            { _ -> BindingHGScreen() }

        val hgRedeemLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
            { _ -> HGRedeemScreen() }

        /**
         * The explicit RootRoute.VenueList annotation repeats toRoute's type argument, so changing
         * one without the other fails to compile. Only route.type is forwarded.
         */
        val venueListLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
            { backStackEntry ->
                val route: RootRoute.VenueList = backStackEntry.toRoute<RootRoute.VenueList>()
                VenueListScreen(route.type)
            }

        /**
         * StoreMapScreen takes no route data.
         */
        val storeMapLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
            { _ -> StoreMapScreen() }

        /**
         * The store's id from the route is the only value passed on.
         */
        val storeDetailLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
            { backStackEntry ->
                val route: RootRoute.StoreDetail = backStackEntry.toRoute<RootRoute.StoreDetail>()
                StoreDetailScreen(route.id)
            }

        /**
         * TermsScreen receives just the route's type field.
         */
        val termsLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
            { backStackEntry ->
                val route: RootRoute.Terms = backStackEntry.toRoute<RootRoute.Terms>()
                TermsScreen(route.type)
            }

        /**
         * MemberCardScreen receives just the route's type field.
         */
        val memberCardLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
            { backStackEntry ->
                val route: RootRoute.MemberCard = backStackEntry.toRoute<RootRoute.MemberCard>()
                MemberCardScreen(route.type)
            }

        /**
         * The account-setting screens below take no route data.
         */
        val accountSettingLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
            { _ -> AccountSettingScreen() }

        val accountBindingLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
            { _ -> AccountBindingScreen() }

        val profileEditLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
            { _ -> ProfileEditScreen() }

        val memberDeleteLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
            { _ -> MemberDeleteScreen() }

        /**
         * Passes account before type, by position, from RootRoute.ChangeOTPAccount.
         */
        val changeOtpAccountLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
            { backStackEntry ->
                val route: RootRoute.ChangeOTPAccount = backStackEntry.toRoute<RootRoute.ChangeOTPAccount>()
                ChangeOTPAccountScreen(route.account, route.type)
            }
        //endregion
    }
}
