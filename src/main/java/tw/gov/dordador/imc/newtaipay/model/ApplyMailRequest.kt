/*
 * Serializable request body for filing a case with the applicant's details, where SerialName maps
 * each Kotlin property to its JSON key, such as content to description and mobile to phone_number.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import tw.gov.dordador.imc.newtaipay.utils.photo.MediaFile

/**
 * Only gender is nullable; files is Transient, so it is left out of the JSON, and
 * kotlinx.serialization requires such a field to have a default, here an empty list.
 */
@Serializable
data class ApplyMailRequest(
    @SerialName("case_type_id") val caseId: Int,
    val title: String,
    @SerialName("description") val content: String,
    @SerialName("applicant_name") val name: String,
    @SerialName("id_number") val idNumber: String,
    @SerialName("applicant_sex") val gender: String?,
    @SerialName("phone_number") val mobile: String,
    val email: String,
    val address: String,
    @Transient
    val files: List<MediaFile> = emptyList(),
) : RequestBody
