/*
 * Carbon event carrying a lottery result; equality, hash code and string form depend only on the
 * wrapped data.
 */
package app.carbon

import tw.gov.dordador.imc.newtaipay.model.Lottery

class LotterySuccess(val data: Lottery) : CarbonEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LotterySuccess) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int = data.hashCode()

    override fun toString(): String = "LotterySuccess(data=$data)"
}
