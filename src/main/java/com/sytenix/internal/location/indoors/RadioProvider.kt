/*
 * Scans Bluetooth LE advertisements and republishes them as state flows. start() checks
 * permissions and adapter state, then registers this object as the callback of an unfiltered
 * low-latency scan. Each onScanResult parses the raw record through IBeacon.fromScanRecord and,
 * when enabled, copies the service data. Errors come back as the Result of start() and stop() or,
 * once a scan is running, through the warning flow. retryPending links the callbacks: a failure
 * restarts the scan once, and a later result or stop() re-arms that retry.
 */
package com.sytenix.internal.location.indoors

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Build
import android.os.ParcelUuid

import com.sytenix.ArcGISEnvironment
import com.sytenix.internal.androidextensions.checkPermissions
import com.sytenix.internal.jni.CoreSensorType

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import java.nio.ByteBuffer
import java.time.Instant
import java.util.Arrays
import java.util.UUID
import java.util.concurrent.CancellationException

internal class RadioProvider(
    private val context: Context,
    private val serviceDataEnabled: Boolean = false,
) : ScanCallback() {

    private val scanMode: Int = ScanSettings.SCAN_MODE_LOW_LATENCY

    /**
     * Resolved from the environment's application context, not the constructor's context, which
     * only serves the permission check. Because this is lazy, a null on first access stays null
     * for the object's lifetime.
     */
    private val bluetoothManager: BluetoothManager? by lazy {
        ArcGISEnvironment.applicationContext?.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
    }
    private val bluetoothAdapter: BluetoothAdapter? by lazy {
        bluetoothManager?.adapter
    }
    /**
     * Not cached: the scanner is requested from the adapter on every read.
     */
    private val bluetoothLeScanner: BluetoothLeScanner?
        get() = bluetoothAdapter?.bluetoothLeScanner

    /**
     * Keeps onScanFailed from restarting in a loop. True means one restart has already been tried
     * since the last result or stop().
     */
    private var retryPending = false

    private val _iBeaconDataReceived = MutableStateFlow<IBeaconData?>(null)
    val iBeaconDataReceived: StateFlow<IBeaconData?> get() = _iBeaconDataReceived.asStateFlow()

    private val _serviceDataReceived = MutableStateFlow<ServiceData?>(null)
    val serviceDataReceived: StateFlow<ServiceData?> get() = _serviceDataReceived.asStateFlow()

    private val _warning = MutableStateFlow<Exception?>(null)
    val warning: StateFlow<Exception?> get() = _warning.asStateFlow()

    /**
     * start() sets a report delay of 0, so results arrive one at a time in onScanResult and
     * batches are only passed to the base class.
     */
    override fun onBatchScanResults(results: MutableList<ScanResult>?) {
        super.onBatchScanResults(results)
    }

    override fun onScanFailed(errorCode: Int) {
        super.onScanFailed(errorCode)
        // Replaced on each failure, so collectors see only the latest error code.
        _warning.value =
            Exception("Bluetooth scanning failed with error code $errorCode")
        // Retry scanning once until a scan result arrives or the scan is stopped
        if (!retryPending) {
            retryPending = true
            // The Result of this restart is discarded, so a failure to start here is reported only
            // if the scanner calls onScanFailed again.
            start()
        }
    }

    override fun onScanResult(callbackType: Int, result: ScanResult?) {
        super.onScanResult(callbackType, result)
        // Any result shows the scan is working, so a later failure may retry again.
        retryPending = false

        result?.let { scanResultData ->

            val scanRecord = scanResultData.scanRecord

            scanRecord?.let { record ->
                IBeacon.fromScanRecord(record.bytes)?.let {
                    /**
                     * Each result gets a fresh timestamp. The name joins the parsed fields, so
                     * major 1 and minor 2 give a name ending in ".1.2", upper-cased, which affects
                     * the hex letters of the UUID string.
                     */
                    _iBeaconDataReceived.value = IBeaconData(
                        scanFinishedTimestamp = Instant.now(),
                        name = "${it.uuid}.${it.major}.${it.minor}".uppercase(),
                        rssi = scanResultData.rssi,
                        txPower = it.txPower,
                    )
                }

                // An empty map is skipped, so the flow keeps the last non-empty service data.
                if (serviceDataEnabled && record.serviceData.isNotEmpty()) {
                    _serviceDataReceived.value = ServiceData(
                        scanFinishedTimestamp = Instant.now(),
                        data = record.serviceData,
                        rssi = scanResultData.rssi,
                    )
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun start(): Result<Unit> {
        try {
            // getOrThrow turns a missing permission into an exception, which the catch below
            // returns as a failure.
            CoreSensorType.IBEACON.checkPermissions(context).getOrThrow()

            val adapter = bluetoothAdapter
                ?: return Result.failure(IllegalStateException("BluetoothAdapter is not available."))

            if (!adapter.isEnabled) {
                // From API 31 on, a disabled adapter is a failure. On older versions enable() is
                // requested and scanning goes ahead without waiting for it.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                    return Result.failure(IllegalStateException("Bluetooth is not enabled."))
                }
                // Up to API 30 the adapter can still be switched on directly
                adapter.enable()
            }

            val scanSettings = ScanSettings.Builder()
                .setScanMode(scanMode)
                .setReportDelay(0)
                .build()

            val scanner = bluetoothLeScanner
                ?: return Result.failure(IllegalStateException("BluetoothScanner is not available."))

            // Exceptions from startScan become a failure here instead of reaching the outer catch.
            return runCatching {
                scanner.startScan(
                    null, // No scan filters
                    scanSettings,
                    this@RadioProvider
                )
            }
        } catch (e: Throwable) {
            // Cancellation is propagated, any other error is returned as a failure
            if (e is CancellationException) throw e
            return Result.failure(e)
        }
    }

    @SuppressLint("MissingPermission")
    fun stop(): Result<Unit> {
        retryPending = false
        // Having nothing to stop counts as success.
        if (bluetoothAdapter == null || bluetoothLeScanner == null) return Result.success(Unit)

        return runCatching {
            bluetoothLeScanner!!.stopScan(this@RadioProvider)
        }
    }

    internal data class ServiceData(
        val scanFinishedTimestamp: Instant,
        val data: MutableMap<ParcelUuid, ByteArray>,
        val rssi: Int,
    )

    internal data class IBeaconData(
        val scanFinishedTimestamp: Instant,
        /**
         * Upper-cased "uuid.major.minor" of the beacon.
         */
        val name: String,
        val rssi: Int,
        val txPower: Int,
    )

    data class IBeacon(
        val major: Int = 0,
        val minor: Int = 0,
        val uuid: String? = null,
        val txPower: Int = 0,
    ) {
        companion object {
            // Apple's iBeacon prefix
            private val IBEACON_PATTERN = byteArrayOf(0x4C, 0x00, 0x02, 0x15)

            private const val BYTE_START_POSITION = 5
            /**
             * Added to a negative short so the 16-bit field reads as unsigned.
             */
            private const val MAX_NUMBER_OF_MINOR_MAJOR = 1 shl 16
            private const val TX_POWER_POSITION = 29

            /**
             * Copies to - from bytes starting at scanRecord[BYTE_START_POSITION + from], then
             * flips the buffer so reads begin at that first byte, in the buffer's default
             * big-endian order. For example, from 4 to 12 copies scanRecord[9..16] for one long.
             */
            private fun getByteBuffer(scanRecord: ByteArray, from: Int, to: Int): ByteBuffer {
                val byteBuffer = ByteBuffer.allocate(scanRecord.size)
                    .put(
                        scanRecord,
                        BYTE_START_POSITION + from,
                        to - from
                    )
                byteBuffer.flip()
                return byteBuffer
            }

            fun fromScanRecord(scanRecord: ByteArray): IBeacon? {
                // Index 29 is the last byte read, so records of 29 bytes or fewer are rejected
                // before any indexing.
                if (scanRecord.size <= TX_POWER_POSITION) {
                    return null
                }
                // The four bytes at indices 5 to 8 must match the pattern, or the record is not
                // parsed.
                if (!Arrays.equals(
                        scanRecord.copyOfRange(
                            BYTE_START_POSITION,
                            BYTE_START_POSITION + IBEACON_PATTERN.size,
                        ),
                        IBEACON_PATTERN,
                    )
                ) {
                    return null
                }
                // Extract UUID (bytes 10-25)
                val uuidHigh = getByteBuffer(scanRecord, 4, 12).long
                val uuidLow = getByteBuffer(scanRecord, 12, 20).long
                val uuid = UUID(uuidHigh, uuidLow).toString()

                // Extract major (bytes 26-27)
                var major = getByteBuffer(scanRecord, 20, 22).short.toInt()
                // For example, bytes 0xFF 0xFE read as short -2 and become 65534.
                if (major < 0) major += MAX_NUMBER_OF_MINOR_MAJOR

                // Extract minor (bytes 28-29)
                var minor = getByteBuffer(scanRecord, 22, 24).short.toInt()
                if (minor < 0) minor += MAX_NUMBER_OF_MINOR_MAJOR

                // Extract TX Power (byte 30)
                val txPower = scanRecord[TX_POWER_POSITION].toInt()

                return IBeacon(major, minor, uuid, txPower)
            }
        }
    }
}
