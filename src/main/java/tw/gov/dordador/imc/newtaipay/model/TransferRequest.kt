package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TransferRequest(
    val mobile: String,
    val amount: Int,
    val uuid: String,
    @SerialName("verify_pass")
    val verifyPass: String,
) : RequestBody
