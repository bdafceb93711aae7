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
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

class AuthRepository(
  private val apiService: MemberApiService
) : ApiResponseHandler() {

	// Logout flow: checks the connection, calls the logout endpoint and reads the error
	// messages; on a 401 the token is refreshed once under the shared mutex and the call retried.
	suspend fun logout(): ApiResult<BaseResponse> {
		if (!isInternetConnected()) {
			// 503 marks the missing connection, since no request was sent.
			return ApiResult.Error(getString(Res.string.alert_api_no_internet), 503)
		}
		return try {
			val response = apiService.logout()

			val statusCode = response.status.value
			val jsonString = response.bodyAsText()

			if (response.status.isSuccess()) {
				val data = json.decodeFromString<BaseResponse>(jsonString)
				ApiResult.Success(data)
			} else {
				// If a non-success body cannot be parsed as BaseResponse, the outer catch reports
				// it as the no-connection 503 error.
				val jsonObject = json.decodeFromString<BaseResponse>(jsonString)
				// Collects every string from each array in errors, e.g. {"phone":["x","y"]} gives
				// "x\ny"; a null or empty result falls back to message.
				val error = (jsonObject.errors?.flatMap {
					it.value.jsonArray.map { element -> element.jsonPrimitive.content }
				} ?: emptyList()).ifEmpty { listOf(jsonObject.message) }.joinToString("\n")
				CrashReport.sendException("Api Error : $error", Exception())
				try {
					if (statusCode == 401) {
						val koin = org.koin.mp.KoinPlatform.getKoin()
						val rootScope = koin.scopeRegistry.rootScope
						val freshService: MemberApiService = rootScope.get()
						// Read before waiting on the lock so the check inside it can tell whether
						// another caller refreshed the token meanwhile.
						val tokenBeforeWait = PreferenceManager.getToken()

						refreshMutex.withLock {
							val currentToken = PreferenceManager.getToken()
							// 等待期間若已有其他請求更新過 Token，就不再重複刷新
							if (currentToken == tokenBeforeWait) {
								try {
									val refreshResponse = freshService.refreshToken(tw.gov.dordador.imc.newtaipay.model.TokenRequest())
									if (refreshResponse.status.isSuccess() ) {
										val refreshJson = refreshResponse.bodyAsText()
										val data = json.decodeFromString<tw.gov.dordador.imc.newtaipay.model.LoginResponse>(refreshJson)
										// A refresh that fails or returns a non-success status
										// leaves the stored token unchanged, and the retry below
										// still runs.
										Utils.setTokenData(data.data)
									}
								} catch (e: Exception) {
									CrashReport.sendException("Refresh Token Failed: $e", e)
								}
							}
						}

						// 🔥 以更新後的 Token 重試登出
						try {
							// There is only one retry: a second 401 is returned as an error
							// without another refresh.
							val retryResponse = apiService.logout()
							val retryStatusCode = retryResponse.status.value
							val retryJsonString = retryResponse.bodyAsText()

							if (retryResponse.status.isSuccess()) {
								val retryData = json.decodeFromString<BaseResponse>(retryJsonString)
								ApiResult.Success(retryData)
							} else {
								val retryJsonObject = json.decodeFromString<BaseResponse>(retryJsonString)
								val retryErrorMsg = (retryJsonObject.errors?.flatMap {
									it.value.jsonArray.map { element -> element.jsonPrimitive.content }
								} ?: emptyList()).ifEmpty { listOf(retryJsonObject.message) }.joinToString("\n")

								CrashReport.sendException("Api Error : $retryErrorMsg", Exception())
								try {
									val retryBody = json.decodeFromString<BaseResponse>(retryJsonString)
									ApiResult.Error(retryErrorMsg, retryStatusCode, null, retryBody)
								} catch (e: Exception) {
									ApiResult.Error(retryErrorMsg, retryStatusCode)
								}
							}
						} catch (e: HttpRequestTimeoutException) {
							CrashReport.sendException("Api Exception : $e", e)
							ApiResult.Error(
								message = getString(Res.string.alert_api_timeout),
								statusCode = e.hashCode(),
							)
						} catch (e: Exception) {
							CrashReport.sendException("Api Exception : $e", e)
							ApiResult.Error(
								message = getString(Res.string.alert_api_no_internet),
								statusCode = 503,
							)
						}

					} else {

						val body = json.decodeFromString<BaseResponse>(jsonString)
						ApiResult.Error(error, statusCode, jsonObject.code, body)
					}
				} catch (e: Exception) {
					// Reached when anything in this error branch throws; the result then carries
					// no parsed body.
					ApiResult.Error(error, statusCode, jsonObject.code)
				}
			}
		} catch (e: HttpRequestTimeoutException) {
			CrashReport.sendException("Api Exception : $e", e)
			ApiResult.Error(
				message = getString(Res.string.alert_api_timeout),
				statusCode = e.hashCode(),
			)
		} catch (e: Exception) {
			CrashReport.sendException("Api Exception : $e", e)
			ApiResult.Error(
				message = getString(Res.string.alert_api_no_internet),
				statusCode = 503,

			)
		}
	}
}
