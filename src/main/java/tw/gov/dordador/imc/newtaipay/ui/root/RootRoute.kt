/*
 * Each destination is encoded with kotlinx.serialization. Objects carry no arguments. Classes
 * carry their constructor properties, and each property's name is its serialized name, so renaming
 * one, snake_case ones included, changes the encoded route. Every field type, the imported enums
 * and model classes alike, needs a serializer, or the plugin rejects the class. Properties with a
 * default may be left out when a route is built. Because the interface is sealed, it gets a
 * serializer over all its members, and that lets WalletCheck hold another route.
 */
package tw.gov.dordador.imc.newtaipay.ui.root

import kotlinx.serialization.Serializable
import tw.gov.dordador.imc.newtaipay.model.CardType
import tw.gov.dordador.imc.newtaipay.model.EventPrize
import tw.gov.dordador.imc.newtaipay.model.HospitalBookingData
import tw.gov.dordador.imc.newtaipay.model.ParkingBillItem
import tw.gov.dordador.imc.newtaipay.model.ProductSortType
import tw.gov.dordador.imc.newtaipay.model.TermsType
import tw.gov.dordador.imc.newtaipay.model.VehicleType
import tw.gov.dordador.imc.newtaipay.model.VenueType
import tw.gov.dordador.imc.newtaipay.model.VoucherType
import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionNavData
import tw.gov.dordador.imc.newtaipay.ui.event.EventType
import tw.gov.dordador.imc.newtaipay.ui.fee.search.FeeType
import tw.gov.dordador.imc.newtaipay.ui.hospital.HospitalBookingType
import tw.gov.dordador.imc.newtaipay.ui.library.borrow.BookBorrowType
import tw.gov.dordador.imc.newtaipay.ui.library.reserve.record.BookReserveRecordType
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPAccountType
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPVerifyPageType
import tw.gov.dordador.imc.newtaipay.ui.shopping.payment.PointShopPaymentData

/**
 * The destinations of the root navigation graph (RootNavHost), as type-safe routes: a data object
 * for each destination without arguments, a data class for each that takes them. The members and
 * their fields are those that RootRouteSerializers and the route serializers beside it name.
 */
@Serializable
sealed interface RootRoute {
    /**
     * Destinations without arguments are data objects: one instance each, equal only to
     * themselves, with a readable toString.
     */
    @Serializable
    data object AccountBinding : RootRoute

    @Serializable
    data object AccountSetting : RootRoute

    @Serializable
    data object AddCarPlate : RootRoute

    /**
     * isFromRegister has no default, so every navigation to this screen must state it.
     */
    @Serializable
    data class Advanced(val isFromRegister: Boolean) : RootRoute

    @Serializable
    data object BindCarrier : RootRoute

    @Serializable
    data object Binding : RootRoute

    @Serializable
    data object BindingHG : RootRoute

    /**
     * Book and BookReserve take String ids, while the event, mail, push, store, voucher and wallet
     * record ids are Ints; passing one kind for the other does not compile.
     */
    @Serializable
    data class Book(val id: String) : RootRoute

    /**
     * An enum argument is encoded by its constant name unless the enum says otherwise, so renaming
     * a BookBorrowType constant changes the encoded route.
     */
    @Serializable
    data class BookBorrow(val type: BookBorrowType) : RootRoute

    @Serializable
    data class BookReserve(val id: String) : RootRoute

    @Serializable
    data class BookReserveRecord(val type: BookReserveRecordType) : RootRoute

    @Serializable
    data object BookSearch : RootRoute

    @Serializable
    data object Bookmark : RootRoute

    @Serializable
    data class BookmarkDetail(val id: String, val name: String) : RootRoute

    @Serializable
    data object CarPlate : RootRoute

    @Serializable
    data object Carbon : RootRoute

    @Serializable
    data object CarbonCheck : RootRoute

    @Serializable
    data object CarbonQuest : RootRoute

    @Serializable
    data class Carrier(val carrierNo: String) : RootRoute

    @Serializable
    data class ChangeOTPAccount(val account: String, val type: OTPAccountType) : RootRoute

    @Serializable
    data object ChangePwd : RootRoute

    @Serializable
    data object CoinScan : RootRoute

    @Serializable
    data object ContactUs : RootRoute

    @Serializable
    data object DeepLinkBill : RootRoute

    /**
     * Both arguments are nullable with null defaults, so DeepLinkCheckIn() with neither is a valid
     * route; the same holds for DeepLinkEvent and DeepLinkShopping.
     */
    @Serializable
    data class DeepLinkCheckIn(val checkin_id: String? = null, val activity_code: String? = null) : RootRoute

