/*
 * View model whose constructor calls fetchData, which has an empty body.
 */
package tw.gov.dordador.imc.newtaipay.ui.binding.ipass

import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel

class IPassMoneyViewModel : BaseViewModel() {

    init {
        fetchData()
    }

    fun fetchData() {

    }
}
