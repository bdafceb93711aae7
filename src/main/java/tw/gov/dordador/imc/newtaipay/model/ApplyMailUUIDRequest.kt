/*
 * Carries a case application as a kotlinx serializable request body, mapping its properties onto
 * the snake_case JSON keys given by SerialName.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Gender and both phone numbers may be null, and files falls back to an empty list when absent
 * from the input.
 */
@Serializable
data class ApplyMailUUIDRequest(
    @SerialName("case_type_id") val caseId: Int,
    val title: String,
    @SerialName("description") val content: String,
    @SerialName("applicant_name") val name: String,
    @SerialName("id_number") val idNumber: String,
    @SerialName("applicant_sex") val gender: String?,
    @SerialName("mobile_phone") val mobile: String?,
    @SerialName("phone_number") val landline: String?,
    val email: String,
    val address: String,
    val files: List<String> = listOf()
) : RequestBody
