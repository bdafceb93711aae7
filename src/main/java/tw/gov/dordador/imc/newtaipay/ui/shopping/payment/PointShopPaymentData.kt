package tw.gov.dordador.imc.newtaipay.ui.shopping.payment

import kotlinx.serialization.Serializable
import tw.gov.dordador.imc.newtaipay.model.PaymentMethod

/**
 * 點數商店支付訊息
 * */
@Serializable
data class PointShopPaymentData(
  val itemId: Int, // 商品 ID
  val itemName: String, // 商品名稱
  val itemCount: Int, // 商品數量
  val itemPrice: Int, // 商品價格
  val paymentMethod: PaymentMethod, // 付款方式
  val orderPoint: Int? = null, // 訂單點數
  val orderCarrierNumber: String? = null // 訂單載具號碼
)
