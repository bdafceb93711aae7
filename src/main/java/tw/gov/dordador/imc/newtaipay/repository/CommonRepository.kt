/*
 * Wraps the app's shared, non-member API calls as suspending functions that each return an
 * ApiResult. Every method hands one call on the injected ApiService to the inherited
 * handleResponse, so the mapping into ApiResult is done by ApiResponseHandler rather than here.
 * The class keeps no state of its own, and its methods can be called in any order. Apart from
 * passing arguments through, two methods read outside state: checkVersion reads its fields from
 * BuildInfo, and getSSOLink reads the saved token from PreferenceManager.
 */
package tw.gov.dordador.imc.newtaipay.repository

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_api_no_internet
import briraren.composeapp.generated.resources.alert_api_timeout
import org.jetbrains.compose.resources.getString
import org.koin.mp.KoinPlatform
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.model.ContactRequest
import tw.gov.dordador.imc.newtaipay.model.IdRequest
import tw.gov.dordador.imc.newtaipay.model.VersionCheckRequest
import tw.gov.dordador.imc.newtaipay.model.VersionResponse
import tw.gov.dordador.imc.newtaipay.network.ApiService
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.BuildInfo
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport
import io.ktor.http.HttpStatusCode
import org.jetbrains.compose.resources.ExperimentalResourceApi
import tw.gov.dordador.imc.newtaipay.model.ConfigurationResponse
import tw.gov.dordador.imc.newtaipay.model.BannerResponse
import kotlinx.serialization.decodeFromString
import tw.gov.dordador.imc.newtaipay.model.CityListResponse
import tw.gov.dordador.imc.newtaipay.model.AddressRequest
import tw.gov.dordador.imc.newtaipay.model.AddressResponse
import tw.gov.dordador.imc.newtaipay.model.TermsResponse
import tw.gov.dordador.imc.newtaipay.model.TermsType
import tw.gov.dordador.imc.newtaipay.model.EventSerialRequest
import tw.gov.dordador.imc.newtaipay.model.AnnouncementCategory
import tw.gov.dordador.imc.newtaipay.model.AnnouncementResponse
import tw.gov.dordador.imc.newtaipay.model.SSOLinkRequest
import tw.gov.dordador.imc.newtaipay.model.SSOLinkResponse

/**
 * The ApiService comes in through the constructor, so callers choose the implementation. Extending
 * ApiResponseHandler is what makes handleResponse available to every method below.
 */
class CommonRepository(
        private val apiService: ApiService,
) : ApiResponseHandler() {

        /**
         * 檢查 App 版本
         */
        suspend fun checkVersion(): ApiResult<VersionResponse> {
                // The platform is sent as its constant name in lower case, so the value follows
                // whatever BuildInfo.platform is named at build time.
                val platform = BuildInfo.platform.name.lowercase()
                // The arguments are positional, so their order (platform, bundle id, version) must
                // match the VersionCheckRequest constructor. Swapping them would still compile but
                // would send the wrong fields.
                val request = VersionCheckRequest(
                    platform,
                    BuildInfo.bundleId,
                    BuildInfo.version
                )
                // The request is built outside the lambda, so it is created once before
                // handleResponse runs the call.
                return handleResponse { apiService.checkVersion(request) }
        }


    /**
     * Takes no arguments; the result is whatever handleResponse makes of the configuration call.
     */
    suspend fun getConfiguration(): ApiResult<ConfigurationResponse> =
        handleResponse { apiService.getConfiguration() }


    /**
     * Takes no arguments, like getConfiguration, and passes the banner call straight through.
     */
    suspend fun getBanner(): ApiResult<BannerResponse> =
        handleResponse { apiService.getBanner() }

    /**
     * isAll is forwarded unchanged; any filtering of the city list happens in ApiService.
     */
    suspend fun getCityList(isAll: Boolean): ApiResult<CityListResponse> =
        handleResponse { apiService.getCityList(isAll) }


    /**
     * The AddressRequest is passed through as given, so the caller must fill it completely.
     */
    suspend fun getAddress(data: AddressRequest): ApiResult<AddressResponse> =
        handleResponse { apiService.getAddress(data) }


    /**
     * 取得條款內容
     * @param type 條款類型
     */
    suspend fun getTerms(type: TermsType): ApiResult<TermsResponse> =
        handleResponse { apiService.getTerms(type = type) }


    // Requests the reward for an event serial. On 401 the login token is refreshed
    // and the request is retried; network, timeout and server failures are mapped
    // to an ApiResult.
    suspend fun getReward(serial: String): ApiResult<BaseResponse> =
        handleResponse { apiService.getReward(EventSerialRequest(serial)) }


    // Loads the announcements of a category; on 401 the token is refreshed once and the request is retried.
    suspend fun getAnnouncement(category: AnnouncementCategory): ApiResult<AnnouncementResponse> =
        handleResponse { apiService.getAnnouncement(category.name) }

    // Requests the SSO link; on 401 refreshes the token and retries the request once.
    suspend fun getSSOLink(): ApiResult<SSOLinkResponse> =
        handleResponse { apiService.getSSOLink(SSOLinkRequest(PreferenceManager.token ?: "")) }

    /**
     * The bare id is wrapped in an IdRequest, the body shape that acceptTerms expects.
     */
    suspend fun acceptTerms(id: Int): ApiResult<BaseResponse> =
        handleResponse { apiService.acceptTerms(IdRequest(id)) }

    /**
     * The phone number is wrapped in a ContactRequest and sent through addContactRecord. That
     * ApiService method has a different name from this one.
     */
    suspend fun sendCSRecord(phone: String): ApiResult<BaseResponse> =
        handleResponse { apiService.addContactRecord(ContactRequest(phone)) }
}
