/*
 * Request body for creating a payment link, serialized with snake_case keys for the payment type,
 * device type and member flag.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unless passed, token copies status, uid copies identifier, deviceType is "04" and isMember is 1.
 */
@Serializable
data class PayLinkRequest(

    val status: String,
    val identifier: String,
    @SerialName("payment_type") val paymentType: Int,
    val twqrp: String? = null,
    val token: String = status,
    @SerialName("device_type") val deviceType: String = "04",
    @SerialName("is_member") val isMember: Int = 1,
    val uid: String = identifier,
) : RequestBody
