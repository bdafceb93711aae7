/*
 * Profile edit fields, plus a local MediaFile picture that is not sent in the encoded body.
 */
package tw.gov.dordador.imc.newtaipay.model

import tw.gov.dordador.imc.newtaipay.utils.photo.MediaFile
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class UpdateProfileRequest(
    @Transient
    val picture: MediaFile? = null,
    val birthday: String?,
    val name: String?,
    val nickname: String?,
    val address: UpdateAddress
)
