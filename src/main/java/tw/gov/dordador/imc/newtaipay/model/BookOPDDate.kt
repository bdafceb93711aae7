package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Both fields lack defaults, so decoding fails unless each key is present.
 */
@Serializable
data class BookOPDDate(
    val regNumber: String,
    val estiTime: String
)
