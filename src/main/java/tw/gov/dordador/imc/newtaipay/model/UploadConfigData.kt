/*
 * Upload configuration holding the part size limits, read from the JSON key part_size.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UploadConfigData(
    @SerialName("part_size") val partSize: UploadPartSize
)
