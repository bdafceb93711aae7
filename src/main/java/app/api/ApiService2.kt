/*
 * Builds and sends the app's HTTP calls, one suspend method per remote operation, each returning
 * whatever MixedDispatcher.uploadAndAwait yields as an untyped Any?. Every method fills in a
 * request builder, wraps it with the shared client in a new MixedDispatcher and awaits the upload.
 * The builder comes either from RequestBuilder plus RequestConfig.setPath or, for paths with an
 * embedded id, from CommonUtils.createFromString. Request models are attached as a body through
 * setBodyIfPresent, or encoded to a JSON element and flattened into named values with
 * getAllOrEmpty. No state is kept between calls apart from the client, so calls do not depend on
 * one another's order.
 */
package app.api

import app.bridge.CommonUtils
import app.dispatch3.MixedDispatcher
import app.format.ContentTypes
import app.util.HeaderExtensions
import body.EmptyBody
import http.HttpClient2
import json.ArrayElement
import json.Element
import json.ObjectElement
import json.PrimitiveElement
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import lambdas.JsonLambdas
import request.RequestBuilder
import request.RequestConfig
import tw.gov.dordador.imc.newtaipay.model.AddCarRequest
import tw.gov.dordador.imc.newtaipay.model.ApplyAdvanceUUIDRequest
import tw.gov.dordador.imc.newtaipay.model.ApplyMailUUIDRequest
import tw.gov.dordador.imc.newtaipay.model.BookOPDRequest
import tw.gov.dordador.imc.newtaipay.model.CancelOPDBookingRequest
import tw.gov.dordador.imc.newtaipay.model.ChangePwdRequest
import tw.gov.dordador.imc.newtaipay.model.CheckMemberRequest
import tw.gov.dordador.imc.newtaipay.model.CompleteUploadRequest
import tw.gov.dordador.imc.newtaipay.model.DeleteUserRequest
import tw.gov.dordador.imc.newtaipay.model.EmailOTPRequest
import tw.gov.dordador.imc.newtaipay.model.ExchangeTokenRequest
import tw.gov.dordador.imc.newtaipay.model.ExchangeUrlRequest
import tw.gov.dordador.imc.newtaipay.model.FCMTokenRequest
import tw.gov.dordador.imc.newtaipay.model.ForgetOTPRequest
import tw.gov.dordador.imc.newtaipay.model.IdListRequest
import tw.gov.dordador.imc.newtaipay.model.InitUploadRequest
import tw.gov.dordador.imc.newtaipay.model.LoginRequest
import tw.gov.dordador.imc.newtaipay.model.MailListRequest
import tw.gov.dordador.imc.newtaipay.model.MobileOTPRequest
import tw.gov.dordador.imc.newtaipay.model.ModifyPushRequest
import tw.gov.dordador.imc.newtaipay.model.NewsRequest
import tw.gov.dordador.imc.newtaipay.model.OTPRequest
import tw.gov.dordador.imc.newtaipay.model.OTPVerifyRequest
import tw.gov.dordador.imc.newtaipay.model.PinnedPushListRequest
import tw.gov.dordador.imc.newtaipay.model.PreferenceRequest
import tw.gov.dordador.imc.newtaipay.model.PushListRequest
import tw.gov.dordador.imc.newtaipay.model.QueryMemberRequest
import tw.gov.dordador.imc.newtaipay.model.RegisterUUIDRequest
import tw.gov.dordador.imc.newtaipay.model.ResetPwdRequest
import tw.gov.dordador.imc.newtaipay.model.SetWalletPwdRequest
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.model.TrackRequest
import tw.gov.dordador.imc.newtaipay.model.TransferRequest
import tw.gov.dordador.imc.newtaipay.model.UpdateProfileUUIDRequest
import tw.gov.dordador.imc.newtaipay.model.VerifyWalletPwdRequest
import typeinfo.BodyTypes

