/*
 * Holds one bill of a given FeeType as a serializable value, with amount and penalty kept as whole
 * numbers.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable
import tw.gov.dordador.imc.newtaipay.ui.fee.search.FeeType

/**
 * The last four fields fall back to zero or empty text when absent from the input.
 */
@Serializable
data class CommonBillItem(
    val type: FeeType,
    val idNumber: String,
    val caseLaw: String,
    val amount: Int,
    val noticeNo: String,
    val levy: String,
    val penalty: Int = 0,
    val lands: String = "",
    val departmentName: String = "",
    val caseSequence: String = ""
)
