package tw.gov.dordador.imc.newtaipay.model

import kotlin.experimental.ExperimentalObjCName
import kotlin.native.ObjCName
import kotlinx.serialization.Serializable
import app.location.PlatformHolder

/**
 * os defaults to the running platform's name, lowercased; exact ObjCName fixes the Swift-facing
 * names.
 */
@OptIn(ExperimentalObjCName::class)
@ObjCName(name = "FcmTokenRequest", exact = true)
@Serializable
data class FCMTokenRequest(
	@ObjCName(name = "token", exact = true)
	val token: String,
	@ObjCName(name = "os", exact = true)
	val os: String = PlatformHolder.platform.name.lowercase(),
) : RequestBody
