package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Property names are the JSON keys, so renaming one breaks decoding.
 */
@Serializable
data class EsgPointRecord(
    val id: Long,
    val cardId: String,            
    val transactionDate: String,  
    val vehicleCode: String,       
    val carbonEmission: Double,     
    val carbonReduction: Double   
)
