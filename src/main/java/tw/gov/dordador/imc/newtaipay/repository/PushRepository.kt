/*
 * Turns push-notification calls on MemberApiService into ApiResult values through handleResponse,
 * building each request body from plain arguments. Because MemberApiService is built on the member
 * client, these requests go to the member host, not the base API host.
 */
package tw.gov.dordador.imc.newtaipay.repository

import tw.gov.dordador.imc.newtaipay.model.*
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult

/**
 * Push notifications: device token, lists, detail, read / pin / delete.
 */
class PushRepository(
    private val apiService: MemberApiService
) : ApiResponseHandler() {
    /**
     * The token is wrapped in FCMTokenRequest and sent through sendFEMToken.
     */
    suspend fun sendFCMToken(token: String): ApiResult<DeviceResponse> =
        handleResponse { apiService.sendFEMToken(FCMTokenRequest(token)) }

    suspend fun getUnreadPushCount(): ApiResult<UnreadPushResponse> =
        handleResponse { apiService.getUnreadPushCount() }

    suspend fun getList(request: PushListRequest): ApiResult<PushListResponse> =
        handleResponse { apiService.getPushList(request) }

    suspend fun getPinnedList(request: PinnedPushListRequest): ApiResult<PushListResponse> =
        handleResponse { apiService.getPinPushList(request) }

    suspend fun getDetail(id: Int): ApiResult<PushDetailResponse> =
        handleResponse { apiService.getPushDetail(id) }

    /**
     * pin and unpin both wrap the ids in IdListRequest; the list is sent as given, even when
     * empty.
     */
    suspend fun pin(ids: List<Int>): ApiResult<BaseResponse> =
        handleResponse { apiService.pinPush(IdListRequest(ids)) }

    suspend fun unpin(ids: List<Int>): ApiResult<BaseResponse> =
        handleResponse { apiService.unpinPush(IdListRequest(ids)) }

    /**
     * read and readAll share readPush. read sets only ids and readAll sets only type, so the other
     * field keeps ModifyPushRequest's default.
     */
    suspend fun read(ids: List<Int>): ApiResult<BaseResponse> =
        handleResponse { apiService.readPush(ModifyPushRequest(ids = ids)) }

    suspend fun readAll(type: PushType): ApiResult<BaseResponse> =
        handleResponse { apiService.readPush(ModifyPushRequest(type = type)) }

    /**
     * delete and deleteAll split ModifyPushRequest the same way, by ids or by type, on deletePush.
     */
    suspend fun delete(ids: List<Int>): ApiResult<BaseResponse> =
        handleResponse { apiService.deletePush(ModifyPushRequest(ids = ids)) }

    suspend fun deleteAll(type: PushType): ApiResult<BaseResponse> =
        handleResponse { apiService.deletePush(ModifyPushRequest(type = type)) }
}
