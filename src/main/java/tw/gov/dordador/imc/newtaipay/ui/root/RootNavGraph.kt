/*
 * Registers the app's top-level navigation destinations. rootNavGraph is a NavGraphBuilder
 * extension lambda that a NavHost runs to add one composable destination for each listed RootRoute
 * type, and rootEnterTransition and rootExitTransition supply that host's fades. Routes named
 * DeepLink* also get a URI pattern from deepLinkOf. That helper reads environmentConfig() while
 * the graph is being built, so the host in each pattern stays fixed for that graph; for example,
 * RootRoute.DeepLinkTutorial becomes /tutorial. Routes whose arguments are app model types pass a
 * typeMap that pairs the type with a CustomNavType built from its serializer, which lets the
 * route's argument be written into and read back from the back stack entry.
 */
package tw.gov.dordador.imc.newtaipay.ui.root

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import config.environmentConfig
import androidx.navigation.toRoute
import kotlin.reflect.typeOf
import kotlinx.serialization.builtins.nullable
import tw.gov.dordador.imc.newtaipay.model.CardType
import tw.gov.dordador.imc.newtaipay.model.EventPrize
import tw.gov.dordador.imc.newtaipay.model.HospitalBookingData
import tw.gov.dordador.imc.newtaipay.model.ParkingBillItem
import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionNavData
import tw.gov.dordador.imc.newtaipay.ui.binding.easycard.EasyCardScreen
import tw.gov.dordador.imc.newtaipay.ui.binding.easycard.redeem.EasyCardRedeemScreen
import tw.gov.dordador.imc.newtaipay.ui.binding.ipass.IPassDepositScreen
import tw.gov.dordador.imc.newtaipay.ui.binding.ipass.redeem.IPassDepositRedeemScreen
import tw.gov.dordador.imc.newtaipay.ui.binding.ipass.terms.IPassDepositTermsScreen
import tw.gov.dordador.imc.newtaipay.ui.contact.ContactUsScreen
import tw.gov.dordador.imc.newtaipay.ui.shopping.payment.PointShopPaymentData
import tw.gov.dordador.imc.newtaipay.ui.webview.FullScreenWebViewScreen
import tw.gov.dordador.imc.newtaipay.utils.CustomNavType
import tw.gov.dordador.imc.newtaipay.utils.Utils

// The root graph's transitions: NavHost's own fades.
internal val rootEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
    { fadeIn(animationSpec = tween(700)) }
/**
 * Paired with rootEnterTransition. Both run a 700 ms tween with the library's default easing and
 * no delay, so the outgoing destination fades out over the same span in which the incoming one
 * fades in, and the two screens cross-fade evenly. If one duration changes without the other, one
 * screen stays partly visible, or the area is partly empty, for the difference between the two.
 */
internal val rootExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
    { fadeOut(animationSpec = tween(700)) }

/**
 * A DeepLink* route's link, which MainActivity.onNewIntent hands to the graph: https://<deep-link
 * host>/<the route's name after DeepLink, in lower case>, the route's fields as query arguments,
 * built further by the route's own builder block.
 */
private inline fun <reified T : Any> deepLinkOf(noinline block: NavDeepLinkDslBuilder.() -> Unit = {}): List<NavDeepLink> =
    listOf(navDeepLink<T>("https://${environmentConfig().deepLinkHost}/${T::class.simpleName!!.removePrefix("DeepLink").lowercase()}", deepLinkBuilder = block))

/**
 * The root graph: each RootRoute destination with the content lambda held for it in the
 * ComposableSingletons objects of this package; the few destinations without one show their screen
 * directly. A route argument of the app's own classes travels through CustomNavType.
 */
