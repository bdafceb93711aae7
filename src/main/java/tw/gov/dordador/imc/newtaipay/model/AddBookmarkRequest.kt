package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * 新增書籤請求
 * @property name 書籤名稱
 */
@Serializable
data class AddBookmarkRequest(
    val name: String,
) : RequestBody
