/*
 * Closed set of store map actions; only Detail carries data, an Int id.
 */
package tw.gov.dordador.imc.newtaipay.ui.store.map

sealed interface StoreMapActionType {
    data object Switch : StoreMapActionType

    data object Refresh : StoreMapActionType

    data class Detail(val id: Int) : StoreMapActionType
}