internal val rootNavGraph: NavGraphBuilder.() -> Unit = {
    composable<RootRoute.AccountBinding>(content = ComposableSingletons.RootScreenKt.accountBindingLambda)
    composable<RootRoute.AccountSetting>(content = ComposableSingletons.RootScreenKt.accountSettingLambda)
    composable<RootRoute.AddCarPlate>(content = ComposableSingletonsRootScreenKt.lambda_9)
    composable<RootRoute.Advanced>(content = ComposableSingletons.RootScreenKt.advancedLambda)
    composable<RootRoute.BindCarrier>(content = ComposableSingletonsRootScreenKt.bindCarrierLambda)
    composable<RootRoute.Binding>(content = ComposableSingletonsRootScreenKt.bindingLambda)
    composable<RootRoute.BindingHG>(content = ComposableSingletons.RootScreenKt.bindingHgLambda)
    composable<RootRoute.Book>(content = bookRoute)
    composable<RootRoute.BookBorrow>(content = bookBorrowRoute)
    composable<RootRoute.BookReserve>(content = bookReserveRoute)
    composable<RootRoute.BookReserveRecord>(content = bookReserveRecordRoute)
    composable<RootRoute.BookSearch>(content = bookSearchRoute)
    composable<RootRoute.Bookmark>(content = bookmarkRoute)
    composable<RootRoute.BookmarkDetail>(content = bookmarkDetailRoute)
    composable<RootRoute.CarPlate>(content = ComposableSingletonsRootScreenKt.lambda_8)
    composable<RootRoute.Carbon>(content = ComposableSingletons.RootScreenKt.carbonLambda)
    composable<RootRoute.CarbonCheck>(content = ComposableSingletons.RootScreenKt.carbonCheckLambda)
    composable<RootRoute.CarbonQuest>(content = ComposableSingletons.RootScreenKt.carbonQuestLambda)
    composable<RootRoute.Carrier>(content = ComposableSingletons.RootScreenKt.carrierLambda)
    composable<RootRoute.ChangeOTPAccount>(content = ComposableSingletons.RootScreenKt.changeOtpAccountLambda)
    composable<RootRoute.ChangePwd>(content = ComposableSingletons.RootScreenKt.changePwdLambda)
    composable<RootRoute.CoinScan>(content = ComposableSingletons.RootScreenKt.paymentScannerLambda)
    composable<RootRoute.ContactUs> { ContactUsScreen() }
    composable<RootRoute.DeepLinkBill>(deepLinks = deepLinkOf<RootRoute.DeepLinkBill>(DeepLinkBillBuilderBlock), content = ComposableSingletonsRootScreen.lambda_623671529)
    composable<RootRoute.DeepLinkCheckIn>(deepLinks = deepLinkOf<RootRoute.DeepLinkCheckIn>(DeepLinkCheckInBuilderBlock), content = ComposableSingletonsRootScreen.lambda_640225038)
    composable<RootRoute.DeepLinkEasyCard>(deepLinks = deepLinkOf<RootRoute.DeepLinkEasyCard>(DeepLinkEasyCardBuilderBlock)) { if (Utils.isLogin()) EasyCardScreen() else DeepLinkLoginPage() }
    composable<RootRoute.DeepLinkEvent>(deepLinks = deepLinkOf<RootRoute.DeepLinkEvent>(DeepLinkEventBuilderBlock), content = ComposableSingletonsRootScreen.lambda222079123)
    composable<RootRoute.DeepLinkHg>(deepLinks = deepLinkOf<RootRoute.DeepLinkHg>(DeepLinkHgBuilderBlock), content = ComposableSingletonsRootScreen.lambda1946687445)
    composable<RootRoute.DeepLinkHome>(deepLinks = deepLinkOf<RootRoute.DeepLinkHome>(), content = deepLinkHomeRoute)
    composable<RootRoute.DeepLinkShopping>(deepLinks = deepLinkOf<RootRoute.DeepLinkShopping>(DeepLinkShoppingBuilderBlock), content = ComposableSingletonsRootScreen.lambda1084383284)
    composable<RootRoute.DeepLinkTicket>(deepLinks = deepLinkOf<RootRoute.DeepLinkTicket>(DeepLinkTicketBuilderBlock), content = ComposableSingletonsRootScreen.lambda_1485975690)
    composable<RootRoute.DeepLinkTransaction>(deepLinks = deepLinkOf<RootRoute.DeepLinkTransaction>(DeepLinkTransactionBuilderBlock), content = ComposableSingletonsRootScreen.lambda238632632)
    composable<RootRoute.DeepLinkTransfer>(deepLinks = deepLinkOf<RootRoute.DeepLinkTransfer>(DeepLinkTransferBuilderBlock), content = ComposableSingletonsRootScreen.lambda_1502529199)
    composable<RootRoute.DeepLinkTutorial>(deepLinks = deepLinkOf<RootRoute.DeepLinkTutorial>(DeepLinkTutorialBuilderBlock), content = ComposableSingletonsRootScreen.lambda1100936793)
    composable<RootRoute.DonateUnit>(content = ComposableSingletonsRootScreenKt.donateUnitLambda)
    composable<RootRoute.EasyCard> { EasyCardScreen() }
    composable<RootRoute.EasyCardRedeem> { EasyCardRedeemScreen() }
    composable<RootRoute.Event>(content = ComposableSingletonsRootScreenKt.eventRoute)
    composable<RootRoute.EventDetail>(content = ComposableSingletonsRootScreenKt.eventDetailRoute)
    composable<RootRoute.EventQuest>(content = ComposableSingletons.RootScreenKt.eventQuestLambda)
    composable<RootRoute.EventQuestScan>(content = ComposableSingletons.RootScreenKt.eventScannerLambda)
    composable<RootRoute.EventSerial>(content = ComposableSingletons.RootScreenKt.eventSerialLambda)
    composable<RootRoute.EventSerialScan>(content = ComposableSingletons.RootScreenKt.serialScannerLambda)
    composable<RootRoute.EventSuccess>(typeMap = mapOf(typeOf<EventPrize>() to CustomNavType(EventPrize.serializer())), content = ComposableSingletons.RootScreenKt.eventSuccessLambda)
    composable<RootRoute.Feature>(content = featureRoute)
    composable<RootRoute.Fee>(content = ComposableSingletonsRootScreenKt.lambda_4)
    composable<RootRoute.FeeBill>(content = ComposableSingletonsRootScreenKt.lambda_12)
    composable<RootRoute.FeeFine>(content = ComposableSingletonsRootScreenKt.lambda_11)
    composable<RootRoute.FeeParking>(content = ComposableSingletonsRootScreenKt.lambda_5)
    composable<RootRoute.FeePayment>(content = ComposableSingletonsRootScreenKt.lambda_13)
    composable<RootRoute.FeeRent>(content = ComposableSingletonsRootScreenKt.lambda_10)
    composable<RootRoute.FeeScan>(content = ComposableSingletonsRootScreenKt.lambda_14)
    composable<RootRoute.ForgetPwd>(content = ComposableSingletons.RootScreenKt.forgetPwdLambda)
    composable<RootRoute.FullScreenWebView> { FullScreenWebViewScreen(it.toRoute<RootRoute.FullScreenWebView>().url) }
    composable<RootRoute.Greeting>(content = ComposableSingletons.RootScreenKt.greetingLambda)
    composable<RootRoute.HGRedeem>(content = ComposableSingletons.RootScreenKt.hgRedeemLambda)
    composable<RootRoute.HgBindingOTPVerify>(content = ComposableSingletons.RootScreenKt.hgBindingOtpVerifyLambda)
    composable<RootRoute.Hospital>(content = ComposableSingletonsRootScreenKt.lambda_15)
    composable<RootRoute.HospitalBooking>(typeMap = mapOf(typeOf<HospitalBookingData>() to CustomNavType(HospitalBookingData.serializer())), content = ComposableSingletonsRootScreenKt.lambda_17)
    composable<RootRoute.HospitalSelect>(content = ComposableSingletonsRootScreenKt.lambda_16)
    composable<RootRoute.IPassDeposit> { IPassDepositScreen() }
    composable<RootRoute.IPassDepositRedeem> { IPassDepositRedeemScreen() }
    composable<RootRoute.IPassDepositTerms> { IPassDepositTermsScreen() }
    composable<RootRoute.IPassMoney>(content = ComposableSingletonsRootScreenKt.iPassMoneyLambda)
    composable<RootRoute.IPassMoneyRedeem>(content = ComposableSingletons.RootScreenKt.iPassMoneyRedeemLambda)
    composable<RootRoute.IPassESG>(content = ComposableSingletons.RootScreenKt.iPassEsgLambda)
    composable<RootRoute.IPassESGRedeem>(content = ComposableSingletons.RootScreenKt.iPassEsgRedeemLambda)
    composable<RootRoute.Invoice>(content = ComposableSingletons.RootScreenKt.invoiceLambda)
    composable<RootRoute.InvoiceAdd>(content = ComposableSingletons.RootScreenKt.invoiceAddLambda)
    composable<RootRoute.InvoiceDetail>(content = ComposableSingletons.RootScreenKt.invoiceDetailLambda)
    composable<RootRoute.InvoiceList>(content = ComposableSingletons.RootScreenKt.invoiceListLambda)
    composable<RootRoute.Library>(content = libraryRoute)
    composable<RootRoute.LibraryCard>(content = libraryCardRoute)
    composable<RootRoute.Login>(content = ComposableSingletons.RootScreenKt.loginLambda)
    composable<RootRoute.LoginOTPVerify>(content = ComposableSingletons.RootScreenKt.loginOtpVerifyLambda)
    composable<RootRoute.Mail>(content = ComposableSingletonsRootScreenKt.lambda_18)
    composable<RootRoute.MailAdd>(content = ComposableSingletonsRootScreenKt.mailAddRoute)
    composable<RootRoute.MailRecord>(content = ComposableSingletonsRootScreenKt.mailRecordRoute)
    composable<RootRoute.MailRecordDetail>(content = ComposableSingletonsRootScreenKt.mailRecordDetailRoute)
    composable<RootRoute.Main>(content = ComposableSingletons.RootScreenKt.mainLambda)
    composable<RootRoute.MediaWebView>(content = mediaWebViewRoute)
    composable<RootRoute.MemberCard>(typeMap = mapOf(typeOf<CardType>() to CustomNavType(CardType.serializer())), content = ComposableSingletons.RootScreenKt.memberCardLambda)
    composable<RootRoute.MemberDelete>(content = ComposableSingletons.RootScreenKt.memberDeleteLambda)
    composable<RootRoute.MemberOTPVerify>(content = ComposableSingletons.RootScreenKt.memberOtpVerifyLambda)
    composable<RootRoute.OTPVerify>(content = ComposableSingletons.RootScreenKt.otpVerifyLambda)
    composable<RootRoute.ParkingBill>(content = ComposableSingletonsRootScreenKt.lambda_6)
    composable<RootRoute.ParkingMap>(content = ComposableSingletonsRootScreen.lambda1963240954)
    composable<RootRoute.ParkingPayment>(typeMap = mapOf(typeOf<ParkingBillItem>() to CustomNavType(ParkingBillItem.serializer())), content = ComposableSingletonsRootScreenKt.lambda_7)
    composable<RootRoute.PaymentFail>(content = ComposableSingletons.RootScreenKt.paymentResultLambda)
    composable<RootRoute.PaymentSuccess>(content = ComposableSingletons.RootScreenKt.paymentSuccessLambda)
    composable<RootRoute.Pet>(content = ComposableSingletonsRootScreenKt.petRoute)
    composable<RootRoute.PetInfo>(content = ComposableSingletonsRootScreenKt.petInfoRoute)
    composable<RootRoute.PointShopDetail>(content = ComposableSingletonsRootScreenKt.pointShopDetailRoute)
    composable<RootRoute.PointShopPayment>(typeMap = mapOf(typeOf<PointShopPaymentData>() to CustomNavType(PointShopPaymentData.serializer())), content = ComposableSingletonsRootScreenKt.pointShopPaymentRoute)
    composable<RootRoute.PointShopSearch>(content = ComposableSingletonsRootScreenKt.pointShopSearchRoute)
    composable<RootRoute.PreferenceSetting>(content = preferenceSettingRoute)
    composable<RootRoute.Pregnancy>(content = pregnancyRoute)
    composable<RootRoute.ProfileEdit>(content = ComposableSingletons.RootScreenKt.profileEditLambda)
    composable<RootRoute.Push>(content = ComposableSingletonsRootScreenKt.pushRoute)
    composable<RootRoute.PushDetail>(content = ComposableSingletonsRootScreenKt.pushDetailRoute)
    composable<RootRoute.Register>(content = ComposableSingletons.RootScreenKt.registerLambda)
    composable<RootRoute.RegisterOTPVerify>(content = ComposableSingletons.RootScreenKt.registerOtpVerifyLambda)
    composable<RootRoute.Selection>(typeMap = mapOf(typeOf<SelectionNavData>() to CustomNavType(SelectionNavData.serializer())), content = ComposableSingletonsRootScreenKt.selectionRoute)
    composable<RootRoute.StoreDetail>(content = ComposableSingletons.RootScreenKt.storeDetailLambda)
    composable<RootRoute.StoreMap>(content = ComposableSingletons.RootScreenKt.storeMapLambda)
    composable<RootRoute.Terms>(content = ComposableSingletons.RootScreenKt.termsLambda)
    composable<RootRoute.Transfer>(content = ComposableSingletonsRootScreenKt.transferLambda)
    composable<RootRoute.TransferReceive>(content = ComposableSingletonsRootScreenKt.transferReceiveLambda)
    composable<RootRoute.TransferSend>(content = ComposableSingletonsRootScreenKt.transferSendLambda)
    composable<RootRoute.VenueList>(content = ComposableSingletons.RootScreenKt.venueListLambda)
    composable<RootRoute.ViewWalletStatus>(content = ComposableSingletonsRootScreenKt.walletCheckLambda)
    composable<RootRoute.Voucher>(content = ComposableSingletonsRootScreenKt.voucherRoute)
    composable<RootRoute.VoucherDetail>(content = ComposableSingletonsRootScreenKt.voucherDetailRoute)
    composable<RootRoute.Wallet>(content = ComposableSingletonsRootScreenKt.walletLambda)
    composable<RootRoute.WalletCheck>(typeMap = mapOf(typeOf<RootRoute?>() to CustomNavType(RootRoute.serializer().nullable)), content = ComposableSingletonsRootScreenKt.walletCheckRouteLambda)
    composable<RootRoute.WalletForget>(content = ComposableSingletonsRootScreenKt.walletForgetPwdLambda)
    composable<RootRoute.WalletQrCode>(content = ComposableSingletons.RootScreenKt.walletQrCodeLambda)
    composable<RootRoute.WalletRecord>(content = ComposableSingletonsRootScreenKt.walletRecordLambda)
    composable<RootRoute.WalletRecordDetail>(content = ComposableSingletonsRootScreenKt.walletRecordDetailLambda)
    composable<RootRoute.WalletSet>(content = ComposableSingletonsRootScreenKt.walletSetPwdLambda)
    composable<RootRoute.WalletVerify>(content = ComposableSingletonsRootScreenKt.walletVerifyPwdLambda)
    composable<RootRoute.WebView>(content = webViewRoute)
}
