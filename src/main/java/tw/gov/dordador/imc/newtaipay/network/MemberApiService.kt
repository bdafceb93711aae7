/*
 * Wraps one injected Ktor HttpClient in a suspend function per backend endpoint, each sending
 * exactly one request and handing the raw response back without reading or checking it. Typed
 * request objects go out through setBody, file-bearing forms are wrapped in SafeMultipartContent,
 * and GET filter objects are flattened into query parameters by toQueryMap at the bottom. All
 * paths are relative, so the host comes from however the injected client is configured. The
 * service keeps no state of its own; any ordering between calls, such as an upload's init and
 * complete steps, is left to callers.
 */
package tw.gov.dordador.imc.newtaipay.network

import io.ktor.client.HttpClient
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.content.PartData
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonPrimitive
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

/**
 * Holds nothing but the client, so every call depends only on its arguments and on whatever
 * headers, tokens or plugins the client adds.
 */
class MemberApiService(private val client: HttpClient) {
    // ----------------- Post -----------------

    suspend fun sendTrack(body: TrackRequest?) = client.post("ntpc/track"){
        setBody(body)
    }

    // ----------------- Shared -----------------

    suspend fun getNews(data: NewsRequest) = client.get("ntpc/news"){
        // Every property of the request, defaults included, becomes one query parameter, and list
        // properties arrive as a single comma-joined value.
        val valueMap = data.toQueryMap()
        valueMap.forEach {
            parameter(it.key, it.value)
        }
    }

    suspend fun getIOSDevice() = client.get("ntpc/apple-device-models")
    suspend fun getHomeFeature() = client.get("ntpc/features")
    suspend fun checkPregnancy() = client.get("ntpc/pregnancy-car/check-maintenance")

    // ----------------- Login -----------------

    suspend fun logout() = client.post("ntpc/oauth/logout")

    /**
     * Shares its endpoint with bioLogin and refreshes nothing itself; a successful response is
     * only returned, not stored.
     */
    suspend fun login(body: LoginRequest?) = client.post("ntpc/oauth/authorize"){
        setBody(body)
    }

    /**
     * Same endpoint and body as login; the only difference is the bio-identify header that carries
     * the given token.
     */
    suspend fun bioLogin(token: String, body: LoginRequest?) = client.post("ntpc/oauth/authorize"){
        setBody(body)
        header("bio-identify", token)
    }

    suspend fun sendLoginOTP(body: OTPRequest?) = client.post("ntpc/oauth/send-otp-verify"){
        setBody(body)
    }

    // ----------------- Register -----------------

    suspend fun refreshToken(body: TokenRequest?) = client.post("ntpc/oauth/token") {
        setBody(body)
    }

    suspend fun exchangeToken(body: ExchangeTokenRequest?) = client.post("ntpc/oauth/token") {
        setBody(body)
    }

    suspend fun exchangeUrl(body: ExchangeUrlRequest?) = client.post("ntpc/oauth/exchange") {
        setBody(body)
    }

    suspend fun registerCheck(body: CheckMemberRequest?) = client.post("ntpc/user/check-register") {
        setBody(body)
    }

    suspend fun sendMobileOTP(body: MobileOTPRequest?) = client.post("ntpc/user/send-mobile-verify"){
        setBody(body)
    }

    suspend fun sendEmailOTP(body: EmailOTPRequest?) = client.post("ntpc/user/send-email-verify"){
        setBody(body)
    }

    suspend fun verifyOTP(body: OTPVerifyRequest?) = client.post("ntpc/user/complete-verify"){
        setBody(body)
    }

    /**
     * The caller builds the part list; it is passed whole into SafeMultipartContent instead of
     * being serialized as JSON.
     */
    suspend fun register(data: List<PartData>) = client.post("ntpc/user/register"){
        setBody(SafeMultipartContent(data))
    }

    suspend fun checkMember(body: CheckMemberRequest?) = client.post("ntpc/user/check-user") {
        setBody(body)
    }

