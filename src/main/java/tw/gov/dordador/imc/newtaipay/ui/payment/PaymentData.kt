/*
 * Serializable payment record holding item name, count, price, method and type, plus optional
 * points and carrier number.
 */
package tw.gov.dordador.imc.newtaipay.ui.payment

import kotlinx.serialization.Serializable
import tw.gov.dordador.imc.newtaipay.model.PaymentMethod

/**
 * Defaults of 1 and null let decoded input omit itemCount, orderPoint and orderCarrierNumber.
 */
@Serializable
data class PaymentData(
    val itemName: String,
    val itemCount: Int = 1,
    val itemPrice: Int,
    val paymentMethod: PaymentMethod,
    val itemType: PaymentItemType,
    val orderPoint: Int? = null,
    val orderCarrierNumber: String? = null,
)
