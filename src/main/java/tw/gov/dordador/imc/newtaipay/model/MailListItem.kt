package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class MailListItem(
    val id: Int,
    val caseNo: String,
    val sourceCaseNo: String,
    val subject: String,
    val status: MailStatus?,
    val statusText: String,
    val createTime: String,
    val caseType: String
) {
    /**
     * A null status counts as not in progress; only these three statuses return true.
     */
    fun isCaseInProgress(): Boolean {
        return when (status) {
            MailStatus.NEW_CASE,
            MailStatus.ASSIGN_STUDY,
            MailStatus.FINISHED_DISPATCH -> true
            else -> false
        }
    }
}