// Sets the body (or the empty body when null) together with the body's type information.
private inline fun <reified T : Any> RequestBuilder.setBodyIfPresent(value: T?) {
    // A null request still leaves a body object on the builder. Callers with nullable parameters,
    // such as initUpload or deleteUser, send EmptyBody.INSTANCE instead of skipping the body.
    body = value ?: EmptyBody.INSTANCE
    // If typeOf fails, the KType becomes null and the call continues. For a call like
    // setBodyIfPresent(request) with request: InitUploadRequest?, T is inferred as
    // InitUploadRequest, so the class and type describe the model even when the value itself is
    // null.
    val type: KType? = try {
        typeOf<T>()
    } catch (e: Throwable) {
        null
    }
    // Runs after body is assigned. It passes the reified class, the possibly null KType and this
    // builder, so BodyTypes can pair the type with the body just set.
    BodyTypes.setBodyType(T::class, type, this)
}

// Flattens an encoded object into query parameters; arrays are joined with commas.
private fun Element.getAllOrEmpty(): Map<String, String> =
    (this as? ObjectElement)?.content?.mapValues { (_, value) ->
        when (value) {
            is PrimitiveElement -> value.text()
            is ArrayElement -> value.joinToString(",", transform = JsonLambdas.ITEM_TO_STRING)
            else -> throw IllegalStateException("Unsupported value type for key: $value")
        }
    } ?: emptyMap()

/**
 * Holds only the client. Each call creates its own builder and MixedDispatcher, so one ApiService2
 * can serve concurrent calls without any sharing between them.
 */