    suspend fun sendForgetPwdOTP(body: ForgetOTPRequest?) = client.post("ntpc/user/forget") {
        setBody(body)
    }

    /**
     * Uses PATCH, unlike the POST-based OTP steps that precede a reset.
     */
    suspend fun resetPwd(body: ResetPwdRequest?) = client.patch("ntpc/user/reset-password") {
        setBody(body)
    }

    suspend fun changePwd(body: ChangePwdRequest?) = client.patch("ntpc/user/change-password") {
        setBody(body)
    }

    suspend fun getRegisterStatus() = client.get("ntpc/user/status")

    // ----------------- Member -----------------

    suspend fun getMemberProfile() = client.get("ntpc/user")

    suspend fun getSensitiveInfo() = client.get("ntpc/user/info")

    /**
     * Writes with POST to the same path that getMemberProfile reads with GET, using a multipart
     * body.
     */
    suspend fun updateMemberProfile(data: List<PartData>) = client.post("ntpc/user"){
        setBody(SafeMultipartContent(data))
    }

    /**
     * POST creates and the DELETE below removes the same bio-identify resource; only the HTTP verb
     * differs.
     */
    suspend fun getBioToken() = client.post("ntpc/user/bio-identify")

    suspend fun removeBioToken() = client.delete("ntpc/user/bio-identify")

    suspend fun setWalletPassword(data: SetWalletPwdRequest?) = client.post("ntpc/user/set-wallet-password"){
        setBody(data)
    }

    suspend fun sendForgetWalletPwdOTP(body: ForgetOTPRequest?) = client.post("ntpc/user/forget-wallet") {
        setBody(body)
    }

    suspend fun resetWalletPwd(body: ResetPwdRequest?) = client.patch("ntpc/user/reset-wallet-password") {
        setBody(body)
    }

    suspend fun verifyWalletPassword(data: VerifyWalletPwdRequest?) = client.post("ntpc/user/verify-wallet-password"){
        setBody(data)
    }

    /**
     * Identical to verifyWalletPassword except for the bio-identify header, mirroring how bioLogin
     * extends login.
     */
    suspend fun verifyWalletPasswordWithBio(token: String, data: VerifyWalletPwdRequest?) = client.post("ntpc/user/verify-wallet-password"){
        setBody(data)
        header("bio-identify", token)
    }

    suspend fun getPoint() = client.get("ntpc/user/points")

    /**
     * Ktor's parameter skips a null value, so with the default type the call getPointRecord(limit
     * = 20, page = 1) sends only limit=20&page=1.
     */
    suspend fun getPointRecord(type: String? = null, limit: Int, page: Int) = client.get("ntpc/user/point-record") {
        parameter("type", type)
        parameter("limit", limit)
        parameter("page", page)
    }

    /**
     * The id goes into the path itself, so each record has its own URL rather than a query filter.
     */
    suspend fun getPointRecordDetail(id: Int) = client.get("ntpc/user/point-record/$id")

    suspend fun queryMember(data: QueryMemberRequest?) = client.post("ntpc/user/query") {
        setBody(data)
    }

    suspend fun transferPoint(data: TransferRequest?) = client.post("ntpc/user/points/transfer"){
        setBody(data)
    }

    /**
     * Takes the same request type as deleteUser, so a single body can be checked first and then
     * submitted.
     */
    suspend fun deleteUserCheck(body: DeleteUserRequest?) = client.post("ntpc/user/check-delete") {
        setBody(body)
    }

    suspend fun deleteUser(body: DeleteUserRequest?) = client.post("ntpc/user/delete") {
        setBody(body)
    }

    suspend fun getMessagePreference() = client.get("ntpc/user/notification-preferences")

    suspend fun updateMessagePreference(body: PreferenceRequest?) = client.put("ntpc/user/notification-preferences") {
        setBody(body)
    }

