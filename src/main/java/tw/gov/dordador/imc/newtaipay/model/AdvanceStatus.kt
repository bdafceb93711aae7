/*
 * Advance application states, each carrying a numeric code from 0 to 3.
 */
package tw.gov.dordador.imc.newtaipay.model

enum class AdvanceStatus(val code: Int) {
    /**
     *  0：未申請
     *  1：審核中
     *  2：駁回
     *  3：審核通過
     */
    NOT_APPLY(0),
    REVIEWING(1),
    REJECT(2),
    APPROVED(3),
}
