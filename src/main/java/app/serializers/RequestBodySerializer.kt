/*
 * Builds a polymorphic serializer for the sealed RequestBody hierarchy using
 * kotlinx.serialization's SealedClassSerializer. Each request type is listed twice, once as a
 * KClass and once as its own serializer, and the two arrays are paired by position. When encoding,
 * the runtime class of the value selects the matching serializer, and the format records that
 * subclass's serial name (in JSON, under the class discriminator key). When decoding, that
 * recorded name is looked up among the subclass serial names to choose the serializer. Adding a
 * request type means adding it to both arrays at the same position.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import tw.gov.dordador.imc.newtaipay.model.AddBookmarkRequest
import tw.gov.dordador.imc.newtaipay.model.AddCarRequest
import tw.gov.dordador.imc.newtaipay.model.AddInvoiceRequest
import tw.gov.dordador.imc.newtaipay.model.AddressRequest
import tw.gov.dordador.imc.newtaipay.model.AnswerCarbonQuestRequest
import tw.gov.dordador.imc.newtaipay.model.ApplyAdvanceUUIDRequest
import tw.gov.dordador.imc.newtaipay.model.ApplyMailRequest
import tw.gov.dordador.imc.newtaipay.model.ApplyMailUUIDRequest
import tw.gov.dordador.imc.newtaipay.model.BindCarrierRequest
import tw.gov.dordador.imc.newtaipay.model.BookIdsRequest
import tw.gov.dordador.imc.newtaipay.model.BookOPDRequest
import tw.gov.dordador.imc.newtaipay.model.CancelBookReservationRequest
import tw.gov.dordador.imc.newtaipay.model.CancelOPDBookingRequest
import tw.gov.dordador.imc.newtaipay.model.ChangeLibraryRequest
import tw.gov.dordador.imc.newtaipay.model.ChangePwdRequest
import tw.gov.dordador.imc.newtaipay.model.CheckMemberRequest
import tw.gov.dordador.imc.newtaipay.model.CompleteUploadRequest
import tw.gov.dordador.imc.newtaipay.model.ContactRequest
import tw.gov.dordador.imc.newtaipay.model.DeleteUserRequest
import tw.gov.dordador.imc.newtaipay.model.DonateInvoiceListRequest
import tw.gov.dordador.imc.newtaipay.model.DonateUnitRequest
import tw.gov.dordador.imc.newtaipay.model.EmailOTPRequest
import tw.gov.dordador.imc.newtaipay.model.EsgBindingRequest
import tw.gov.dordador.imc.newtaipay.model.EsgVerifyRequest
import tw.gov.dordador.imc.newtaipay.model.EventCheckInRequest
import tw.gov.dordador.imc.newtaipay.model.EventListRequest
import tw.gov.dordador.imc.newtaipay.model.EventSerialRequest
import tw.gov.dordador.imc.newtaipay.model.EventUploadAnswerRequest
import tw.gov.dordador.imc.newtaipay.model.ExchangeTokenRequest
import tw.gov.dordador.imc.newtaipay.model.ExchangeUrlRequest
import tw.gov.dordador.imc.newtaipay.model.FCMTokenRequest
import tw.gov.dordador.imc.newtaipay.model.ForgetOTPRequest
import tw.gov.dordador.imc.newtaipay.model.HgExchangeRequest
import tw.gov.dordador.imc.newtaipay.model.HgLoginRequest
import tw.gov.dordador.imc.newtaipay.model.HgOTPRequest
import tw.gov.dordador.imc.newtaipay.model.IdListRequest
import tw.gov.dordador.imc.newtaipay.model.IdRequest
import tw.gov.dordador.imc.newtaipay.model.InitUploadRequest
import tw.gov.dordador.imc.newtaipay.model.LoginRequest
import tw.gov.dordador.imc.newtaipay.model.MailListRequest
import tw.gov.dordador.imc.newtaipay.model.MobileOTPRequest
import tw.gov.dordador.imc.newtaipay.model.ModifyPushRequest
import tw.gov.dordador.imc.newtaipay.model.OTPRequest
import tw.gov.dordador.imc.newtaipay.model.OTPVerifyRequest
import tw.gov.dordador.imc.newtaipay.model.PayBillRequest
import tw.gov.dordador.imc.newtaipay.model.PayLinkRequest
import tw.gov.dordador.imc.newtaipay.model.PinnedPushListRequest
import tw.gov.dordador.imc.newtaipay.model.PreferenceRequest
import tw.gov.dordador.imc.newtaipay.model.PreferenceRequestItem
import tw.gov.dordador.imc.newtaipay.model.PushListRequest
import tw.gov.dordador.imc.newtaipay.model.QueryMemberRequest
import tw.gov.dordador.imc.newtaipay.model.RegisterUUIDRequest
import tw.gov.dordador.imc.newtaipay.model.RenewBookRequest
import tw.gov.dordador.imc.newtaipay.model.RequestBody
import tw.gov.dordador.imc.newtaipay.model.ReserveBookRequest
import tw.gov.dordador.imc.newtaipay.model.ResetPwdRequest
import tw.gov.dordador.imc.newtaipay.model.SSOLinkRequest
import tw.gov.dordador.imc.newtaipay.model.SearchBookRequest
import tw.gov.dordador.imc.newtaipay.model.SetWalletPwdRequest
import tw.gov.dordador.imc.newtaipay.model.ShopListRequest
import tw.gov.dordador.imc.newtaipay.model.ShopSendOrderRequest
import tw.gov.dordador.imc.newtaipay.model.Step
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.model.TrackRequest
import tw.gov.dordador.imc.newtaipay.model.TransferRequest
import tw.gov.dordador.imc.newtaipay.model.UpdateCarrierPasswordRequest
import tw.gov.dordador.imc.newtaipay.model.UpdateProfileUUIDRequest
import tw.gov.dordador.imc.newtaipay.model.UploadStepRequest
import tw.gov.dordador.imc.newtaipay.model.VerifyWalletPwdRequest
import tw.gov.dordador.imc.newtaipay.model.VersionCheckRequest
import tw.gov.dordador.imc.newtaipay.model.VoucherListRequest

/**
 * Holds no state; the single function below is the entry point for RequestBody's polymorphic
 * serializer.
 */
