/*
 * Declares one Koin module that registers each screen view model under its own class, so that a
 * screen's koinViewModel() lookup finds a definition. Each entry is a lambda that calls a
 * no-argument constructor. Koin runs it only when a ViewModelStoreOwner asks for that type and
 * does not yet hold one, then keeps the instance for that owner. The module has to be loaded into
 * Koin before any screen resolves a view model, or the lookup fails at run time.
 */
package di

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.ui.binding.BindingViewModel
import tw.gov.dordador.imc.newtaipay.ui.binding.easycard.EasyCardViewModel
import tw.gov.dordador.imc.newtaipay.ui.binding.easycard.redeem.EasyCardRedeemViewModel
import tw.gov.dordador.imc.newtaipay.ui.binding.esg.IPassESGViewModel
import tw.gov.dordador.imc.newtaipay.ui.binding.esg.redeem.IPassESGRedeemViewModel
import tw.gov.dordador.imc.newtaipay.ui.binding.hg.BindingHGViewModel
import tw.gov.dordador.imc.newtaipay.ui.binding.hg.redeem.HGRedeemViewModel
import tw.gov.dordador.imc.newtaipay.ui.binding.hg.verify.HgOTPVerifyViewModel
import tw.gov.dordador.imc.newtaipay.ui.binding.ipass.IPassDepositViewModel
import tw.gov.dordador.imc.newtaipay.ui.binding.ipass.IPassMoneyViewModel
import tw.gov.dordador.imc.newtaipay.ui.binding.ipass.redeem.IPassDepositRedeemViewModel
import tw.gov.dordador.imc.newtaipay.ui.binding.ipass.redeem.IPassMoneyRedeemViewModel
import tw.gov.dordador.imc.newtaipay.ui.binding.ipass.terms.IPassDepositTermsViewModel
import tw.gov.dordador.imc.newtaipay.ui.carbon.CarbonViewModel
import tw.gov.dordador.imc.newtaipay.ui.carbon.check.CarbonCheckViewModel
import tw.gov.dordador.imc.newtaipay.ui.carbon.quest.CarbonQuestViewModel
import tw.gov.dordador.imc.newtaipay.ui.contact.ContactUsViewModel
import tw.gov.dordador.imc.newtaipay.ui.event.EventViewModel
import tw.gov.dordador.imc.newtaipay.ui.event.detail.EventDetailViewModel
import tw.gov.dordador.imc.newtaipay.ui.event.quest.EventQuestViewModel
import tw.gov.dordador.imc.newtaipay.ui.event.serial.EventSerialViewModel
import tw.gov.dordador.imc.newtaipay.ui.feature.FeatureViewModel
import tw.gov.dordador.imc.newtaipay.ui.fee.parking.ParkingFeeViewModel
import tw.gov.dordador.imc.newtaipay.ui.fee.parking.bill.ParkingBillViewModel
import tw.gov.dordador.imc.newtaipay.ui.fee.parking.car.AddCarPlateViewModel
import tw.gov.dordador.imc.newtaipay.ui.fee.parking.car.CarPlateViewModel
import tw.gov.dordador.imc.newtaipay.ui.fee.parking.payment.ParkingPaymentViewModel
import tw.gov.dordador.imc.newtaipay.ui.fee.scan.FeeScannerViewModel
import tw.gov.dordador.imc.newtaipay.ui.fee.search.JalmeZaViewModel
import tw.gov.dordador.imc.newtaipay.ui.fee.search.bill.FeeBillViewModel
import tw.gov.dordador.imc.newtaipay.ui.fee.search.payment.FeePaymentViewModel
import tw.gov.dordador.imc.newtaipay.ui.greeting.GreetingViewModel
import tw.gov.dordador.imc.newtaipay.ui.home.HomeViewModel
import tw.gov.dordador.imc.newtaipay.ui.hospital.HospitalViewModel
import tw.gov.dordador.imc.newtaipay.ui.hospital.book.HospitalBookingViewModel
import tw.gov.dordador.imc.newtaipay.ui.hospital.select.HospitalSelectViewModel
import tw.gov.dordador.imc.newtaipay.ui.invoice.InvoiceViewModel
import tw.gov.dordador.imc.newtaipay.ui.invoice.add.InvoiceAddViewModel
import tw.gov.dordador.imc.newtaipay.ui.invoice.carrier.CarrierViewModel
import tw.gov.dordador.imc.newtaipay.ui.invoice.carrier.bind.BindCarrierViewModel
import tw.gov.dordador.imc.newtaipay.ui.invoice.detail.InvoiceDetailViewModel
import tw.gov.dordador.imc.newtaipay.ui.invoice.list.InvoiceListViewModel
import tw.gov.dordador.imc.newtaipay.ui.invoice.unit.DonateUnitViewModel
import tw.gov.dordador.imc.newtaipay.ui.library.LibraryViewModel
import tw.gov.dordador.imc.newtaipay.ui.library.book.BookViewModel
import tw.gov.dordador.imc.newtaipay.ui.library.bookmark.BookmarkViewModel
import tw.gov.dordador.imc.newtaipay.ui.library.bookmark.detail.BookmarkDetailViewModel
import tw.gov.dordador.imc.newtaipay.ui.library.borrow.BookBorrowViewModel
import tw.gov.dordador.imc.newtaipay.ui.library.card.LibraryCardViewModel
import tw.gov.dordador.imc.newtaipay.ui.library.reserve.BookReserveViewModel
import tw.gov.dordador.imc.newtaipay.ui.library.reserve.record.BookReserveRecordViewModel
import tw.gov.dordador.imc.newtaipay.ui.library.search.BookSearchViewModel
import tw.gov.dordador.imc.newtaipay.ui.login.LoginViewModel
import tw.gov.dordador.imc.newtaipay.ui.login.verify.LoginOTPVerifyViewModel
import tw.gov.dordador.imc.newtaipay.ui.mail.add.MailAddViewModel
import tw.gov.dordador.imc.newtaipay.ui.mail.record.MailRecordViewModel
import tw.gov.dordador.imc.newtaipay.ui.mail.record.detail.MailRecordDetailViewModel
import tw.gov.dordador.imc.newtaipay.ui.main.MainViewModel
import tw.gov.dordador.imc.newtaipay.ui.member.MemberViewModel
import tw.gov.dordador.imc.newtaipay.ui.member.card.MemberCardViewModel
import tw.gov.dordador.imc.newtaipay.ui.member.setting.AccountSettingViewModel
import tw.gov.dordador.imc.newtaipay.ui.member.setting.bind.AccountBindingViewModel
import tw.gov.dordador.imc.newtaipay.ui.member.setting.change.ChangeOTPAccountViewModel
import tw.gov.dordador.imc.newtaipay.ui.member.setting.delete.MemberDeleteViewModel
import tw.gov.dordador.imc.newtaipay.ui.member.setting.profile.ProfileEditViewModel
import tw.gov.dordador.imc.newtaipay.ui.member.verify.MemberOTPVerifyViewModel
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPVerifyViewModel
import tw.gov.dordador.imc.newtaipay.ui.parking.ParkingMapViewModel
import tw.gov.dordador.imc.newtaipay.ui.payment.PaymentViewModel
import tw.gov.dordador.imc.newtaipay.ui.pet.PetViewModel
import tw.gov.dordador.imc.newtaipay.ui.pet.info.PetInfoViewModel
import tw.gov.dordador.imc.newtaipay.ui.pregnancy.PregnancyViewModel
import tw.gov.dordador.imc.newtaipay.ui.push.PushViewModel
import tw.gov.dordador.imc.newtaipay.ui.push.detail.PushDetailViewModel
import tw.gov.dordador.imc.newtaipay.ui.pwd.change.ChangePwdViewModel
import tw.gov.dordador.imc.newtaipay.ui.pwd.forget.ForgetPwdViewModel
import tw.gov.dordador.imc.newtaipay.ui.register.RegisterViewModel
import tw.gov.dordador.imc.newtaipay.ui.register.advanced.AdvancedViewModel
import tw.gov.dordador.imc.newtaipay.ui.register.verify.RegisterOTPVerifyViewModel
import tw.gov.dordador.imc.newtaipay.ui.root.RootViewModel
import tw.gov.dordador.imc.newtaipay.ui.setting.SettingViewModel
import tw.gov.dordador.imc.newtaipay.ui.setting.preference.PreferenceSettingViewModel
import tw.gov.dordador.imc.newtaipay.ui.shopping.PointShopViewModel
import tw.gov.dordador.imc.newtaipay.ui.shopping.detail.PointShopDetailViewModel
import tw.gov.dordador.imc.newtaipay.ui.shopping.payment.PointShopPaymentViewModel
import tw.gov.dordador.imc.newtaipay.ui.shopping.search.PointShopSearchViewModel
import tw.gov.dordador.imc.newtaipay.ui.store.detail.StoreDetailViewModel
import tw.gov.dordador.imc.newtaipay.ui.store.list.VenueListViewModel
import tw.gov.dordador.imc.newtaipay.ui.store.map.StoreMapViewModel
import tw.gov.dordador.imc.newtaipay.ui.terms.TermsViewModel
import tw.gov.dordador.imc.newtaipay.ui.voucher.VoucherViewModel
import tw.gov.dordador.imc.newtaipay.ui.voucher.detail.VoucherDetailViewModel
import tw.gov.dordador.imc.newtaipay.ui.wallet.WalletViewModel
import tw.gov.dordador.imc.newtaipay.ui.wallet.check.WalletCheckViewModel
import tw.gov.dordador.imc.newtaipay.ui.wallet.pwd.forget.WalletForgetPwdViewModel
import tw.gov.dordador.imc.newtaipay.ui.wallet.pwd.set.WalletSetPwdViewModel
import tw.gov.dordador.imc.newtaipay.ui.wallet.pwd.verify.WalletVerifyPwdViewModel
import tw.gov.dordador.imc.newtaipay.ui.wallet.qrcode.WalletQrCodeViewModel
import tw.gov.dordador.imc.newtaipay.ui.wallet.record.WalletRecordViewModel
import tw.gov.dordador.imc.newtaipay.ui.wallet.record.detail.WalletRecordDetailViewModel
import tw.gov.dordador.imc.newtaipay.ui.wallet.scan.PaymentScannerViewModel
import tw.gov.dordador.imc.newtaipay.ui.wallet.transfer.receive.TransferReceiveViewModel
import tw.gov.dordador.imc.newtaipay.ui.wallet.transfer.send.TransferSendViewModel
import tw.gov.dordador.imc.newtaipay.ui.webview.WebViewViewModel

