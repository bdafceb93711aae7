package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 取得下次轉入悠遊卡交易卡片資料
 * [needUpdate] 是否需要更新資料
 * [carried] 下次轉入悠遊卡交易卡片 * 表示全部卡片
 * [loveCode] 捐贈Id
 * [loveName] 捐贈機構名稱
 */
@Serializable
data class CarrierData(
    @SerialName("need_update") val needUpdate: Boolean,
    val carried: String,
    @SerialName("love_code") val loveCode: String,
    @SerialName("love_name") val loveName: String,
) : BaseResponse()