    @Serializable
    data object DeepLinkEasyCard : RootRoute

    @Serializable
    data class DeepLinkEvent(val tab: String? = null, val detail_id: String? = null) : RootRoute

    @Serializable
    data object DeepLinkHg : RootRoute

    @Serializable
    data object DeepLinkHome : RootRoute

    @Serializable
    data class DeepLinkShopping(val detail_id: String? = null, val checkout: String? = null) : RootRoute

    @Serializable
    data object DeepLinkTicket : RootRoute

    @Serializable
    data object DeepLinkTransaction : RootRoute

    /**
     * One nullable argument, null by default, like the other deep link routes that take arguments.
     */
    @Serializable
    data class DeepLinkTransfer(val u: String? = null) : RootRoute

    @Serializable
    data object DeepLinkTutorial : RootRoute

    @Serializable
    data object DonateUnit : RootRoute

    @Serializable
    data object EasyCard : RootRoute

    @Serializable
    data object EasyCardRedeem : RootRoute

    @Serializable
    data object Event : RootRoute

    @Serializable
    data class EventDetail(val id: Int) : RootRoute

    /**
     * Here data is a plain String, while EventSuccess carries an EventPrize object that is encoded
     * whole with its own serializer.
     */
    @Serializable
    data class EventQuest(val id: Int, val type: EventType, val data: String) : RootRoute

    @Serializable
    data object EventQuestScan : RootRoute

    @Serializable
    data object EventSerial : RootRoute

    @Serializable
    data object EventSerialScan : RootRoute

    @Serializable
    data class EventSuccess(val type: EventType, val data: EventPrize) : RootRoute

    @Serializable
    data object Feature : RootRoute

    @Serializable
    data object Fee : RootRoute

    /**
     * FeeBill takes idNumber before type, while FeePayment takes type first; positional calls must
     * follow each class's own order.
     */
    @Serializable
    data class FeeBill(val idNumber: String, val type: FeeType, val isPaid: Boolean) : RootRoute

    @Serializable
    data object FeeFine : RootRoute

    @Serializable
    data object FeeParking : RootRoute

    /**
     * Only the last four properties have defaults (0 and empty strings), so a route built without
     * them still encodes; the first six are required.
     */
    @Serializable
    data class FeePayment(val type: FeeType, val idNumber: String, val caseLaw: String, val amount: Int, val noticeNo: String, val levy: String, val penalty: Int = 0, val lands: String = "", val departmentName: String = "", val caseSequence: String = "") : RootRoute

    @Serializable
    data object FeeRent : RootRoute

    @Serializable
    data object FeeScan : RootRoute

    /**
     * idNo has a default, so ForgetPwd() needs no argument.
     */
    @Serializable
    data class ForgetPwd(val idNo: String = "") : RootRoute

    @Serializable
    data class FullScreenWebView(val url: String) : RootRoute

    @Serializable
    data object Greeting : RootRoute

    @Serializable
    data object HGRedeem : RootRoute

    @Serializable
    data class HgBindingOTPVerify(val account: String, val idNo: String) : RootRoute

    @Serializable
    data object Hospital : RootRoute

    /**
     * Both the type and the whole HospitalBookingData object go into the route, so that class
     * needs its own serializer.
     */
    @Serializable
    data class HospitalBooking(val type: HospitalBookingType, val data: HospitalBookingData) : RootRoute

    @Serializable
    data object HospitalSelect : RootRoute

    @Serializable
    data object IPassDeposit : RootRoute

    @Serializable
    data object IPassDepositRedeem : RootRoute

    @Serializable
    data object IPassDepositTerms : RootRoute

    @Serializable
    data object IPassESG : RootRoute

    @Serializable
    data object IPassESGRedeem : RootRoute

    @Serializable
    data object IPassMoney : RootRoute

    @Serializable
    data object IPassMoneyRedeem : RootRoute

    @Serializable
    data object Invoice : RootRoute

    @Serializable
    data object InvoiceAdd : RootRoute

    @Serializable
    data class InvoiceDetail(val invoiceNo: String) : RootRoute

    @Serializable
    data object InvoiceList : RootRoute

    @Serializable
    data object Library : RootRoute

    @Serializable
    data object LibraryCard : RootRoute

    @Serializable
    data object Login : RootRoute

    @Serializable
    data class LoginOTPVerify(val account: String, val credential: String, val otpToken: String, val isBio: Boolean) : RootRoute

    @Serializable
    data object Mail : RootRoute

    @Serializable
    data object MailAdd : RootRoute

    @Serializable
    data object MailRecord : RootRoute

    @Serializable
    data class MailRecordDetail(val id: Int) : RootRoute

