package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Both fields are required; decoding fails if either key is missing.
 */
@Serializable
data class PresignedUrlItem(val partNumber: Int, val url: String)
