/*
 * Wraps CompleteUploadData in a serializable response that extends BaseResponse.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class CompleteUploadResponse(
    val data:CompleteUploadData
): BaseResponse()
