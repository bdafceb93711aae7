package tw.gov.dordador.imc.newtaipay.ui.store.map

import kotlinx.serialization.Serializable

/**
 * 查詢商家列表 Type
 * @param LIST  列表模式
 * @param MAP  地圖模式
 * */
@Serializable
enum class StoreMapType {
  /**
   * Serialized by constant name, so renaming a constant changes its encoded value.
   */
  LIST, MAP
}
