/*
 * Response extending BaseResponse that holds a BaseRecord of CategoryItem entries under data.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class CategoryResponse(
    val data: BaseRecord<CategoryItem>,
) : BaseResponse()