    @Serializable
    data object Main : RootRoute

    /**
     * This has the same fields as WebView but is a separate class: routes are told apart by their
     * class, not by equal fields.
     */
    @Serializable
    data class MediaWebView(val title: String, val url: String) : RootRoute

    /**
     * MemberCard() equals MemberCard(CardType.UU_CARD), because the default fills the field before
     * data class equality compares it.
     */
    @Serializable
    data class MemberCard(val type: CardType = CardType.UU_CARD) : RootRoute

    @Serializable
    data object MemberDelete : RootRoute

    @Serializable
    data class MemberOTPVerify(val type: OTPAccountType) : RootRoute

    /**
     * OTPVerify takes verifyType, accountType and account in that order, while RegisterOTPVerify
     * starts at accountType.
     */
    @Serializable
    data class OTPVerify(val verifyType: OTPVerifyPageType, val accountType: OTPAccountType, val account: String) : RootRoute

    /**
     * Two Boolean flags without defaults, isFavorite then isPaid; a positional call that swaps
     * them still compiles.
     */
    @Serializable
    data class ParkingBill(val carNo: String, val carType: VehicleType, val isFavorite: Boolean, val isPaid: Boolean) : RootRoute

    @Serializable
    data object ParkingMap : RootRoute

    /**
     * The whole ParkingBillItem is encoded into the route, so each change to its fields changes
     * the encoded form.
     */
    @Serializable
    data class ParkingPayment(val carNo: String, val carType: VehicleType, val item: ParkingBillItem) : RootRoute

    @Serializable
    data object PaymentFail : RootRoute

    @Serializable
    data class PaymentSuccess(val data: String) : RootRoute

    @Serializable
    data object Pet : RootRoute

    @Serializable
    data object PetInfo : RootRoute

    @Serializable
    data class PointShopDetail(val id: Int) : RootRoute

    @Serializable
    data class PointShopPayment(val paymentData: PointShopPaymentData) : RootRoute

    /**
     * keyword and sortType are both required; the ProductSortType is encoded by its constant name.
     */
    @Serializable
    data class PointShopSearch(val keyword: String, val sortType: ProductSortType) : RootRoute

    @Serializable
    data object PreferenceSetting : RootRoute

    /**
     * All six arguments are required Strings, so swapping two in a positional call still compiles;
     * named arguments keep them apart.
     */
    @Serializable
    data class Pregnancy(val memberCode: String, val url: String, val qrcodeUrl: String, val gpsUrl: String, val qrcodeReceiveUrl: String, val gpsReceiveUrl: String) : RootRoute

    @Serializable
    data object ProfileEdit : RootRoute

    @Serializable
    data object Push : RootRoute

    @Serializable
    data class PushDetail(val id: Int) : RootRoute

    @Serializable
    data object Register : RootRoute

    @Serializable
    data class RegisterOTPVerify(val accountType: OTPAccountType, val account: String) : RootRoute

    @Serializable
    data class Selection(val data: SelectionNavData) : RootRoute

    @Serializable
    data class StoreDetail(val id: Int) : RootRoute

    @Serializable
    data object StoreMap : RootRoute

    @Serializable
    data class Terms(val type: TermsType) : RootRoute

    @Serializable
    data object Transfer : RootRoute

    @Serializable
    data object TransferReceive : RootRoute

    @Serializable
    data object TransferSend : RootRoute

    @Serializable
    data class VenueList(val type: VenueType) : RootRoute

    @Serializable
    data object ViewWalletStatus : RootRoute

    @Serializable
    data object Voucher : RootRoute

    /**
     * Data class equality compares both fields, so the same id with a different VoucherType is a
     * different route.
     */
    @Serializable
    data class VoucherDetail(val id: Int, val type: VoucherType) : RootRoute

    @Serializable
    data object Wallet : RootRoute

    /**
     * route may hold any RootRoute, another WalletCheck included. It is encoded polymorphically,
     * with the nested route's class recorded beside its fields, and it is null by default.
     */
    @Serializable
    data class WalletCheck(val route: RootRoute? = null) : RootRoute

    @Serializable
    data object WalletForget : RootRoute

    @Serializable
    data object WalletQrCode : RootRoute

    @Serializable
    data object WalletRecord : RootRoute

    @Serializable
    data class WalletRecordDetail(val id: Int) : RootRoute

    @Serializable
    data object WalletSet : RootRoute

    /**
     * message has a default, so WalletVerify() needs no argument.
     */
    @Serializable
    data class WalletVerify(val message: String = "") : RootRoute

    @Serializable
    data class WebView(val title: String, val url: String) : RootRoute
}
