/*
 * Holds Compose state for a payment screen built on PushViewModel: verification data, input text,
 * loaded points, and two flags whose combination decides which code view is visible. Subclasses
 * override onVerified, which ResultHandler calls once verification JSON decodes. fetchPoints fills
 * pointData from the point shop service or hands the failure to its caller.
 */
package app.payment

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import api.call.ApiResult
import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices
import app.push3.PushViewModel
import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData
import tw.gov.dordador.imc.newtaipay.model.PointData
import tw.gov.dordador.imc.newtaipay.model.PointResponse

/**
 * 支付 ViewModel 基底類別。
 *
 * 負責：
 * - 點數查詢（fetchPoints）
 * - 驗證資料處理：成功後交給 onVerified() 由各 ViewModel override 處理
 * - 狀態追蹤（isEnabled / barcodeVisible / qrVisible / inputText / verifyData）
 */
open class PaymentViewModel : PushViewModel() {

    // ========== 狀態 ==========
    // 驗證資料
    val verifyData = mutableStateOf<CommonVerifyData?>(null)

    val isShowing = mutableStateOf(true)

    val inputText = mutableStateOf("")

    /**
     * Empty by default, so decoded verification data is dropped unless a subclass overrides this.
     */
    open fun onVerified(data: CommonVerifyData) {}

    // 點數資料（由 fetchPoints() 取得）
    val pointData = mutableStateOf<PointData?>(null)

    val isEnabled = mutableStateOf(false)

    // 條碼是否可見
    val barcodeVisible = derivedStateOf { isEnabled.value && !isShowing.value }

    // QR Code 是否可見
    val qrVisible = derivedStateOf { isEnabled.value && isShowing.value }

    val isProcessing = mutableStateOf(false)

    // ========== API 點數查詢 ==========
    // 查詢可用點數，失敗時交給 onError
    suspend fun fetchPoints(onError: (ApiResult) -> Unit) {
        // The cast assumes a successful getPoints result carries a PointResponse; a result that is
        // neither ApiSuccess nor ErrorResult leaves pointData untouched.
        when (val result = NetworkServices.getPointShopService().getPoints()) {
            is ApiSuccess -> {
                // 載入點數資料
                pointData.value = (result.data as PointResponse).data
            }
            is ErrorResult -> {
                onError(result)
            }
        }
    }
}
