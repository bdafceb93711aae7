/*
 * Holds one ESG point record decoded from JSON, with snake_case keys such as card_id mapped to
 * camelCase properties.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding throws when any key is absent.
 */
@Serializable
data class EsgPointRecord(
    val id: Long,
    @SerialName("card_id") val cardId: String,            
    @SerialName("transaction_date") val transactionDate: String,  
    @SerialName("vehicle_code") val vehicleCode: String,       
    @SerialName("carbon_emission") val carbonEmission: Double,     
    @SerialName("carbon_reduction") val carbonReduction: Double   
)
