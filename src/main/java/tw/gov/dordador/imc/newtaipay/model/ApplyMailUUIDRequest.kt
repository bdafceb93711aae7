package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Only gender, mobile and landline may be null; files defaults to an empty list.
 */
@Serializable
data class ApplyMailUUIDRequest(
    val caseId: Int,
    val title: String,
    val content: String,
    val name: String,
    val idNumber: String,
    val gender: String?,
    val mobile: String?,
    val landline: String?,
    val email: String,
    val address: String,
    val files: List<String> = listOf()
) : RequestBody
