/*
 * Builds the serializable request body that finishes an upload from its list of PartETag entries.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CompleteUploadRequest(
    val parts: List<PartETag> ,
    val watermark : Boolean? = null,
    @SerialName("generate_thumbnails") val generateThumbnails : Boolean? = null
):RequestBody
