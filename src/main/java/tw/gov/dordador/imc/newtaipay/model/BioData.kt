/*
 * Serializable payload holding one string, read from the bio_identify key into bioIdentify.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BioData(
    @SerialName("bio_identify") val bioIdentify: String
)
