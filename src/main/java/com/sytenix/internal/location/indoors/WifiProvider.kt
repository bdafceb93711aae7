package com.sytenix.internal.location.indoors

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import com.sytenix.internal.androidextensions.checkPermissions
import com.sytenix.internal.jni.CoreSensorType
import com.sytenix.location.WifiReading
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.time.Instant
import java.util.Timer
import java.util.concurrent.CancellationException
import kotlin.concurrent.fixedRateTimer

/**
 * Receives scan-result broadcasts between start and stop, and publishes each batch through
 * wifiDataReceived, with warnings published through warning.
 */
internal class WifiProvider(private val context: Context) : BroadcastReceiver() {

    /** The interval time (in milliseconds) to perform a WiFi scan. */
    private val scanInterval: Long = 500

    /** Flow of warnings as [Exception]. */
    private val _warning = MutableStateFlow<Exception?>(null)

    /** Flow of [WifiData] of the received WiFi readings. */
    private val _wifiDataReceived = MutableStateFlow<WifiData?>(null)

    /** Timer holding WiFi Scan task.*/
    private var wifiScanTimer: Timer? = null

    /** Error message used when WiFi throttling is activated. */
    private val wifiThrottlingActivatedMessage =
        "WiFi throttling is enabled. IndoorsLocationDataSource WiFi positioning is not activated."

    /** The WiFi manager used for positioning, created on first use. */
    private val wifiManager: WifiManager? by lazy {
        // This is null when the service cannot be obtained; start then fails instead of throwing
        // here.
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
    }

    /** Gets a flow of [Exception] when there is warning. */
    val warning: StateFlow<Exception?>
        get() = _warning.asStateFlow()

    /** Gets a flow of [WifiData] when WiFi readings are received. */
    val wifiDataReceived: StateFlow<WifiData?>
        get() = _wifiDataReceived.asStateFlow()

    /**
     * Checks whether WiFi scan throttling is disabled on the device.
     *
     * @return true if throttling is disabled, false otherwise
     */
    @SuppressLint("MissingPermission")
    private fun checkForWifiThrottlingDisabled(wifiManager: WifiManager): Boolean = when {
        // Android 9 is always treated as throttled
        Build.VERSION.SDK_INT == Build.VERSION_CODES.P -> {
            false
        }
        // On Android 10 the throttling state is read from the global settings
        Build.VERSION.SDK_INT == Build.VERSION_CODES.Q -> {
            try {
                // A value of 0 means the user disabled throttling; a missing setting counts as
                // throttled.
                Settings.Global.getInt(context.contentResolver, "wifi_scan_throttle_enabled") == 0
            } catch (e: Settings.SettingNotFoundException) {
                false
            }
        }
        // Newer versions report the throttling state through the WiFi manager
        Build.VERSION.SDK_INT > Build.VERSION_CODES.Q -> {
            // isScanThrottleEnabled exists only from API 30, which is what SDK_INT > Q guarantees.
            !wifiManager.isScanThrottleEnabled
        }
        // Below Android 9 throttling is considered not activated.
        else -> {
            true
        }
    }

    /**
     * Resolves the WiFi scan results. Updates the flows that hold the valid received readings
     * and [Exception] objects for errors with invalid or empty readings.
     */
    @SuppressLint("MissingPermission")
    override fun onReceive(context: Context, intent: Intent) {
        val wifiReadings = mutableListOf<WifiReading>()
        // When the extra is false, the cached scanResults are stale and are ignored, so this batch
        // is empty.
        if (intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)) {
            wifiManager?.scanResults?.forEach {
                it.BSSID?.let { bssid ->
                    val bssidLong = BssidLongConverter.bssidToLong(bssid)
                    // Zero means the BSSID did not split into six parts, or all six bytes were
                    // zero; such readings are dropped.
                    if (bssidLong > 0) {
                        wifiReadings.add(
                            WifiReading(
                                macAddress = bssidLong,
                                rssi = it.level,
                            )
                        )
                    } else {
                        Log.e("WifiProvider", "Invalid mac address $bssidLong")
                    }
                }
            }
        }
        if (wifiReadings.isEmpty()) {
            _warning.value = Exception("Received invalid or empty WiFi readings.")
        }
        // The batch is emitted even when empty, with the time of receipt rather than the scan
        // time.
        _wifiDataReceived.value = WifiData(Instant.now(), wifiReadings)
    }

    /**
     * Starts the WiFi positioning. Registers this receiver for the scan results and starts a timer
     * that requests a WiFi scan every [scanInterval] milliseconds.
     */
    fun start(): Result<Unit> {
        return try {

            val wifiManager = wifiManager ?: throw IllegalStateException("WiFi service is not available.")

            CoreSensorType.WIFI.checkPermissions(context).getOrThrow()

            if (!wifiManager.isWifiEnabled) throw IllegalStateException("WiFi is deactivated.")

            // Every check runs before registration, so a failed start leaves no receiver
            // registered and no timer running.
            if (!checkForWifiThrottlingDisabled(wifiManager)) throw IllegalStateException(wifiThrottlingActivatedMessage)

            // adds a filter and registers the receiver for the broadcast action
            context.registerReceiver(
                this,
                IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
            )

            // The timer starts only after the receiver is registered, so results of the first scan
            // are not missed. Its thread is non-daemon and runs until stop cancels it.
            wifiScanTimer = fixedRateTimer("WifiScanTimer", false, period = scanInterval) {
                @Suppress("DEPRECATION")
                wifiManager.startScan()
            }
            Result.success(Unit)
        } catch (e: Throwable) {
            // Cancellation is propagated instead of being reported as a failure
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    /**
     * Stops the WiFi positioning. Unregisters the receiver and cancels the scan timer.
     */
    fun stop() {
        context.unregisterReceiver(this)
        wifiScanTimer?.cancel()
        // Removes the cancelled task from the timer's queue.
        wifiScanTimer?.purge()
    }

    data class WifiData(val scanFinishedTimestamp: Instant, val wifiReadings: List<WifiReading>)

    object BssidLongConverter {
        private const val MAC_ADDRESS_BYTE_LENGTH = 6
        private const val BITS_PER_BYTE = 8

        /**
         * Converts a String representing the mac address string of a WiFi access point to a Long
         * @param bssid The mac address string (format "xx:xx:xx:xx:xx:xx")
         * @return The converted Long
         */
        fun bssidToLong(bssid: String): Long {
            var mac: Long = 0
            val macAddressBytes = bssid.split(":")
            // Any other number of colon-separated parts leaves mac at 0, which onReceive treats as
            // invalid.
            if (macAddressBytes.size == MAC_ADDRESS_BYTE_LENGTH) {
                for (i in 0 until MAC_ADDRESS_BYTE_LENGTH) {
                    // Infix shl binds looser than *, so byte i is shifted left by (5 - i) * 8
                    // bits. For example "01:02:03:04:05:06" gives 0x010203040506 = 1108152157446.
                    // At most 48 bits are used, so the result is never negative.
                    mac += macAddressBytes[i].toLong(16) shl (MAC_ADDRESS_BYTE_LENGTH - 1 - i) * BITS_PER_BYTE
                }
            }
            return mac
        }
    }
}