/**
 * The screens' view models, one definition each, for koinViewModel(). Each takes no arguments and
 * reaches its data through network.Api.
 */
object ScreenModule {
    val module = module {
        // BaseViewModel is built directly here, so its constructor must stay callable. A lookup
        // for a subclass never falls back to this entry, because Koin matches the exact declared
        // type.
        viewModel { BaseViewModel() }
        // The ui.binding entries run down to IPassDepositTermsViewModel. Each redeem or terms view
        // model is a separate class and needs its own line, even where its package nests under
        // another's.
        viewModel { BindingViewModel() }
        viewModel { EasyCardViewModel() }
        viewModel { EasyCardRedeemViewModel() }
        viewModel { IPassESGViewModel() }
        viewModel { IPassESGRedeemViewModel() }
        viewModel { BindingHGViewModel() }
        viewModel { HGRedeemViewModel() }
        // HgOTPVerifyViewModel is one of several OTP verify classes registered here; the login,
        // member and register ones follow. Koin keys them by class, so each needs its own entry
        // and they never share an instance.
        viewModel { HgOTPVerifyViewModel() }
        // Declaration order has no effect on lookup, since Koin indexes definitions by type, so
        // entries can be moved freely.
        viewModel { IPassMoneyViewModel() }
        viewModel { IPassDepositViewModel() }
        viewModel { IPassDepositRedeemViewModel() }
        viewModel { IPassMoneyRedeemViewModel() }
        viewModel { IPassDepositTermsViewModel() }
        // Each lambda ignores any parameters passed at lookup, so values a screen hands over
        // through parametersOf never reach these constructors.
        viewModel { CarbonViewModel() }
        viewModel { CarbonCheckViewModel() }
        viewModel { CarbonQuestViewModel() }
        // Removing or misspelling an entry still compiles, but the matching screen's
        // koinViewModel() call then throws when it runs.
        viewModel { ContactUsViewModel() }
        // Each lambda runs again for every new owner, so an event view model asked for from two
        // owners holds two separate states.
        viewModel { EventViewModel() }
        viewModel { EventDetailViewModel() }
        viewModel { EventQuestViewModel() }
        viewModel { EventSerialViewModel() }
        // If a constructor here gains a parameter, the lambda must supply it, typically with
        // get(). That dependency must then be declared in a module loaded alongside this one.
        viewModel { FeatureViewModel() }
        // A view model lives as long as its owner's ViewModelStore. State kept in these parking
        // entries survives configuration changes but not the owner being cleared.
        viewModel { ParkingFeeViewModel() }
        viewModel { ParkingBillViewModel() }
        viewModel { AddCarPlateViewModel() }
        viewModel { CarPlateViewModel() }
        viewModel { ParkingPaymentViewModel() }
        // FeeScannerViewModel and the ui.fee.search entries below it are registered the same way,
        // and lookups must use their exact class names, JalmeZaViewModel included.
        viewModel { FeeScannerViewModel() }
        viewModel { JalmeZaViewModel() }
        viewModel { FeeBillViewModel() }
        viewModel { FeePaymentViewModel() }
        // Koin calls each lambda lazily, so none of these constructors runs when the module is
        // loaded.
        viewModel { GreetingViewModel() }
        viewModel { HomeViewModel() }
        viewModel { HospitalViewModel() }
        viewModel { HospitalBookingViewModel() }
        viewModel { HospitalSelectViewModel() }
        // The invoice entries run down to DonateUnitViewModel. Two destinations that must share
        // one instance have to resolve it from the same owner, since each owner gets its own.
        viewModel { InvoiceViewModel() }
        viewModel { InvoiceAddViewModel() }
        viewModel { CarrierViewModel() }
        viewModel { BindCarrierViewModel() }
        viewModel { InvoiceDetailViewModel() }
        viewModel { InvoiceListViewModel() }
        viewModel { DonateUnitViewModel() }
        // The library block has nine entries, down to BookSearchViewModel, each built from a
        // no-argument constructor.
        viewModel { LibraryViewModel() }
        viewModel { BookViewModel() }
        viewModel { BookmarkViewModel() }
        viewModel { BookmarkDetailViewModel() }
        viewModel { BookBorrowViewModel() }
        viewModel { LibraryCardViewModel() }
        viewModel { BookReserveViewModel() }
        viewModel { BookReserveRecordViewModel() }
        viewModel { BookSearchViewModel() }
        // Login and its OTP step are two classes. The verify screen gets its own instance, not the
        // login screen's, unless it asks for LoginViewModel itself.
        viewModel { LoginViewModel() }
        viewModel { LoginOTPVerifyViewModel() }
        viewModel { MailAddViewModel() }
        viewModel { MailRecordViewModel() }
        viewModel { MailRecordDetailViewModel() }
        // Nothing marks MainViewModel as a singleton, so a second owner asking for it gets a fresh
        // instance.
        viewModel { MainViewModel() }
        // The member block, through MemberOTPVerifyViewModel, comes from ui.member and its card,
        // setting and verify packages.
        viewModel { MemberViewModel() }
        viewModel { MemberCardViewModel() }
        viewModel { AccountSettingViewModel() }
        viewModel { AccountBindingViewModel() }
        viewModel { ChangeOTPAccountViewModel() }
        viewModel { MemberDeleteViewModel() }
        viewModel { ProfileEditViewModel() }
        viewModel { MemberOTPVerifyViewModel() }
        // OTPVerifyViewModel is the class in ui.otp and is distinct from the flow-specific verify
        // classes above. Asking for one never yields another.
        viewModel { OTPVerifyViewModel() }
        // ParkingMapViewModel comes from ui.parking, apart from the parking fee entries in
        // ui.fee.parking.
        viewModel { ParkingMapViewModel() }
        viewModel { PaymentViewModel() }
        viewModel { PetViewModel() }
        viewModel { PetInfoViewModel() }
        viewModel { PregnancyViewModel() }
        viewModel { PushViewModel() }
        viewModel { PushDetailViewModel() }
        // These are the ui.pwd.change and ui.pwd.forget entries. The wallet's ui.wallet.pwd
        // classes are separate and registered further down.
        viewModel { ChangePwdViewModel() }
        viewModel { ForgetPwdViewModel() }
        viewModel { RegisterViewModel() }
        viewModel { AdvancedViewModel() }
        viewModel { RegisterOTPVerifyViewModel() }
        // RootViewModel is defined like the rest, so screens asking for it from different owners
        // get different instances.
        viewModel { RootViewModel() }
        viewModel { SettingViewModel() }
        viewModel { PreferenceSettingViewModel() }
        viewModel { PointShopViewModel() }
        viewModel { PointShopDetailViewModel() }
        viewModel { PointShopPaymentViewModel() }
        viewModel { PointShopSearchViewModel() }
        // The store list entry is named VenueListViewModel even though it sits in ui.store.list,
        // and lookups must use that class.
        viewModel { StoreDetailViewModel() }
        viewModel { VenueListViewModel() }
        viewModel { StoreMapViewModel() }
        viewModel { TermsViewModel() }
        viewModel { VoucherViewModel() }
        viewModel { VoucherDetailViewModel() }
        // The wallet block runs down to TransferSendViewModel. PaymentScannerViewModel belongs to
        // ui.wallet.scan, not ui.payment.
        viewModel { WalletViewModel() }
        viewModel { WalletCheckViewModel() }
        viewModel { WalletForgetPwdViewModel() }
        viewModel { WalletSetPwdViewModel() }
        viewModel { WalletVerifyPwdViewModel() }
        viewModel { WalletQrCodeViewModel() }
        viewModel { WalletRecordViewModel() }
        viewModel { WalletRecordDetailViewModel() }
        viewModel { PaymentScannerViewModel() }
        viewModel { TransferReceiveViewModel() }
        viewModel { TransferSendViewModel() }
        // A new screen's view model must be added here as well as imported, or its lookup fails at
        // run time.
        viewModel { WebViewViewModel() }
    }
}
