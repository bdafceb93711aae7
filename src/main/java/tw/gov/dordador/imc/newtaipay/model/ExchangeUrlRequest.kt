/*
 * Request body carrying one ExchangeUrlCode, sent as that constant's SerialName value.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class ExchangeUrlRequest(
    val code: ExchangeUrlCode
) : RequestBody
