/*
 * Wraps each member-host call of MemberApiService in one suspend method that returns an ApiResult,
 * so callers never see the raw service response. Every method builds or forwards its request and
 * hands the call to handleResponse, inherited from ApiResponseHandler, which produces the
 * ApiResult. The class keeps no state of its own beyond apiService, and no method here needs
 * another to have run first. Passwords given as plain strings are passed through toMD5 before they
 * go into a request; requests passed in whole are forwarded unchanged.
 */
package tw.gov.dordador.imc.newtaipay.repository

import tw.gov.dordador.imc.newtaipay.model.*
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.utils.toMD5

/**
 * The member's account, profile, wallet and points, through the member host.
 */
class UserRepository(
    private val apiService: MemberApiService
) : ApiResponseHandler() {
    /**
     * Builds the same CheckMemberRequest as checkMember below, but calls a different endpoint and
     * gets only a BaseResponse back.
     */
    suspend fun registerCheck(username: String): ApiResult<BaseResponse> =
        handleResponse { apiService.registerCheck(CheckMemberRequest(username)) }

    /**
     * The first field of MobileOTPRequest is fixed to "+886" here, so callers supply only the
     * number itself.
     */
    suspend fun sendMobileOTP(mobile: String): ApiResult<BaseResponse> =
        handleResponse { apiService.sendMobileOTP(MobileOTPRequest("+886", mobile)) }

    suspend fun sendEmailOTP(email: String): ApiResult<BaseResponse> =
        handleResponse { apiService.sendEmailOTP(EmailOTPRequest(email)) }

    suspend fun verifyOTP(request: OTPVerifyRequest): ApiResult<CommonVerifyResponse> =
        handleResponse { apiService.verifyOTP(request) }

    suspend fun registerUUID(request: RegisterUUIDRequest): ApiResult<LoginResponse> =
        handleResponse { apiService.registerUUID(request) }

    suspend fun getRegisterStatus(): ApiResult<RegisterStatusResponse> =
        handleResponse { apiService.getRegisterStatus() }

    suspend fun checkMember(username: String): ApiResult<CheckMemberResponse> =
        handleResponse { apiService.checkMember(CheckMemberRequest(username)) }

    suspend fun sendForgetPwdOTP(request: ForgetOTPRequest): ApiResult<BaseResponse> =
        handleResponse { apiService.sendForgetPwdOTP(request) }

    /**
     * Builds ResetPwdRequest from the username, the password passed through toMD5, and the uuid
     * and verifyPass carried by data. resetWalletPwd builds the same request for the wallet
     * endpoint.
     */
    suspend fun resetPwd(username: String, pwd: String, data: CommonVerifyData): ApiResult<BaseResponse> =
        handleResponse { apiService.resetPwd(ResetPwdRequest(username, pwd.toMD5(), data.uuid, data.verifyPass)) }

    /**
     * Both the old and the new password are passed through toMD5 before the request is built.
     */
    suspend fun changePwd(oldPwd: String, newPwd: String): ApiResult<BaseResponse> =
        handleResponse { apiService.changePwd(ChangePwdRequest(oldPwd.toMD5(), newPwd.toMD5())) }

    suspend fun getProfile(): ApiResult<ProfileResponse> =
        handleResponse { apiService.getMemberProfile() }

    suspend fun getSensitiveInfo(): ApiResult<SensitiveInfoResponse> =
        handleResponse { apiService.getSensitiveInfo() }

    suspend fun updateMemberUUID(request: UpdateProfileUUIDRequest): ApiResult<ProfileResponse> =
        handleResponse { apiService.updateMemberProfileUUID(request) }

    suspend fun getBioToken(): ApiResult<BioResponse> =
        handleResponse { apiService.getBioToken() }

    suspend fun removeBioToken(): ApiResult<BaseResponse> =
        handleResponse { apiService.removeBioToken() }

    /**
     * The wallet password goes through toMD5 here, as it does in verifyWalletPassword, so setting
     * and checking send it in the same form.
     */
    suspend fun setWalletPassword(pwd: String): ApiResult<BaseResponse> =
        handleResponse { apiService.setWalletPassword(SetWalletPwdRequest(pwd.toMD5())) }

    suspend fun sendForgetWalletPwdOTP(request: ForgetOTPRequest): ApiResult<BaseResponse> =
        handleResponse { apiService.sendForgetWalletPwdOTP(request) }

    suspend fun resetWalletPwd(username: String, pwd: String, data: CommonVerifyData): ApiResult<BaseResponse> =
        handleResponse { apiService.resetWalletPwd(ResetPwdRequest(username, pwd.toMD5(), data.uuid, data.verifyPass)) }

    suspend fun verifyWalletPassword(pwd: String): ApiResult<CommonVerifyResponse> =
        handleResponse { apiService.verifyWalletPassword(VerifyWalletPwdRequest(password = pwd.toMD5())) }

    /**
     * No password is sent. The request carries only the bio_verify type, and token goes alongside
     * it as a separate argument.
     */
    suspend fun verifyWalletPasswordWithBio(token: String): ApiResult<CommonVerifyResponse> =
        handleResponse { apiService.verifyWalletPasswordWithBio(token, VerifyWalletPwdRequest(VerifyWalletPwdType.bio_verify)) }

    suspend fun getPoint(): ApiResult<PointResponse> =
        handleResponse { apiService.getPoint() }

    /**
     * The argument order changes here: the service takes (type, limit, page). With the default
     * limit, page 3 asks for 20 records. type may be null.
     */
    suspend fun getPointRecord(type: String?, page: Int, limit: Int = 20): ApiResult<WalletRecordListResponse> =
        handleResponse { apiService.getPointRecord(type, limit, page) }

    suspend fun getPointRecordDetail(id: Int): ApiResult<WalletRecordDetailResponse> =
        handleResponse { apiService.getPointRecordDetail(id) }

    suspend fun queryMember(request: QueryMemberRequest): ApiResult<QueryMemberResponse> =
        handleResponse { apiService.queryMember(request) }

    suspend fun transferPoint(request: TransferRequest): ApiResult<BaseResponse> =
        handleResponse { apiService.transferPoint(request) }

    /**
     * Only this check hashes the password. deleteUser forwards a DeleteUserRequest exactly as the
     * caller built it.
     */
    suspend fun deleteUserCheck(username: String, pwd: String): ApiResult<DeleteCheckResponse> =
        handleResponse { apiService.deleteUserCheck(DeleteUserRequest(username, pwd.toMD5())) }

    suspend fun deleteUser(request: DeleteUserRequest): ApiResult<BaseResponse> =
        handleResponse { apiService.deleteUser(request) }

    suspend fun getMessagePreference(): ApiResult<PreferenceResponse> =
        handleResponse { apiService.getMessagePreference() }

    suspend fun updateMessagePreference(request: PreferenceRequest): ApiResult<PreferenceResponse> =
        handleResponse { apiService.updateMessagePreference(request) }

    /**
     * type defaults to null and is passed straight on to the service.
     */
    suspend fun getMemberCard(type: String? = null): ApiResult<MemberCardResponse> =
        handleResponse { apiService.getMemberCard(type) }

    suspend fun getPetList(): ApiResult<PetResponse> =
        handleResponse { apiService.getPetList() }

    suspend fun advanceMemberStatus(): ApiResult<AdvanceStatusResponse> =
        handleResponse { apiService.advanceMemberApplyStatus() }

    suspend fun applyAdvanceMemberUUID(request: ApplyAdvanceUUIDRequest): ApiResult<BaseResponse> =
        handleResponse { apiService.applyAdvanceMemberUUID(request) }
}
