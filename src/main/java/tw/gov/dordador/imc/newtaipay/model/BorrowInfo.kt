/*
 * Serializable record of one borrowed item, with snake_case JSON keys mapped onto the Kotlin
 * properties by SerialName.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The due date stays a raw string because this class parses no dates.
 */
@Serializable
data class BorrowInfo(
    /** 識別碼 */
    val id: String,
    /** 館藏 ID */
    @SerialName("item_number")
    val itemNumber: String,
    /** 到期日 */
    @SerialName("due_date")
    val dueDate: String,
    /** 已續借次數 */
    @SerialName("renew_count")
    val renewCount: Int,
    /** 隱藏續借 */
    @SerialName("hidden_renew")
    val hiddenRenew: Boolean,
    /** 逾期天數 */
    @SerialName("overdue_days")
    val overdueDays: Int
)
