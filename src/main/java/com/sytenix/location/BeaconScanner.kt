package com.sytenix.location

import com.sytenix.ArcGISEnvironment
import com.sytenix.Guid
import com.sytenix.checkApplicationContext
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.convertToPublic
import com.sytenix.internal.collections.ObservableListFlow
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreBeaconScanner
import com.sytenix.internal.jni.CoreBeaconScannerStatusChangedCallbackListener
import com.sytenix.internal.jni.CoreBeaconsDiscoveredCallbackListener
import com.sytenix.internal.jni.CoreDisableBluetoothRequestCallbackListener
import com.sytenix.internal.jni.CoreEnableBluetoothRequestCallbackListener
import com.sytenix.internal.location.indoors.RadioProvider
import com.sytenix.internal.platformextensions.coreDateTime
import com.sytenix.internal.wrapping.WrappingFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.time.Instant
import java.util.concurrent.CancellationException

/**
 *  A scanner that listens for BLE beacons and gets iBeacon readings or service data.
 */
public class BeaconScanner internal constructor(
    internal val coreBeaconScanner: CoreBeaconScanner
) {
    /**
     *  Creates a beacon scanner.
     *
     *  @param definition defines the structure of the indoor space for positioning.
     */
    public constructor(definition: IndoorPositioningDefinition) : this(
        CoreBeaconScanner(
            definition.coreIndoorPositioningDefinition
        )
    )

    /**
     * Wraps an existing core scanner through the internal constructor. That constructor registers
     * callbacks on it and starts forwarding radio data.
     */
    public object Factory : WrappingFactory<CoreBeaconScanner, BeaconScanner>(::BeaconScanner)

    /**
     *  Platform-specific interface to get information from the device's sensors.
     */
    private val radioProvider = RadioProvider(ArcGISEnvironment.checkApplicationContext(), true)

    /**
     *  Collector jobs that forward radio provider data to the core scanner.
     */
    private val radioDataJobs = mutableListOf<Job>()

    /**
     *  Backing flow of the beacons discovered by the scanner.
     */
    private val _beaconsDiscovered = MutableSharedFlow<List<BeaconInfo>>(
        extraBufferCapacity = Int.MAX_VALUE, // unlimited
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     *  A read-only view of the [_beaconsDiscovered] MutableSharedFlow.
     *  Callers subscribe to the resulting SharedFlow but cannot emit values to the underlying flow.
     */
    public val beaconsDiscovered: SharedFlow<List<BeaconInfo>> = _beaconsDiscovered.asSharedFlow()

    /**
     * Callback listener that registers to [coreBeaconScanner.setBeaconsDiscoveredCallback]. It is called when the scanner reports discovery of new beacons.
     */
    private val beaconsDiscoveredCallbackListener =
        CoreBeaconsDiscoveredCallbackListener { beaconDiscoveredSubscriberData ->
            _beaconsDiscovered.tryEmit(beaconDiscoveredSubscriberData.convertToPublic())
        }

    /**
     *  Backing state flow of the scanner's status.
     */
    private val _status: MutableStateFlow<BeaconScannerStatus> = MutableStateFlow(
        BeaconScannerStatus.Factory.convertToPublic(coreBeaconScanner.status, coreBeaconScanner.error?.convertToPublic())
    )

    /**
     *  A read-only view of the [_status] MutableStateFlow.
     *  Callers can observe the status but cannot set it.
     */
    public val status: StateFlow<BeaconScannerStatus> = _status.asStateFlow()

    /**
     * Callback listener that registers to [coreBeaconScanner.setStatusChangedCallback].
     * It updates [_status] when the status of the beacon scanner changes.
     */
    private val statusChangedCallbackListener = CoreBeaconScannerStatusChangedCallbackListener { coreBeaconScannerStatus ->
        _status.value =
            BeaconScannerStatus.Factory.convertToPublic(coreBeaconScannerStatus, coreBeaconScanner.error?.convertToPublic())
    }

    /**
     * Callback listener that registers to [coreBeaconScanner.setRequestEnableBluetoothCallback].
     * The callback is called by the [CoreBeaconScanner] to enable the Bluetooth sensor.
     */
    private val requestEnableBluetoothCallbackListener =
        CoreEnableBluetoothRequestCallbackListener {
            // Launched on the environment scope so the core callback returns at once instead of
            // waiting for the radio provider to start.
            ArcGISEnvironment.scope.launch { enableBluetoothSensor() }
        }

    /**
     * Callback listener that registers to [coreBeaconScanner.setRequestDisableBluetoothCallback].
     * The callback is called by the [CoreBeaconScanner] to disable the Bluetooth sensor.
     */
    private val requestDisableBluetoothCallbackListener =
        CoreDisableBluetoothRequestCallbackListener {
            // Launched on the environment scope so the core callback returns at once instead of
            // waiting for the radio provider to stop.
            ArcGISEnvironment.scope.launch { disableBluetoothSensor() }
        }

    /**
     *  Stops the radio provider and reports the outcome to the core scanner.
     */
    private fun disableBluetoothSensor() {
        // A Result is either a success or a failure, so exactly one handleDisableBluetoothRequest
        // call is made per request.
        val disabledResult = radioProvider.stop()
        synchronized(radioDataJobs) {
            radioDataJobs.forEach { it.cancel() }
            radioDataJobs.clear()
        }
        disabledResult.exceptionOrNull()?.let {
            coreBeaconScanner.handleDisableBluetoothRequest(it)
        }
        // This branch and the one above never both run.
        if(disabledResult.isSuccess) {
            // Send core a null exception to report success
            coreBeaconScanner.handleDisableBluetoothRequest(null)
        }
    }

    /**
     *  Starts the radio provider and reports the outcome to the core scanner.
     */
    private fun enableBluetoothSensor() {
        // Exactly one handleEnableBluetoothRequest call is made per request: the exception on
        // failure, null on success.
        synchronized(radioDataJobs) {
            if (radioDataJobs.isEmpty()) setupBluetoothProvider()
        }
        val enableResult = radioProvider.start()
        enableResult.exceptionOrNull()?.let {
            coreBeaconScanner.handleEnableBluetoothRequest(it)
        }
        // This branch and the one above never both run.
        if(enableResult.isSuccess) {
            // Send core a null exception to report success
            coreBeaconScanner.handleEnableBluetoothRequest(null)
        }
    }

    /**
     *  Forwards the service data and iBeacon readings received by the radio provider to the core scanner.
     */
    private fun setupBluetoothProvider() {
        // Each entry in the data map becomes a separate push that shares the scan's timestamp and
        // RSSI. The RSSI is narrowed to a Byte, which keeps readings in -128..127 unchanged, e.g.
        // -70 stays -70.
        radioProvider.serviceDataReceived.onEach {
            when (it) {
                // Null emissions are skipped and nothing is pushed for them.
                null -> null
                else -> it.data.forEach { (serviceCollection, value) ->
                    pushServiceData(
                        it.scanFinishedTimestamp,
                        Guid(serviceCollection.uuid.toString()),
                        value,
                        it.rssi.toByte()
                    )
                }
            }
        }.launchIn(ArcGISEnvironment.scope).also { radioDataJobs += it }

        // Null emissions are skipped. txPower and RSSI are narrowed to Byte, so dBm values such as
        // -59 and -70 pass through unchanged.
        radioProvider.iBeaconDataReceived.onEach {
            when (it) {
                null -> null
                else -> pushiBeaconReading(
                    it.scanFinishedTimestamp,
                    it.name,
                    it.txPower.toByte(),
                    it.rssi.toByte()
                )
            }
        }.launchIn(ArcGISEnvironment.scope).also { radioDataJobs += it }
    }

    /**
     * Private backing flow that is populated by [coreBeaconScanner.allDiscoveredBeacons]
     */
    private var _allDiscoveredBeacons: StateFlow<List<BeaconInfo>>? = null

    /**
     * The beacons that the scanner has discovered.
     */
    public val allDiscoveredBeacons: StateFlow<List<BeaconInfo>>
        get() = _allDiscoveredBeacons ?:
        ObservableListFlow<BeaconInfo>(coreBeaconScanner.allDiscoveredBeacons)
            .also {
                // The list flow is created on first read and cached, so later reads return the
                // same flow instead of wrapping the core list again.
                _allDiscoveredBeacons = it
            }

    /**
     * This method is used to pass the most recent Bluetooth service data to the core
     * BeaconScanner which will then map service data entries to a given beacon (updating
     * an existing one or creating a new one if it is not already discovered).
     *
     * @param timestamp Timestamp of when the BLE scan for received service data
     * finished.
     * @param serviceUuid The UUID for the data in the service data.
     * @param serviceData The bytes for the data.
     * @param rssi The BLE scanner's RSSI in dBm value of the given advertisement, for the most
     * recent time it was received.
     */
    internal fun pushServiceData(timestamp: Instant, serviceUuid: Guid, serviceData: ByteArray, rssi: Byte) {
        // The Instant is converted to the core date-time type before the reading is passed on.
        coreBeaconScanner.pushServiceData(
            timestamp.coreDateTime,
            serviceUuid.coreGuid,
            serviceData,
            rssi
        )
    }

    /**
     * This method is used to pass the most recent Bluetooth iBeacon readings to the core, where
     * they can be associated with known beacons. An unknown iBeacon may be added as a result.
     *
     * @param timestamp Timestamp of when the BLE scan for the received reading
     * finished.
     * @param name The name of the iBeacon.
     * @param txPower The expected RSSI value (in dBM) at the iBeacon, measured at one meter.
     * @param rssi The BLE scanner's RSSI in dBm value of the given advertisement, for the most
     * recent time it was received.
     */
    internal fun pushiBeaconReading(timestamp: Instant, name: String, txPower: Byte, rssi: Byte) {
        // The Instant is converted to the core date-time type. The core may add an unknown iBeacon
        // as a result of this reading.
        coreBeaconScanner.pushiBeaconReading(
            timestamp.coreDateTime,
            name,
            txPower,
            rssi
        )
    }

    /**
     * Kotlin runs property initializers and init blocks in source order, so this block must stay
     * below every listener property; moved higher, it would register listeners that are still
     * null.
     */
    init {
        coreBeaconScanner.setBeaconsDiscoveredCallback(beaconsDiscoveredCallbackListener)
        coreBeaconScanner.setStatusChangedCallback(statusChangedCallbackListener)
        coreBeaconScanner.setRequestDisableBluetoothCallback(requestDisableBluetoothCallbackListener)
        coreBeaconScanner.setRequestEnableBluetoothCallback(requestEnableBluetoothCallbackListener)
        setupBluetoothProvider()
    }

    /**
     * This method is used to start the scanner.
     */
    public suspend fun start(): Result<Unit> = runCatching {
        // runCatching also catches coroutine cancellation, so onFailure rethrows
        // CancellationException to let cancellation propagate instead of returning it as a failed
        // Result. If the conversion yields null, the !! throws and the caller gets a failed
        // Result.
        CoreTaskWrapper.Factory.convertToPublic(coreBeaconScanner.startAsync())!!.await<Unit>()
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * This method is used to stop the scanner without passing a user defined error.
     */
    public suspend fun stop(): Result<Unit> = runCatching {
        // Same rule as start: only cancellation escapes; any other error becomes a failed Result.
        CoreTaskWrapper.Factory.convertToPublic(coreBeaconScanner.stopAsync())!!.await<Unit>()
    }.onFailure { if (it is CancellationException) throw it }
    /** This method is used to stop the scanner with a user defined error. */
    internal suspend fun stop(userDefinedError: Any?): Result<Unit> = runCatching {
        // Same cancellation rule as the public overloads; userDefinedError goes to the core
        // scanner unchanged.
        CoreTaskWrapper.Factory.convertToPublic(coreBeaconScanner.stopAsyncWithError(userDefinedError))!!.await<Unit>()
    }.onFailure { if (it is CancellationException) throw it }
}
