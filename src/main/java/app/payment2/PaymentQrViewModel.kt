/*
 * Holds the state behind a payment QR code screen as Compose mutable states and runs the network
 * calls that fill it. fetchCarrierData and fetchPoints each load once and then reuse the cached
 * value. fetchPoints then calls verifyAndGenerateQr, which requests a QR code for the amount in
 * inputText and, on success, restarts expiryTimer through startExpiryCountdown so that it ends
 * when the code expires. Failures go to the caller's error handler, except in
 * fetchTransactionDetail, which reports them with sendMessage and delivers success as an event on
 * eventChannel.
 */
package app.payment2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices
import app.push3.PushViewModel
import app.ticker.TickerRegistry
import app.timer.ExpiryTimer
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import tw.gov.dordador.imc.newtaipay.model.CarrierData
import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData
import tw.gov.dordador.imc.newtaipay.model.PaymentQrCodeData
import tw.gov.dordador.imc.newtaipay.model.PointData

class PaymentQrViewModel : PushViewModel() {
    val maxAttempts = 5
    var isReady = true
    val isLoading = mutableStateOf(false)
    val isEnabled = mutableStateOf(true)
    val inputText = mutableStateOf("")
    val isRefreshing = mutableStateOf(false)
    val isError = mutableStateOf(false)
    val carrierData = mutableStateOf<CarrierData?>(null)
    val pointData = mutableStateOf<PointData?>(null)
    val paymentQrCodeState = mutableStateOf<PaymentQrCodeData?>(null)
    val countdownSeconds = mutableStateOf(0)
    /**
     * No capacity is given, so send suspends until a collector of eventFlow takes the event, and
     * receiveAsFlow hands each event to a single collector.
     */
    val eventChannel: Channel<Any> = Channel()
    val eventFlow: Flow<Any> = eventChannel.receiveAsFlow()
    val expiryTimer: ExpiryTimer = ExpiryTimer(viewModelScope, BookAction(this, 3), SetFeePayment(this, 4))

    fun getPaymentQrCode(): PaymentQrCodeData? {
        return this.paymentQrCodeState.value
    }

    /**
     * It returns without touching the running timer when there is no QR code, no expireAt, an
     * unparseable timestamp or an expiry already reached.
     */
    fun startExpiryCountdown() {
        var totalSeconds = 0
        val paymentQrCode = getPaymentQrCode() ?: return

        val expireAt = paymentQrCode.expireAt
        if (expireAt != null) {
            var rawSeconds: Long? = null
            try {
                val expiryInstant = Instant.parse(expireAt)
                val now = Clock.System.now()
                // This gives whole seconds left, truncated. For example, 90 500 ms ahead gives 90,
                // and 800 ms ahead gives 0, which counts as expired.
                val seconds = (expiryInstant.toEpochMilliseconds() - now.toEpochMilliseconds()) / 1000

                if (seconds <= 0) rawSeconds = null else {
                    rawSeconds = seconds
                }
            } catch (e: Exception) {
            }
            rawSeconds?.let { totalSeconds = it.toInt() } ?: return
        } else {
            return
        }

        // Restart the timer so that it runs until the QR code expires
        val timer = expiryTimer
        timer.job?.cancel()
        timer.job = null
        timer.ticker?.let { TickerRegistry.tickers.remove(it) }
        timer.ticker = null
        // The end time is now plus the counted seconds, e.g. 90 s gives now + 90 000 ms; any
        // remainder below a second is dropped.
        timer.endTimeMillis = Clock.System.now().toEpochMilliseconds() + totalSeconds * 1000
        timer.startLoop()
    }

    suspend fun fetchCarrierData(errorHandler: (ErrorResult) -> Unit) {
        // Carrier data that is already loaded is kept and no request is made. After an error the
        // value stays null, so a later call tries again.
        if (this.carrierData.value != null) {
            return
        }
        when (val call = NetworkServices.carrierService.fetchCarrier()) {
            is ErrorResult -> {
                errorHandler(call)
            }
            is ApiSuccess -> {
                this.carrierData.value = call.value.data
            }
        }
    }

    suspend fun fetchPoints(commonData: CommonVerifyData, errorHandler: (ErrorResult) -> Unit) {
        // With points already cached, the points request is skipped and the QR code is generated
        // from the current inputText.
        if (this.pointData.value != null) {
            verifyAndGenerateQr(commonData, errorHandler)
            return
        }
        when (val call = NetworkServices.pointService.getPoints()) {
            is ErrorResult -> {
                errorHandler(call)
            }
            is ApiSuccess -> {
                this.pointData.value = call.value.data
                // The amount is prefilled with the points balance, which verifyAndGenerateQr reads
                // back as an integer.
                this.inputText.value = call.value.data.points.amount.toString()
                verifyAndGenerateQr(commonData, errorHandler)
            }
        }
    }

    suspend fun verifyAndGenerateQr(commonData: CommonVerifyData, errorHandler: (ErrorResult) -> Unit) {
        // A non-integer inputText, such as "" or "12.5", sends amount 0.
        when (val call = NetworkServices.paymentService.fetchPaymentQrCode(this.inputText.value.toIntOrNull() ?: 0, commonData.uuid, commonData.verifyPass)) {
            is ErrorResult -> {
                errorHandler(call)
            }
            is ApiSuccess -> {
                this.paymentQrCodeState.value = call.value.data
                // The countdown restarts only after the new data is stored, because
                // startExpiryCountdown reads it back from paymentQrCodeState.
                startExpiryCountdown()
                // isRefreshing and isReady are reset only on success; an error leaves them
                // unchanged.
                this.isRefreshing.value = false
                this.isReady = true
            }
        }
    }

    suspend fun fetchTransactionDetail(uuid: String) {
        when (val call = NetworkServices.paymentService.requestTransaction(uuid)) {
            is ApiSuccess -> {
                // This suspends until the event is received from eventFlow.
                this.eventChannel.send(TransactionSuccess(call.value.data))
            }
            is ErrorResult -> {
                sendMessage(call)
            }
        }
    }
}