object RequestBodySerializer {
    /**
     * Constructs a new SealedClassSerializer on every call and rebuilds its class and serial-name
     * lookup tables each time, so a caller that serializes often can keep one result. The star
     * return type means a caller must cast it to KSerializer<RequestBody> before a typed encode or
     * decode. The constructor throws if the two arrays differ in length or if two subclasses share
     * a serial name. classAnnotations is empty, so no descriptor annotation changes the
     * discriminator key and the format's own setting applies. Encoding a class missing from the
     * list, or decoding an unknown serial name, throws a SerializationException.
     */
    fun serializer(): KSerializer<*> = SealedClassSerializer(
        "tw.gov.dordador.imc.newtaipay.model.RequestBody",
        RequestBody::class,
        subclasses = arrayOf(
            AddBookmarkRequest::class,
            AddCarRequest::class,
            AddInvoiceRequest::class,
            AddressRequest::class,
            AnswerCarbonQuestRequest::class,
            ApplyAdvanceUUIDRequest::class,
            ApplyMailRequest::class,
            ApplyMailUUIDRequest::class,
            BindCarrierRequest::class,
            BookIdsRequest::class,
            BookOPDRequest::class,
            CancelBookReservationRequest::class,
            CancelOPDBookingRequest::class,
            ChangeLibraryRequest::class,
            ChangePwdRequest::class,
            CheckMemberRequest::class,
            CompleteUploadRequest::class,
            ContactRequest::class,
            DeleteUserRequest::class,
            DonateInvoiceListRequest::class,
            DonateUnitRequest::class,
            EmailOTPRequest::class,
            EsgBindingRequest::class,
            EsgVerifyRequest::class,
            EventCheckInRequest::class,
            EventListRequest::class,
            EventSerialRequest::class,
            EventUploadAnswerRequest::class,
            ExchangeTokenRequest::class,
            ExchangeUrlRequest::class,
            FCMTokenRequest::class,
            ForgetOTPRequest::class,
            HgExchangeRequest::class,
            HgLoginRequest::class,
            HgOTPRequest::class,
            IdListRequest::class,
            IdRequest::class,
            InitUploadRequest::class,
            LoginRequest::class,
            MailListRequest::class,
            MobileOTPRequest::class,
            ModifyPushRequest::class,
            OTPRequest::class,
            OTPVerifyRequest::class,
            PayBillRequest::class,
            PayLinkRequest::class,
            PinnedPushListRequest::class,
            PreferenceRequest::class,
            PreferenceRequestItem::class,
            PushListRequest::class,
            QueryMemberRequest::class,
            RegisterUUIDRequest::class,
            RenewBookRequest::class,
            ReserveBookRequest::class,
            ResetPwdRequest::class,
            SSOLinkRequest::class,
            SearchBookRequest::class,
            SetWalletPwdRequest::class,
            ShopListRequest::class,
            ShopSendOrderRequest::class,
            Step::class,
            TokenRequest::class,
            TrackRequest::class,
            TransferRequest::class,
            UpdateCarrierPasswordRequest::class,
            UpdateProfileUUIDRequest::class,
            UploadStepRequest::class,
            VerifyWalletPwdRequest::class,
            VersionCheckRequest::class,
            VoucherListRequest::class
        ),
        subclassSerializers = arrayOf(
            AddBookmarkRequest.serializer(),
            AddCarRequest.serializer(),
            AddInvoiceRequest.serializer(),
            AddressRequest.serializer(),
            AnswerCarbonQuestRequest.serializer(),
            ApplyAdvanceUUIDRequest.serializer(),
            ApplyMailRequest.serializer(),
            ApplyMailUUIDRequest.serializer(),
            BindCarrierRequest.serializer(),
            BookIdsRequest.serializer(),
            BookOPDRequest.serializer(),
            CancelBookReservationRequest.serializer(),
            CancelOPDBookingRequest.serializer(),
            ChangeLibraryRequest.serializer(),
            ChangePwdRequest.serializer(),
            CheckMemberRequest.serializer(),
            CompleteUploadRequest.serializer(),
            ContactRequest.serializer(),
            DeleteUserRequest.serializer(),
            DonateInvoiceListRequest.serializer(),
            DonateUnitRequest.serializer(),
            EmailOTPRequest.serializer(),
            EsgBindingRequest.serializer(),
            EsgVerifyRequest.serializer(),
            EventCheckInRequest.serializer(),
            EventListRequest.serializer(),
            EventSerialRequest.serializer(),
            EventUploadAnswerRequest.serializer(),
            ExchangeTokenRequest.serializer(),
            ExchangeUrlRequest.serializer(),
            FCMTokenRequest.serializer(),
            ForgetOTPRequest.serializer(),
            HgExchangeRequest.serializer(),
            HgLoginRequest.serializer(),
            HgOTPRequest.serializer(),
            IdListRequest.serializer(),
            IdRequest.serializer(),
            InitUploadRequest.serializer(),
            LoginRequest.serializer(),
            MailListRequest.serializer(),
            MobileOTPRequest.serializer(),
            ModifyPushRequest.serializer(),
            OTPRequest.serializer(),
            OTPVerifyRequest.serializer(),
            PayBillRequest.serializer(),
            PayLinkRequest.serializer(),
            PinnedPushListRequest.serializer(),
            PreferenceRequest.serializer(),
            PreferenceRequestItem.serializer(),
            PushListRequest.serializer(),
            QueryMemberRequest.serializer(),
            RegisterUUIDRequest.serializer(),
            RenewBookRequest.serializer(),
            ReserveBookRequest.serializer(),
            ResetPwdRequest.serializer(),
            SSOLinkRequest.serializer(),
            SearchBookRequest.serializer(),
            SetWalletPwdRequest.serializer(),
            ShopListRequest.serializer(),
            ShopSendOrderRequest.serializer(),
            Step.serializer(),
            TokenRequest.serializer(),
            TrackRequest.serializer(),
            TransferRequest.serializer(),
            UpdateCarrierPasswordRequest.serializer(),
            UpdateProfileUUIDRequest.serializer(),
            UploadStepRequest.serializer(),
            VerifyWalletPwdRequest.serializer(),
            VersionCheckRequest.serializer(),
            VoucherListRequest.serializer()
        ),
        classAnnotations = emptyArray()
    )
}
