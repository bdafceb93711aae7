package tw.gov.dordador.imc.newtaipay.model

import app.media.SelectedFile
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class UpdateProfileRequest(
    @Transient
    val picture: SelectedFile? = null,
    val birthday: String?,
    val name: String?,
    val nickname: String?,
    val address: UpdateAddress
)
