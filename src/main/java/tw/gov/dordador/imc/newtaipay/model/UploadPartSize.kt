/*
 * Minimum and maximum part size for uploads, both held as Long values.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class UploadPartSize(
    val min: Long,
    val max: Long
)
