/*
 * Turns detail-screen UI events into navigation or system dialogs. A checkout event reads product,
 * order and point data from the view model when the event arrives, so that state must already be
 * loaded, and it may silently drop the event. The two dialog events do nothing when no dialog is
 * supplied. The back stack is popped only from the error dialog's OK button.
 */
package tw.gov.dordador.imc.newtaipay.ui.shopping.detail

import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_point_shop_change_subtitle
import briraren.composeapp.generated.resources.alert_point_shop_change_title
import briraren.composeapp.generated.resources.back_to_product_detail
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.model.PaymentMethod
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.ui.shopping.payment.PointShopPaymentData

/**
 * 點數商店詳情頁 UI 事件收集 FlowCollector。
 *
 * - [PointShopDetailUiEvent.ToCheckout]：讀取商品數量，若 > 0
 *   將 [PointShopPaymentData] 帶入 [RootRoute.PointShopPayment] 進行頁面轉換。
 *   數量為 null、0 或負數，或點數商品所需點數超出持有點數時，忽略本次事件。
 * - [PointShopDetailUiEvent.ShowOutOfStockDialog]：以 [DialogType.SystemAlert] 彈出
 *   商品異動提示（按鈕為「返回商品主頁」）。
 * - [PointShopDetailUiEvent.ErrorAndClose]：以 [DialogType.SystemAlert] 彈出
 *   錯誤訊息，點擊按鈕後返回上一頁。
 */
internal class PointShopDetailEventCollector(
    private val dialog: CustomDialog?,
    private val viewModel: PointShopDetailViewModel,
    private val navController: NavHostController
) : FlowCollector<PointShopDetailUiEvent> {
    /**
     * Handles one event per call; a flow delivers the next event only after this returns, so
     * string lookups delay later events.
     */
    override suspend fun emit(value: PointShopDetailUiEvent) {
        when (value) {
            is PointShopDetailUiEvent.ToCheckout -> {
                // With no product loaded, the checkout event is dropped without any message.
                val product = viewModel.product ?: return
                // A null order is allowed: the payment data then carries 0 points and an empty
                // carrier number.
                val order = viewModel.order

                // 沒有數量（null）或數量為 0 以下 → 忽略
                val selectedQuantity = product.quantity?.takeIf { it > 0 } ?: return
                // 點數商品：選取數量總點數超出持有點數 → 忽略
                if (product.paymentMethod == PaymentMethod.POINT) {
                    // Example: a price of 50 and a quantity of 3 give 150; if 120 points are held,
                    // the check below drops the event.
                    val totalPoints = product.price * selectedQuantity
                    // Missing point data counts as zero points held, so only a point product whose
                    // total is 0 or less gets through.
                    val held = viewModel.pointData?.points?.amount ?: 0
                    if (totalPoints > held) return
                }

                // 依據商品數量，導航到付款頁。
                navController.navigate(
                    RootRoute.PointShopPayment(
                        PointShopPaymentData(
                            product.id,
                            product.name,
                            selectedQuantity,
                            product.price,
                            product.paymentMethod,
                            order?.point ?: 0,
                            order?.carrierNumber ?: ""
                        )
                    )
                )
            }

            is PointShopDetailUiEvent.ShowOutOfStockDialog -> {
                dialog?.apply {
                    // No onOkClick is given, so confirming this alert does not navigate away from
                    // the detail page.
                    showDialog(
                        DialogType.SystemAlert(
                            title = getString(Res.string.alert_point_shop_change_title),
                            message = getString(Res.string.alert_point_shop_change_subtitle),
                            okTitle = getString(Res.string.back_to_product_detail)
                        )
                    )
                }
            }

            is PointShopDetailUiEvent.ErrorAndClose -> {
                dialog?.apply {
                    // The error text is used as the title with no message body; navigation back
                    // happens only when OK is clicked.
                    showDialog(
                        DialogType.SystemAlert(
                            title = value.message,
                            onOkClick = { navController.popBackStack() }
                        )
                    )
                }
            }
        }
    }
}
