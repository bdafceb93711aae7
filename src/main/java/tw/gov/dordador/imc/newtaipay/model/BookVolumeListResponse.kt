/*
 * Wraps a BaseRecord of volume items under the JSON key data.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class BookVolumeListResponse(
    val data: BaseRecord<BookVolumeItem>
) : BaseResponse()
