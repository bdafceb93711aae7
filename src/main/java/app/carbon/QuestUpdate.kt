/*
 * Carbon event wrapping quest check data; two instances are equal exactly when their data is
 * equal.
 */
package app.carbon

import tw.gov.dordador.imc.newtaipay.model.CheckCarbonData

class QuestUpdate(val data: CheckCarbonData) : CarbonEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuestUpdate) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int = data.hashCode()

    override fun toString(): String = "QuestUpdate(data=$data)"
}
