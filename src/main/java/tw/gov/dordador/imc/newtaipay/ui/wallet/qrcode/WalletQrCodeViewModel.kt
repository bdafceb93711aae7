/*
 * Holds the state behind a wallet QR payment screen: the carrier, the point balance, the payment
 * code with its countdown, and one-off result events for the UI. getQrCode fetches the carrier and
 * the point-then-code chain, skipping any data already loaded. Each new code restarts the
 * countdown timer, and every tick updates remainTime. On ticks that are multiples of five seconds,
 * the timer polls the order status. A paid status leads to a transaction-detail fetch and a
 * success event, and a failed status sends a failure event.
 */
package tw.gov.dordador.imc.newtaipay.ui.wallet.qrcode

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.CarrierData
import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData
import tw.gov.dordador.imc.newtaipay.model.PaymentQrCodeData
import tw.gov.dordador.imc.newtaipay.model.PaymentStatus
import tw.gov.dordador.imc.newtaipay.model.PointData
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.launchParallel
import tw.gov.dordador.imc.newtaipay.utils.CountdownTimer
import tw.gov.dordador.imc.newtaipay.utils.isoSecondsUntil

class WalletQrCodeViewModel : BaseViewModel() {
    // 是否顯示 bottom sheet
    val showBottomSheet = mutableStateOf(false)

    // 是否首次開啟條碼頁面
    val firstInit = mutableStateOf(true)

    // 跨網點金額
    val coin = mutableStateOf("")

    // 是否顯示模糊
    val blurQrCode = mutableStateOf(false)

    // 是否可以更新 coin
    val canUpdateCoin = mutableStateOf(false)

    // 載具
    var carrier: CarrierData? by mutableStateOf(null)
        private set

    // 點數餘額
    var pointData: PointData? by mutableStateOf(null)
        private set

    // 跨網點條碼資料
    var codeData: PaymentQrCodeData? by mutableStateOf(null)
        private set

    // 條碼剩餘時間
    var remainTime by mutableStateOf(0)
        private set

    // 是否可以呼叫查詢消費結果 api
    var canCheckOrderResult = true

    // 定義 uiEvent
    private val _uiEvent = Channel<WalletQrCodeUiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    /**
     * 取得 qr code
     *
     * 同時取得載具與點數、條碼
     *         已有的載具、點數資料不重複取得，只需取得條碼
     */
    fun getQrCode(data: CommonVerifyData) {
        // Hands launchParallel two tasks, the carrier fetch and the point-then-code chain,
        // together with the loading state and handleErrorList; each task reports its failures
        // through the callback it receives.
        launchParallel(
            _isLoading,
            { handleErrorList(it) },
            { getCarrier(it) },
            { getPointAndQrCode(data, it) }
        )
    }

    // 更新 qr code
    fun updateQrCode() {
        // The code is blurred before the request and only un-blurred on success, so an error
        // leaves the old code hidden.
        blurQrCode.value = true
        viewModelScope.launch {
            _isLoading.value = true
            // Refreshes using the walletToken of the current code rather than uuid and verifyPass;
            // a non-numeric coin such as "" is sent as 0 points.
            val result = Api.paymentRepo.getPaymentQrCode(
                point = coin.value.toIntOrNull() ?: 0,
                walletToken = codeData?.walletToken ?: ""
            )
            when (result) {
                is ApiResult.Success -> {
                    codeData = result.response.data
                    startTimer()
                    blurQrCode.value = false
                    canCheckOrderResult = true
                }

                is ApiResult.Error -> handleErrorData(result)
            }
            _isLoading.value = false
        }
    }

