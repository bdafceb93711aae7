/*
 * Response that carries a BaseRecord of LibraryItem entries under data and extends BaseResponse.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class LibraryListResponse(
    val data: BaseRecord<LibraryItem>
): BaseResponse()
