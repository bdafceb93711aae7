package tw.gov.dordador.imc.newtaipay.repository

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_api_no_internet
import briraren.composeapp.generated.resources.alert_api_timeout
import org.jetbrains.compose.resources.getString
import org.koin.mp.KoinPlatform
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.MailTypeResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport

class MailRepository(private val apiService: MemberApiService) : ApiResponseHandler() {
	suspend fun getType(code: String): ApiResult<MailTypeResponse> {
		if (!isInternetConnected()) {
			val message = Res.string.alert_api_no_internet

			// Checked before any request. 503 marks a missing connection, the same code used when
			// a request throws.
			return ApiResult.Error(getString(message), 503)
		}

		return try {
			val response = apiService.getMailType(code)
			val statusCode = response.status.value
			// The body is read once as text so it can be decoded as either the success or the
			// error model.
			val responseBody = response.bodyAsText()
			if (response.status.isSuccess()) {
				ApiResult.Success(json.decodeFromString<MailTypeResponse>(responseBody))
			} else {
				val baseResponse = json.decodeFromString<BaseResponse>(responseBody)
				val errors = baseResponse.errors

				val allErrors = arrayListOf<String>()
				// Each error value must be a JSON array of primitives. Anything else throws here
				// and is reported by the outer catch as no-internet, 503.
				errors?.entries?.forEach { (_, value) ->
					value.jsonArray.forEach { message ->
						allErrors.add(message.jsonPrimitive.content)
					}
				}

				// Example: errors {"a":["x","y"]} gives "x\ny". When errors is null or empty, the
				// top-level message is used instead.
				val output = (if (allErrors.isNotEmpty()) allErrors else listOf(baseResponse.message)).joinToString("\n")
				val exception = Exception()
				CrashReport.sendException("Api Error : $output", exception)

				try {
					if (statusCode == 401) {
						val koin = KoinPlatform.getKoin()
						val rootScope = koin.scopeRegistry.rootScope
						val freshApiService = rootScope.get<MemberApiService>()

						// Snapshot the token before waiting on the lock. If another caller
						// refreshed it meanwhile, the comparison inside fails and this caller
						// skips its own refresh, so concurrent 401s cause one refresh.
						val originalToken = PreferenceManager.token
						// Only refresh if no other caller has already replaced the token
						refreshMutex.withLock {
							if (originalToken == PreferenceManager.token) {
								try {
									val tokenResponse = freshApiService.refreshToken(TokenRequest())
									if (tokenResponse.status.isSuccess()) {
										val refreshBody = tokenResponse.bodyAsText()
										val loginResponse = json.decodeFromString<LoginResponse>(refreshBody)
										Utils.setTokenData(loginResponse.data)
									}
								} catch (e: Exception) {
									CrashReport.sendException("Refresh Token Failed: $e", e)
								}
							}
						}

						try {
							// Retried once with the original service whether or not the refresh
							// succeeded. A second 401 comes back as an error with no further
							// refresh.
							val retryResponse = apiService.getMailType(code)
							val retryStatusCode = retryResponse.status.value
							val retryBody = retryResponse.bodyAsText()
							if (retryResponse.status.isSuccess()) {
								ApiResult.Success(json.decodeFromString<MailTypeResponse>(retryBody))
							} else {
								val retryBaseResponse = json.decodeFromString<BaseResponse>(retryBody)

								val retryErrors = arrayListOf<String>()
								retryBaseResponse.errors?.entries?.forEach { (_, value) ->
									value.jsonArray.forEach { message ->
										retryErrors.add(message.jsonPrimitive.content)
									}
								}

								val retryOutput = (if (retryErrors.isNotEmpty()) retryErrors else listOf(retryBaseResponse.message)).joinToString("\n")
								CrashReport.sendException("Api Error : $retryOutput", Exception())

								try {
									// Attach the retry body as data when it decodes, otherwise
									// return the message and status alone.
									ApiResult.Error(retryOutput, retryStatusCode, data = json.decodeFromString<MailTypeResponse>(retryBody))
								} catch (e: Exception) {
									ApiResult.Error(retryOutput, retryStatusCode)
								}
							}
						} catch (e: HttpRequestTimeoutException) {
							CrashReport.sendException("Api Exception : $e", e)
							val message = Res.string.alert_api_timeout

							ApiResult.Error(getString(message), e.hashCode())
						} catch (e: Exception) {
							CrashReport.sendException("Api Exception : $e", e)
							val message = Res.string.alert_api_no_internet

							ApiResult.Error(getString(message), 503)
						}
					} else {
						// Error bodies may still decode as MailTypeResponse. If decoding throws,
						// the catch below returns the error without data.
						ApiResult.Error(output, statusCode, baseResponse.code, json.decodeFromString<MailTypeResponse>(responseBody))
					}
				} catch (e: Exception) {
					ApiResult.Error(output, statusCode, baseResponse.code)
				}
			}
		} catch (e: HttpRequestTimeoutException) {
			CrashReport.sendException("Api Exception : $e", e)
			val message = Res.string.alert_api_timeout

			ApiResult.Error(getString(message), e.hashCode())
		} catch (e: Exception) {
			CrashReport.sendException("Api Exception : $e", e)
			val message = Res.string.alert_api_no_internet

			ApiResult.Error(getString(message), 503)
		}
	}

}
