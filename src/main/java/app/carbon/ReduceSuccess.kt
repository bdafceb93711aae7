/*
 * Carbon event holding a carbon reduction result; equals, hashCode and toString all use only that
 * result.
 */
package app.carbon

import tw.gov.dordador.imc.newtaipay.model.CarbonReductionResult

class ReduceSuccess(val data: CarbonReductionResult) : CarbonEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReduceSuccess) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int = data.hashCode()

    override fun toString(): String = "ReduceSuccess(data=$data)"
}