    /**
     * When type is null, no type parameter is added.
     */
    suspend fun getMemberCard(type: String? = null) = client.get("ntpc/user/cards") {
        if (type != null) {
            parameter("type", type)
        }
    }

    suspend fun getPetList() = client.get("ntpc/user/pets")

    // ----------------- Hospital -----------------

    suspend fun getHospitalList() = client.get("ntpc/hospitals")

    /**
     * Each hospital lookup is keyed by the same area_code parameter, so an area code taken from
     * one response can feed the others.
     */
    suspend fun getCurrentOPDList(areaCode: String) = client.get("ntpc/hospitals/progress") {
        parameter("area_code", areaCode)
    }

    suspend fun getHospitalDepartmentList(areaCode: String) = client.get("ntpc/hospitals/dept") {
        parameter("area_code", areaCode)
    }

    suspend fun getHospitalDoctorList(areaCode: String) = client.get("ntpc/hospitals/doctors") {
        parameter("area_code", areaCode)
    }

    suspend fun queryDoctorList(areaCode: String, deptId: String) = client.get("ntpc/hospitals/query-doctors") {
        parameter("area_code", areaCode)
        parameter("dept_id", deptId)
    }

    /**
     * A null doctorId is dropped by parameter, leaving only dept_id in the query.
     */
    suspend fun getDoctorAvailableTime(deptId: String, doctorId: String?) = client.get("ntpc/hospitals/query-doctor-schedule") {
        parameter("dept_id", deptId)
        parameter("doctor_id", doctorId)
    }

    suspend fun bookOPD(body: BookOPDRequest?) = client.post("ntpc/hospitals/register") {
        setBody(body)
    }

    suspend fun getOPDBookingList() = client.get("ntpc/hospitals/schedule")

    /**
     * Cancels with PUT on the same path that getOPDBookingList reads.
     */
    suspend fun cancelOPDBooking(data: CancelOPDBookingRequest?) = client.put("ntpc/hospitals/schedule"){
        setBody(data)
    }

    // ----------------- Mail -----------------

    suspend fun getMailTerms() = client.get("ntpc/cases/terms")

    /**
     * A null code leaves the query empty, because parameter ignores nulls.
     */
    suspend fun getMailType(code: String?) = client.get("ntpc/cases/types") {
        parameter("code", code)
    }

    /**
     * Overloaded by the applyMail further down; Kotlin picks this multipart version when given a
     * List of PartData.
     */
    suspend fun applyMail(data: List<PartData>) = client.post("ntpc/cases/submit") {
        setBody(SafeMultipartContent(data))
    }

    /**
     * Mail filters are flattened exactly as in getNews.
     */
    suspend fun getMailList(data: MailListRequest) = client.get("ntpc/cases") {
        val valueMap = data.toQueryMap()
        valueMap.forEach {
            parameter(it.key, it.value)
        }
    }

    suspend fun getMailDetail(id: Int) = client.get("ntpc/cases/$id")

    // ----------------- Push -----------------

    suspend fun sendFEMToken(body: FCMTokenRequest?) = client.post("ntpc/device") {
        setBody(body)
    }

    suspend fun getUnreadPushCount() = client.get("ntpc/notifications/unread")

    suspend fun getPushList(data: PushListRequest) = client.get("ntpc/notifications") {
        val valueMap = data.toQueryMap()
        valueMap.forEach {
            parameter(it.key, it.value)
        }
    }

    /**
     * Same flattening as getPushList, but against the pinned path with its own request type.
     */
    suspend fun getPinPushList(data: PinnedPushListRequest) = client.get("ntpc/notifications/pinned") {
        val valueMap = data.toQueryMap()
        valueMap.forEach {
            parameter(it.key, it.value)
        }
    }

    /**
     * Pin and unpin both take an id list and differ only in path.
     */
    suspend fun pinPush(body: IdListRequest?) = client.put("ntpc/notifications/pin") {
        setBody(body)
    }

    suspend fun unpinPush(body: IdListRequest?) = client.put("ntpc/notifications/unpin") {
        setBody(body)
    }

