package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 新增車輛請求
 * @property carNo 車牌號碼
 * @property type 車輛類型
 */
@Serializable
data class AddCarRequest(
    @SerialName("car_no") val carNo: String,
    val type: VehicleType
) : RequestBody
