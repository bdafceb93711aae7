package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable
import tw.gov.dordador.imc.newtaipay.utils.BuildInfo

/**
 * os defaults to the running platform's name, lowercased.
 */
@Serializable
data class FCMTokenRequest(
	val token: String,
	val os: String = BuildInfo.platform.name.lowercase(),
) : RequestBody