    // 查詢消費結果
    fun checkOrderResult() {
        // Cleared before the request so timer ticks cannot start an overlapping poll. Only an
        // unpaid result or a new code sets it back to true, so after an error polling stops until
        // the code is refreshed.
        canCheckOrderResult = false
        viewModelScope.launch {
            val result = Api.paymentRepo.getPaymentStatus(
                orderId = codeData?.ddpayOrderId ?: "",
            )
            when (result) {
                is ApiResult.Error -> {
                    handleErrorData(result)
                }

                is ApiResult.Success -> {
                    val data = result.response.data
                    when (data.status) {
                        // Still unpaid: re-arm so the next five-second tick polls again.
                        PaymentStatus.unpaid -> canCheckOrderResult = true
                        PaymentStatus.paid -> {
                            canCheckOrderResult = false
                            // A missing serial is sent as an empty string.
                            getOrder(transactionSerial = data.transactionSerial ?: "")
                        }

                        PaymentStatus.failure -> {
                            canCheckOrderResult = false
                            _uiEvent.send(WalletQrCodeUiEvent.TransactionFailed)
                        }
                    }
                }
            }
        }
    }

    // 取得載具
    private suspend fun getCarrier(onError: (ApiResult.Error<*>) -> Unit = {}) {
        // A carrier already loaded is kept, so repeat calls only refresh the code.
        if (carrier != null) return
        when (val result = Api.invoiceRepo.getCarrier()) {
            is ApiResult.Success -> carrier = result.response.data
            is ApiResult.Error -> onError(result)
        }
    }

    // 取得點數餘額後 -> 在取得 qr code
    private suspend fun getPointAndQrCode(
        data: CommonVerifyData,
        onError: (ApiResult.Error<*>) -> Unit = {}
    ) {
        // 已有點數時，直接呼叫 getQrCode
        if (pointData != null) return getQrCode(data, onError)

        // The coin field is seeded from the balance only on the first fetch; later calls reuse
        // whatever coin holds. For example, a balance of 120 makes coin "120" and the code request
        // asks for 120 points.
        when (val result = Api.userRepo.getPoint()) {
            is ApiResult.Success -> {
                pointData = result.response.data
                coin.value = result.response.data.points.amount.toString()
                getQrCode(data, onError)
            }

            is ApiResult.Error -> onError(result)
        }
    }

    // 取得跨網點條碼
    private suspend fun getQrCode(data: CommonVerifyData, onError: (ApiResult.Error<*>) -> Unit = {}) {
        // Initial code request, authenticated with the verification uuid and verifyPass rather
        // than a wallet token.
        when (val result = Api.paymentRepo.getPaymentQrCode(
            point = coin.value.toIntOrNull() ?: 0,
            uuid = data.uuid,
            verifyPass = data.verifyPass
        )) {
            is ApiResult.Success -> {
                codeData = result.response.data
                startTimer()
                blurQrCode.value = false
                canCheckOrderResult = true
            }

            is ApiResult.Error -> onError(result)
        }
    }

    // 取得消費結果
    private suspend fun getOrder(transactionSerial: String) {
        when (val result = Api.paymentRepo.getTransactionDetail(transactionSerial)) {
            is ApiResult.Error -> handleErrorData(result)
            is ApiResult.Success -> _uiEvent.send(
                WalletQrCodeUiEvent.TransactionSuccess(result.response.data)
            )
        }
    }

    // 計時器
    val timer = CountdownTimer(
        scope = viewModelScope,
        onTick = {
            remainTime = it.toInt()

            if (canCheckOrderResult && it.toInt() % callApiPeriodSec == 0 && codeData != null) {
                // With 30 seconds left, polls run at ticks 30, 25, 20 and so on, and only while a
                // code exists and no poll is pending.
                checkOrderResult()
            }
        },
        onFinish = { remainTime = 0 }
    )

    /**
     * Read only inside onTick, which runs after construction, so declaring it below timer is fine.
     */
    private val callApiPeriodSec = 5

    // 啟動計時器
    private fun startTimer() {
        // No timer starts if there is no code, if expireAt cannot be parsed, or if it has already
        // passed; remainTime then keeps its previous value.
        val expireAt = codeData?.expireAt ?: return
        val remaining = expireAt.isoSecondsUntil() ?: return
        if (remaining <= 0L) return

        // Each new code restarts the countdown from that code's own expiry.
        timer.start(remaining.toInt())
    }
}