class ApiService2(
    val client: HttpClient2
) {

    // point record
    suspend fun getPointRecords(type: String, page: Int): Any? {
        // The page size is fixed here. For example, page = 3 sends type as given, limit 20 and
        // page 3, and callers cannot change the limit.
        return MixedDispatcher(RequestBuilder().apply {
            RequestConfig.setPath(this, "ntpc/user/point-record")
            HeaderExtensions.setHeaderIfPresent(this, "type", type)
            HeaderExtensions.setHeaderIfPresent(this, "limit", 20)
            HeaderExtensions.setHeaderIfPresent(this, "page", page)
            method = ContentTypes.GET
        }, client).uploadAndAwait()
    }

    // The id is interpolated into the path, so id 42 gives "ntpc/user/point-record/42". No further
    // values are added.
    suspend fun getPointRecordById(id: Int): Any? {
        return MixedDispatcher(CommonUtils.createFromString("ntpc/user/point-record/${id}").apply {
            method = ContentTypes.GET
        }, client).uploadAndAwait()
    }

    // notification
    suspend fun getNotificationById(id: Int): Any? {
        // The id is interpolated the same way, so id 7 targets "ntpc/notifications/7".
        return MixedDispatcher(CommonUtils.createFromString("ntpc/notifications/${id}").apply {
            method = ContentTypes.GET
        }, client).uploadAndAwait()
    }

    suspend fun getPushList(request: PushListRequest): Any? {
        return MixedDispatcher(CommonUtils.createFromString("ntpc/notifications").apply {
            // The request is encoded with its own serializer and flattened. An object like
            // {"page":1,"ids":[3,4]} yields page = "1" and ids = "3,4". A field that is a nested
            // object throws IllegalStateException before anything is sent. A non-object encoding
            // adds no values.
            NetworkServices.fetchTask.encodeToJsonElement(PushListRequest.serializer(), request).getAllOrEmpty().forEach {
                HeaderExtensions.setHeaderIfPresent(this, it.key, it.value)
            }
            method = ContentTypes.GET
        }, client).uploadAndAwait()
    }

    // A null request sends EmptyBody. The follow-up completeUpload targets
    // "ntpc/uploads/{id}/complete" under the same prefix.
    suspend fun initUpload(request: InitUploadRequest?): Any? {
        return MixedDispatcher(RequestBuilder().apply {
            // The method is assigned both before and after the path and body. Only the last
            // assignment in the block stands, so changing the verb means changing both lines.
            method = ContentTypes.POST
            RequestConfig.setPath(this, "ntpc/uploads")
            setBodyIfPresent(request)
            method = ContentTypes.POST
        }, client).uploadAndAwait()
    }

    // Shares its path with authorizeBioIdentify. This variant adds no bio-identify header.
    suspend fun authorize(request: LoginRequest): Any? {
        return MixedDispatcher(RequestBuilder().apply {
            method = ContentTypes.POST
            RequestConfig.setPath(this, "ntpc/oauth/authorize")
            setBodyIfPresent(request)
            method = ContentTypes.POST
        }, client).uploadAndAwait()
    }

    // No body and no body type are set here, because setBodyIfPresent is not called.
    suspend fun logout(): Any? {
        return MixedDispatcher(RequestBuilder().apply {
            method = ContentTypes.POST
            RequestConfig.setPath(this, "ntpc/oauth/logout")
            method = ContentTypes.POST
        }, client).uploadAndAwait()
    }

    // The same IdListRequest shape also drives unpinNotifications. Only the last path segment,
    // "pin" or "unpin", differs.
    suspend fun pinNotifications(request: IdListRequest): Any? {
        return MixedDispatcher(RequestBuilder().apply {
            method = ContentTypes.PUT
            RequestConfig.setPath(this, "ntpc/notifications/pin")
            setBodyIfPresent(request)
            method = ContentTypes.PUT
        }, client).uploadAndAwait()
    }

    // The names "area_code" and "dept_id" are passed exactly as written. Renaming them changes
    // what the server receives.
    suspend fun queryDoctors(areaCode: String, deptId: String): Any? {
        return MixedDispatcher(RequestBuilder().apply {
            RequestConfig.setPath(this, "ntpc/hospitals/query-doctors")
            HeaderExtensions.setHeaderIfPresent(this, "area_code", areaCode)
            HeaderExtensions.setHeaderIfPresent(this, "dept_id", deptId)
            method = ContentTypes.GET
        }, client).uploadAndAwait()
    }

    // A null request still goes out as a POST, carrying EmptyBody.
    suspend fun queryMember(request: QueryMemberRequest?): Any? {
        return MixedDispatcher(RequestBuilder().apply {
            method = ContentTypes.POST
            RequestConfig.setPath(this, "ntpc/user/query")
            setBodyIfPresent(request)
            method = ContentTypes.POST
        }, client).uploadAndAwait()
    }

    // Shares its path and body type with deletePush. The verb, PUT here and DELETE there, is the
    // only difference.
    suspend fun modifyPush(request: ModifyPushRequest): Any? {
        return MixedDispatcher(RequestBuilder().apply {
            method = ContentTypes.PUT
            RequestConfig.setPath(this, "ntpc/notifications")
            setBodyIfPresent(request)
            method = ContentTypes.PUT
        }, client).uploadAndAwait()
    }

    // Posts to the same "ntpc/oauth/token" path as exchangeToken. The two differ only in the body
    // model that gets serialized.
    suspend fun requestToken(request: TokenRequest): Any? {
        return MixedDispatcher(RequestBuilder().apply {
            method = ContentTypes.POST
            RequestConfig.setPath(this, "ntpc/oauth/token")
            setBodyIfPresent(request)
            method = ContentTypes.POST
        }, client).uploadAndAwait()
    }

    // Takes the same CheckMemberRequest as checkUser but posts to "check-register" instead of
    // "check-user".
    suspend fun checkRegister(request: CheckMemberRequest): Any? {
        return MixedDispatcher(RequestBuilder().apply {
            method = ContentTypes.POST
            RequestConfig.setPath(this, "ntpc/user/check-register")
            setBodyIfPresent(request)
            method = ContentTypes.POST
        }, client).uploadAndAwait()
    }

    // A null request sends EmptyBody with the RegisterUUIDRequest type still registered.
    suspend fun registerByImageUuid(request: RegisterUUIDRequest?): Any? {
        return MixedDispatcher(RequestBuilder().apply {
            method = ContentTypes.POST
            RequestConfig.setPath(this, "ntpc/user/register-by-image-uuid")
            setBodyIfPresent(request)
            method = ContentTypes.POST
        }, client).uploadAndAwait()
    }

    // DELETE with no body on the path that bioIdentifyRequest POSTs to.
    suspend fun bioIdentify(): Any? {
        return MixedDispatcher(RequestBuilder().apply {
            method = ContentTypes.DELETE
            RequestConfig.setPath(this, "ntpc/user/bio-identify")
            method = ContentTypes.DELETE
        }, client).uploadAndAwait()
    }

    // Uses the same ResetPwdRequest and PATCH verb as resetWalletPassword. Only the path tells the
    // two apart.
    suspend fun resetPassword(request: ResetPwdRequest): Any? {
        return MixedDispatcher(RequestBuilder().apply {
            method = ContentTypes.PATCH
            RequestConfig.setPath(this, "ntpc/user/reset-password")
            setBodyIfPresent(request)
            method = ContentTypes.PATCH
        }, client).uploadAndAwait()
    }

    suspend fun resetWalletPassword(request: ResetPwdRequest): Any? {
        return MixedDispatcher(RequestBuilder().apply {
            method = ContentTypes.PATCH
            RequestConfig.setPath(this, "ntpc/user/reset-wallet-password")
            setBodyIfPresent(request)
            method = ContentTypes.PATCH
        }, client).uploadAndAwait()
    }

    // Posts the email OTP request to the user-scoped verify path.
    suspend fun sendEmailVerify(request: EmailOTPRequest): Any? {
        return MixedDispatcher(RequestBuilder().apply {
            method = ContentTypes.POST
            RequestConfig.setPath(this, "ntpc/user/send-email-verify")
            setBodyIfPresent(request)
            method = ContentTypes.POST
        }, client).uploadAndAwait()
    }

    // Registers the device by posting the FCMTokenRequest to "ntpc/device".
    suspend fun registerDevice(request: FCMTokenRequest): Any? {
        return MixedDispatcher(RequestBuilder().apply {
            method = ContentTypes.POST
            RequestConfig.setPath(this, "ntpc/device")
            setBodyIfPresent(request)
            method = ContentTypes.POST
        }, client).uploadAndAwait()
    }

    // forget password
    suspend fun forgetPassword(request: ForgetOTPRequest?): Any? {
        // A null request sends EmptyBody.
        return MixedDispatcher(RequestBuilder().apply {
            method = ContentTypes.POST
            RequestConfig.setPath(this, "ntpc/user/forget")
            setBodyIfPresent(request)
            method = ContentTypes.POST
        }, client).uploadAndAwait()
    }

    // forget wallet password
    suspend fun forgetWalletPassword(request: ForgetOTPRequest?): Any? {
        // Shares ForgetOTPRequest with forgetPassword and differs only by the "forget-wallet"
        // path.
        return MixedDispatcher(RequestBuilder().apply {
            method = ContentTypes.POST
            RequestConfig.setPath(this, "ntpc/user/forget-wallet")
            setBodyIfPresent(request)
            method = ContentTypes.POST
        }, client).uploadAndAwait()
    }

    // otp
    suspend fun sendOtpVerify(request: OTPRequest): Any? {
        // Lives under the oauth prefix, unlike the user-scoped send-email-verify and
        // send-mobile-verify paths.
        return MixedDispatcher(RequestBuilder().apply {
            method = ContentTypes.POST
            RequestConfig.setPath(this, "ntpc/oauth/send-otp-verify")
            setBodyIfPresent(request)
            method = ContentTypes.POST
        }, client).uploadAndAwait()
    }

    // Posts the mobile OTP request to the user-scoped verify path.
    suspend fun sendMobileVerify(request: MobileOTPRequest): Any? {
        return MixedDispatcher(RequestBuilder().apply {
            method = ContentTypes.POST
            RequestConfig.setPath(this, "ntpc/user/send-mobile-verify")
            setBodyIfPresent(request)
            method = ContentTypes.POST
        }, client).uploadAndAwait()
    }

    // Posts the TrackRequest body to "ntpc/track".
    suspend fun track(request: TrackRequest): Any? {
        return MixedDispatcher(RequestBuilder().apply {
            method = ContentTypes.POST
            RequestConfig.setPath(this, "ntpc/track")
            setBodyIfPresent(request)
            method = ContentTypes.POST
        }, client).uploadAndAwait()
    }

    // Posts the new wallet password request. verifyWalletPassword later posts to a separate path.
    suspend fun setWalletPassword(request: SetWalletPwdRequest): Any? {
        return MixedDispatcher(RequestBuilder().apply {
            method = ContentTypes.POST
            RequestConfig.setPath(this, "ntpc/user/set-wallet-password")
            setBodyIfPresent(request)
            method = ContentTypes.POST
        }, client).uploadAndAwait()
    }

    // transfer
    suspend fun transferPoints(request: TransferRequest?): Any? {
        // A null request posts EmptyBody to the transfer path.
        return MixedDispatcher(RequestBuilder().apply {
            method = ContentTypes.POST
            RequestConfig.setPath(this, "ntpc/user/points/transfer")
            setBodyIfPresent(request)
            method = ContentTypes.POST
        }, client).uploadAndAwait()
    }

    // Adds a car by POST. deleteCar removes one by putting its identifier into the path instead of
    // a body.
    suspend fun addCar(request: AddCarRequest): Any? {
        return MixedDispatcher(RequestBuilder().apply {
            method = ContentTypes.POST
            RequestConfig.setPath(this, "ntpc/bills/cars")
            setBodyIfPresent(request)
            method = ContentTypes.POST
        }, client).uploadAndAwait()
    }

    // Counterpart of pinNotifications with the same IdListRequest body.
    suspend fun unpinNotifications(request: IdListRequest): Any? {
        return MixedDispatcher(RequestBuilder().apply {
            method = ContentTypes.PUT
            RequestConfig.setPath(this, "ntpc/notifications/unpin")
            setBodyIfPresent(request)
            method = ContentTypes.PUT
        }, client).uploadAndAwait()
    }

    // Nullable request; null becomes EmptyBody.
    suspend fun applyAdvanceByImageUuid(request: ApplyAdvanceUUIDRequest?): Any? {
        return MixedDispatcher(RequestBuilder().apply {
            method = ContentTypes.POST
            RequestConfig.setPath(this, "ntpc/user/apply-advance-by-image-uuid")
            setBodyIfPresent(request)
            method = ContentTypes.POST
        }, client).uploadAndAwait()
    }

    // Nullable request; null becomes EmptyBody.
    suspend fun updateProfileByImageUuid(request: UpdateProfileUUIDRequest?): Any? {
        return MixedDispatcher(RequestBuilder().apply {
            method = ContentTypes.POST
            RequestConfig.setPath(this, "ntpc/user/update-by-image-uuid")
            setBodyIfPresent(request)
            method = ContentTypes.POST
        }, client).uploadAndAwait()
    }

    // Sends an ApplyMailUUIDRequest to the cases path "new-submit". A null request becomes
    // EmptyBody.
    suspend fun submitNewCase(request: ApplyMailUUIDRequest?): Any? {
        return MixedDispatcher(RequestBuilder().apply {
            method = ContentTypes.POST
            RequestConfig.setPath(this, "ntpc/cases/new-submit")
            setBodyIfPresent(request)
            method = ContentTypes.POST
        }, client).uploadAndAwait()
    }

    // preference
    suspend fun updateNotificationPreferences(request: PreferenceRequest): Any? {
        // Replaces the preferences with PUT, carrying the PreferenceRequest body.
        return MixedDispatcher(RequestBuilder().apply {
            method = ContentTypes.PUT
            RequestConfig.setPath(this, "ntpc/user/notification-preferences")
            setBodyIfPresent(request)
            method = ContentTypes.PUT
        }, client).uploadAndAwait()
    }

    // Same path and body as authorize, plus one extra header carrying id.
    suspend fun authorizeBioIdentify(id: String, request: LoginRequest): Any? {
        return MixedDispatcher(RequestBuilder().apply {
            method = ContentTypes.POST
            RequestConfig.setPath(this, "ntpc/oauth/authorize")
            setBodyIfPresent(request)
            // Added through headers.append rather than HeaderExtensions.setHeaderIfPresent, so the
            // id goes straight into the header list under "bio-identify".
            headers.append("bio-identify", id)
            method = ContentTypes.POST
        }, client).uploadAndAwait()
    }

    // Nullable request; null becomes EmptyBody.
    suspend fun completeVerify(request: OTPVerifyRequest?): Any? {
        return MixedDispatcher(RequestBuilder().apply {
            method = ContentTypes.POST
            RequestConfig.setPath(this, "ntpc/user/complete-verify")
            setBodyIfPresent(request)
            method = ContentTypes.POST
        }, client).uploadAndAwait()
    }

    // Books through the hospitals "register" path with a BookOPDRequest. A null request becomes
    // EmptyBody.
    suspend fun registerOpd(request: BookOPDRequest?): Any? {
        return MixedDispatcher(RequestBuilder().apply {
            method = ContentTypes.POST
            RequestConfig.setPath(this, "ntpc/hospitals/register")
            setBodyIfPresent(request)
            method = ContentTypes.POST
        }, client).uploadAndAwait()
    }

    // Shares its path with verifyWalletPasswordBioIdentify, which adds a bio-identify header.
    suspend fun verifyWalletPassword(request: VerifyWalletPwdRequest): Any? {
        return MixedDispatcher(RequestBuilder().apply {
            method = ContentTypes.POST
            RequestConfig.setPath(this, "ntpc/user/verify-wallet-password")
            setBodyIfPresent(request)
            method = ContentTypes.POST
        }, client).uploadAndAwait()
    }

    // Cancels with PUT on "ntpc/hospitals/schedule", not DELETE. A null request becomes EmptyBody.
    suspend fun cancelOpdBooking(request: CancelOPDBookingRequest?): Any? {
        return MixedDispatcher(RequestBuilder().apply {
            method = ContentTypes.PUT
            RequestConfig.setPath(this, "ntpc/hospitals/schedule")
            setBodyIfPresent(request)
            method = ContentTypes.PUT
        }, client).uploadAndAwait()
    }

    suspend fun verifyWalletPasswordBioIdentify(id: String, request: VerifyWalletPwdRequest): Any? {
        return MixedDispatcher(RequestBuilder().apply {
            method = ContentTypes.POST
            RequestConfig.setPath(this, "ntpc/user/verify-wallet-password")
            setBodyIfPresent(request)
            // The header is appended after the body is set, just as in authorizeBioIdentify. The
            // id is added unchanged under "bio-identify".
            headers.append("bio-identify", id)
            method = ContentTypes.POST
        }, client).uploadAndAwait()
    }

    // PATCH with a ChangePwdRequest, the same verb used by the reset-password calls.
    suspend fun changePassword(request: ChangePwdRequest): Any? {
        return MixedDispatcher(RequestBuilder().apply {
            method = ContentTypes.PATCH
            RequestConfig.setPath(this, "ntpc/user/change-password")
            setBodyIfPresent(request)
            method = ContentTypes.PATCH
        }, client).uploadAndAwait()
    }

    // Same body type as checkRegister, posted to "check-user".
    suspend fun checkUser(request: CheckMemberRequest): Any? {
        return MixedDispatcher(RequestBuilder().apply {
            method = ContentTypes.POST
            RequestConfig.setPath(this, "ntpc/user/check-user")
            setBodyIfPresent(request)
            method = ContentTypes.POST
        }, client).uploadAndAwait()
    }

    suspend fun completeUpload(id: String, request: CompleteUploadRequest?): Any? {
        return MixedDispatcher(RequestBuilder().apply {
            // The id is interpolated between fixed segments, so id "a1" gives
            // "ntpc/uploads/a1/complete". A null request becomes EmptyBody.
            val path = "ntpc/uploads/${id}/complete"
            method = ContentTypes.POST
            RequestConfig.setPath(this, path)
            setBodyIfPresent(request)
            method = ContentTypes.POST
        }, client).uploadAndAwait()
    }

    suspend fun deleteCar(car: String): Any? {
        return MixedDispatcher(RequestBuilder().apply {
            // The car string is appended unchanged after the slash, so "ABC-1234" gives
            // "ntpc/bills/cars/ABC-1234". No body is set.
            val path = "ntpc/bills/cars/" + car
            method = ContentTypes.DELETE
            RequestConfig.setPath(this, path)
            method = ContentTypes.DELETE
        }, client).uploadAndAwait()
    }

    suspend fun deletePush(request: ModifyPushRequest): Any? {
        return MixedDispatcher(RequestBuilder().apply {
            // DELETE that still carries a ModifyPushRequest body, on the same path that modifyPush
            // PUTs to.
            method = ContentTypes.DELETE
            RequestConfig.setPath(this, "ntpc/notifications")
            setBodyIfPresent(request)
            method = ContentTypes.DELETE
        }, client).uploadAndAwait()
    }

    // Deletion is sent as a POST to "ntpc/user/delete", not as a DELETE. A null request becomes
    // EmptyBody.
    suspend fun deleteUser(request: DeleteUserRequest?): Any? {
        return MixedDispatcher(RequestBuilder().apply {
            method = ContentTypes.POST
            RequestConfig.setPath(this, "ntpc/user/delete")
            setBodyIfPresent(request)
            method = ContentTypes.POST
        }, client).uploadAndAwait()
    }

    // Posts the same DeleteUserRequest shape to "check-delete", and the parameter here is
    // non-null.
    suspend fun checkDeleteUser(request: DeleteUserRequest): Any? {
        return MixedDispatcher(RequestBuilder().apply {
            method = ContentTypes.POST
            RequestConfig.setPath(this, "ntpc/user/check-delete")
            setBodyIfPresent(request)
            method = ContentTypes.POST
        }, client).uploadAndAwait()
    }

    // exchange
    suspend fun exchangeToken(request: ExchangeTokenRequest): Any? {
        // Same path as requestToken, with an ExchangeTokenRequest body.
        return MixedDispatcher(RequestBuilder().apply {
            method = ContentTypes.POST
            RequestConfig.setPath(this, "ntpc/oauth/token")
            setBodyIfPresent(request)
            method = ContentTypes.POST
        }, client).uploadAndAwait()
    }

    // Posts the ExchangeUrlRequest body to the oauth "exchange" path.
    suspend fun exchangeUrl(request: ExchangeUrlRequest): Any? {
        return MixedDispatcher(RequestBuilder().apply {
            method = ContentTypes.POST
            RequestConfig.setPath(this, "ntpc/oauth/exchange")
            setBodyIfPresent(request)
            method = ContentTypes.POST
        }, client).uploadAndAwait()
    }

    // POST with no body to the path that bioIdentify sends DELETE to.
    suspend fun bioIdentifyRequest(): Any? {
        return MixedDispatcher(RequestBuilder().apply {
            method = ContentTypes.POST
            RequestConfig.setPath(this, "ntpc/user/bio-identify")
            method = ContentTypes.POST
        }, client).uploadAndAwait()
    }

    // hospital
    suspend fun getProgress(areaCode: String): Any? {
        // Sends only the area code under the name "area_code".
        return MixedDispatcher(RequestBuilder().apply {
            RequestConfig.setPath(this, "ntpc/hospitals/progress")
            HeaderExtensions.setHeaderIfPresent(this, "area_code", areaCode)
            method = ContentTypes.GET
        }, client).uploadAndAwait()
    }

    // query doctor schedule
    suspend fun queryDoctorSchedule(deptId: String, doctorId: String): Any? {
        // Sends department and doctor ids under the names "dept_id" and "doctor_id".
        return MixedDispatcher(RequestBuilder().apply {
            RequestConfig.setPath(this, "ntpc/hospitals/query-doctor-schedule")
            HeaderExtensions.setHeaderIfPresent(this, "dept_id", deptId)
            HeaderExtensions.setHeaderIfPresent(this, "doctor_id", doctorId)
            method = ContentTypes.GET
        }, client).uploadAndAwait()
    }

    // Sends only the area code under the name "area_code".
    suspend fun queryDepartments(areaCode: String): Any? {
        return MixedDispatcher(RequestBuilder().apply {
            RequestConfig.setPath(this, "ntpc/hospitals/dept")
            HeaderExtensions.setHeaderIfPresent(this, "area_code", areaCode)
            method = ContentTypes.GET
        }, client).uploadAndAwait()
    }

    // list doctors
    suspend fun listDoctors(areaCode: String): Any? {
        // Sends only the area code under the name "area_code".
        return MixedDispatcher(RequestBuilder().apply {
            RequestConfig.setPath(this, "ntpc/hospitals/doctors")
            HeaderExtensions.setHeaderIfPresent(this, "area_code", areaCode)
            method = ContentTypes.GET
        }, client).uploadAndAwait()
    }

    // case
    suspend fun getCase(id: Int): Any? {
        // The id is interpolated, so id 15 gives "ntpc/cases/15".
        return MixedDispatcher(CommonUtils.createFromString("ntpc/cases/${id}").apply {
            method = ContentTypes.GET
        }, client).uploadAndAwait()
    }

    suspend fun listCases(request: MailListRequest): Any? {
        return MixedDispatcher(CommonUtils.createFromString("ntpc/cases").apply {
            // Flattened the same way as getPushList. Array fields become comma-joined strings, and
            // a nested object field throws before sending.
            NetworkServices.fetchTask.encodeToJsonElement(MailListRequest.serializer(), request)
                .getAllOrEmpty()
                .forEach {
                    HeaderExtensions.setHeaderIfPresent(this, it.key, it.value)
                }
            method = ContentTypes.GET
        }, client).uploadAndAwait()
    }

    // list case types
    suspend fun listCaseTypes(code: String): Any? {
        // Sends the code under the name "code".
        return MixedDispatcher(RequestBuilder().apply {
            RequestConfig.setPath(this, "ntpc/cases/types")
            HeaderExtensions.setHeaderIfPresent(this, "code", code)
            method = ContentTypes.GET
        }, client).uploadAndAwait()
    }

    // user
    suspend fun listCards(type: String?): Any? {
        return MixedDispatcher(CommonUtils.createFromString("ntpc/user/cards").apply {
            // A null type adds no value at all, so the request carries only the path.
            type?.let {
                HeaderExtensions.setHeaderIfPresent(this, "type", it)
            }
            method = ContentTypes.GET
        }, client).uploadAndAwait()
    }

    // list news
    suspend fun listNews(request: NewsRequest): Any? {
        return MixedDispatcher(CommonUtils.createFromString("ntpc/news").apply {
            // Flattened like the other list calls, so every field of NewsRequest must encode as a
            // primitive or an array.
            NetworkServices.fetchTask.encodeToJsonElement(NewsRequest.serializer(), request)
                .getAllOrEmpty()
                .forEach {
                    HeaderExtensions.setHeaderIfPresent(this, it.key, it.value)
                }
            method = ContentTypes.GET
        }, client).uploadAndAwait()
    }

    // list pinned notifications
    suspend fun listPinnedPushes(request: PinnedPushListRequest): Any? {
        return MixedDispatcher(CommonUtils.createFromString("ntpc/notifications/pinned").apply {
            // Flattened like the other list calls, with PinnedPushListRequest fields turned into
            // named string values.
            NetworkServices.fetchTask.encodeToJsonElement(PinnedPushListRequest.serializer(), request)
                .getAllOrEmpty()
                .forEach {
                    HeaderExtensions.setHeaderIfPresent(this, it.key, it.value)
                }
            method = ContentTypes.GET
        }, client).uploadAndAwait()
    }

}
