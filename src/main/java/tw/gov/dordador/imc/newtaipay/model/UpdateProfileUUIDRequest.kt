/*
 * Profile update request body whose picture is an optional string instead of a media file.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateProfileUUIDRequest(
    val picture: String? = null,
    val birthday: String?,
    val name: String?,
    val nickname: String?,
    val address: UpdateAddress
) : RequestBody
