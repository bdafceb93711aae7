package tw.gov.dordador.imc.newtaipay.ui.shopping.detail

/**
 * 點數商店詳情頁 UI 事件。
 *
 * - [ErrorAndClose]：UI 層彈出訊息後返回上一頁。
 * - [ShowOutOfStockDialog]：彈出商品異動 Dialog。
 * - [ToCheckout]：請 UI 層跳轉至 `RootRoute.PointShopPayment`。
 */
sealed interface PointShopDetailUiEvent {
    /** 彈出訊息，點擊按鈕後返回上一頁 */
    data class ErrorAndClose(val message: String) : PointShopDetailUiEvent

    /** 應彈出 Dialog，按鈕為「返回商品主頁」 */
    data object ShowOutOfStockDialog : PointShopDetailUiEvent

    /** 應導航至 RootRoute.PointShopPayment */
    data object ToCheckout : PointShopDetailUiEvent
}
