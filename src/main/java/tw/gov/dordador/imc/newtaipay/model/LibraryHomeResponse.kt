/*
 * Response that carries LibraryHomeData under the data key and extends BaseResponse.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class LibraryHomeResponse(
    val data: LibraryHomeData
): BaseResponse()
