/*
 * Enum mapping each vendor constant to its JSON string through SerialName.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BindingVendorType {
    /**
     * The serialized form comes from SerialName, so a constant can be renamed without changing its
     * JSON value.
     */
    @SerialName("happy-go")
    HAPPY_GO,

    @SerialName("ipass-deposit")
    IPASS_DEPOSIT,

    @SerialName("easycard")
    EASYCARD,

    @SerialName("dd-pay")
    DD_PAY,

    @SerialName("wish")
    WISH,

    @SerialName("ipass-esg")
    IPASS_ESG
}