    /**
     * Marks items read with PUT; deletePush below sends the same body type with DELETE on the same
     * path.
     */
    suspend fun readPush(body: ModifyPushRequest?) = client.put("ntpc/notifications") {
        setBody(body)
    }

    /**
     * Unlike the other DELETE calls here, this one carries a JSON body naming the items to remove.
     */
    suspend fun deletePush(body: ModifyPushRequest?) = client.delete("ntpc/notifications") {
        setBody(body)
    }

    suspend fun getPushDetail(id: Int) = client.get("ntpc/notifications/$id")

    // ----------------- Favorite Vehicle -----------------

    suspend fun addFavoriteVehicle(body: AddCarRequest?) = client.post("ntpc/bills/cars") {
        setBody(body)
    }

    suspend fun getFavoriteVehicleList() = client.get("ntpc/bills/cars")

    /**
     * The car id is placed straight into the path string as given.
     */
    suspend fun deleteFavoriteVehicle(carId: String) = client.delete("ntpc/bills/cars/$carId")

    // ----------------- Upload -----------------

    suspend fun getUploadConfig() = client.get("ntpc/uploads/config")

    suspend fun initUpload(body: InitUploadRequest?) = client.post("ntpc/uploads") {
        setBody(body)
    }

    /**
     * The uuid in the path ties this call to an earlier upload; the service does not track which
     * uuids exist.
     */
    suspend fun completeUpload(uuid: String, body: CompleteUploadRequest?) = client.post("ntpc/uploads/$uuid/complete") {
        setBody(body)
    }

    // ----------------- UUID Model -----------------

    suspend fun registerUUID(data: RegisterUUIDRequest?) = client.post("ntpc/user/register-by-image-uuid") {
        setBody(data)
    }

    suspend fun updateMemberProfileUUID(data: UpdateProfileUUIDRequest?) = client.post("ntpc/user/update-by-image-uuid") {
        setBody(data)
    }

    suspend fun advanceMemberApplyStatus() = client.get("ntpc/user/apply-status")

    /**
     * The multipart route; applyAdvanceMemberUUID below is the JSON route for the same kind of
     * request.
     */
    suspend fun applyAdvanceMember(data: List<PartData>) = client.post("ntpc/user/apply-advance"){
        setBody(SafeMultipartContent(data))
    }

    suspend fun applyAdvanceMemberUUID(data: ApplyAdvanceUUIDRequest?) = client.post("ntpc/user/apply-advance-by-image-uuid"){
        setBody(data)
    }

    /**
     * Same name as the multipart applyMail but a different parameter type and endpoint, so the
     * compiler chooses by argument.
     */
    suspend fun applyMail(data: ApplyMailUUIDRequest?) = client.post("ntpc/cases/new-submit"){
        setBody(data)
    }
}

// Flattens a serializable request into query values; arrays are joined with commas
private inline fun <reified T> T.toQueryMap(): Map<String, String> {
    // The type parameter is reified so the serializer for T is found at each call site. A new Json
    // is built on every call, and encodeDefaults makes properties left at their default values
    // still appear in the query.
    val json = Json { encodeDefaults = true }
    // A value that does not encode to a JSON object, such as a bare string, fails this cast and
    // yields an empty map.
    val jsonObject = json.encodeToJsonElement(this) as? JsonObject
    // Keys keep their serialized names. For example, page = 1 and ids = [3, 5] become page to "1"
    // and ids to "3,5". A null property is a JsonNull primitive and comes out as the text "null".
    // A nested object throws IllegalStateException, and an array holding objects fails inside
    // jsonPrimitive.
    return jsonObject?.mapValues { (_, value) ->
        when (value) {
            is JsonPrimitive -> value.content
            is JsonArray -> value.joinToString(",") { it.jsonPrimitive.content }
            else -> throw IllegalStateException("Unsupported value type for key: $value")
        }
    } ?: emptyMap()
}
