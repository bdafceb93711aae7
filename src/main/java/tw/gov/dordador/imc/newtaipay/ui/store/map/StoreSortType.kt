package tw.gov.dordador.imc.newtaipay.ui.store.map

import kotlinx.serialization.Serializable

/**
 * 查詢商家列表排列方式
 * @param DISTANCE  距離優先
 * @param POPULAR  優惠優先
 * */
@Serializable
enum class StoreSortType(val index: Int) {
  /**
   * Serialization writes the constant name; index is a separate fixed number.
   */
  DISTANCE(0), POPULAR(1)
}
