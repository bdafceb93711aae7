/*
 * Wraps a BaseRecord of DepartmentListItem entries under data, extending BaseResponse's shared
 * fields.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class DepartmentListResponse(
    val data: BaseRecord<DepartmentListItem>
) : BaseResponse()
