package com.sytenix.location

import android.content.Context
import android.hardware.Sensor
import com.sytenix.ArcGISEnvironment
import com.sytenix.Guid
import com.sytenix.checkApplicationContext
import com.sytenix.data.ArcGISFeatureTable
import com.sytenix.data.FeatureTable
import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreDisableSensorRequestCallbackListener
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreEnableSensorRequestCallbackListener
import com.sytenix.internal.jni.CoreIndoorsLocationDataSource
import com.sytenix.internal.jni.CoreMessageReceivedCallbackListener
import com.sytenix.internal.jni.CoreSensorSupportStatus
import com.sytenix.internal.jni.CoreSensorType
import com.sytenix.internal.jni.CoreWarningChangedCallbackListener
import com.sytenix.internal.location.indoors.LocationProvider
import com.sytenix.internal.location.indoors.MotionSensorProvider
import com.sytenix.internal.location.indoors.RadioProvider
import com.sytenix.internal.location.indoors.WifiProvider
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.platformextensions.coreDateTime
import com.sytenix.internal.wrapping.WrapperCachingFactory
import java.time.Instant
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

/**
 * The source of location information suitable for operating an instance of [LocationDisplay]
 * indoors. This source sets up and runs a sensor processing pipeline, feeding it with data from
 * WiFi, GPS, iBeacon and motion sensors.
 */
public class IndoorsLocationDataSource internal constructor(
    internal val coreIndoorsLocationDataSource: CoreIndoorsLocationDataSource,
    addToCache: Boolean
) : LocationDataSource(coreIndoorsLocationDataSource) {

    /**
     * Creates a [IndoorsLocationDataSource] object.
     *
     * @param positioningTable the [com.sytenix.data.FeatureTable] where the positioning
     * definition is stored
     * @param pathwaysTable [com.sytenix.data.ArcGISFeatureTable] optionally containing indoor
     * dataset for network navigation
     * @param levelsTable [com.sytenix.data.ArcGISFeatureTable] optionally containing indoor
     * dataset representing levels
     * @param positioningId unique identifier of the positioning definition to use
     */
    public constructor(
        positioningTable: FeatureTable,
        pathwaysTable: ArcGISFeatureTable? = null,
        levelsTable: ArcGISFeatureTable? = null,
        positioningId: Guid? = null
    ) : this(
        coreIndoorsLocationDataSource = CoreIndoorsLocationDataSource(
            positioningTable.coreFeatureTable,
            pathwaysTable?.coreArcGISFeatureTable,
            levelsTable?.coreArcGISFeatureTable,
            positioningId?.coreGuid
        ),
        true
    ) {
        // Secondary constructor bodies run after all property initializers, so these values are
        // not reset by the `= null` initializers declared below.
        _positioningTable = positioningTable
        _pathwaysTable = pathwaysTable
        _positioningId = positioningId
        _levelsTable = levelsTable

        // create providers with application context
        val context = ArcGISEnvironment.checkApplicationContext()

        // Providers are created only by the public constructors. A wrapper built through the
        // primary constructor has none, so its enable and disable requests find null providers.
        setupProvider(context)
    }

    private var _configuration: IndoorsLocationDataSourceConfiguration? = null
    private var locationProvider: LocationProvider? = null
    private var radioProvider: RadioProvider? = null
    private var motionSensorProvider: MotionSensorProvider? = null
    private var wifiProvider: WifiProvider? = null

    /**
     * Configuration of how data of each transmitter type is processed.
     *
     */
    public var configuration: IndoorsLocationDataSourceConfiguration
        get() = _configuration ?: IndoorsLocationDataSourceConfiguration.Factory.convertToPublic(
            coreIndoorsLocationDataSource.configuration
        )!!.also { _configuration = it }
        set(value) {
            // Sets the cache and the core together so later reads match what the core uses.
            _configuration = value
            coreIndoorsLocationDataSource.configuration = value.coreIndoorsLocationDataSourceConfiguration
        }

    /**
     * The table getters fall back to the core object when no table was passed in. This covers
     * wrappers made through `Factory`.
     */
    private var _levelsTable: ArcGISFeatureTable? = null

    /**
     * Levels table provided on this data source's creation.
     */
    public val levelsTable: ArcGISFeatureTable?
        get() = _levelsTable ?: ArcGISFeatureTable.Factory.convertToPublic(
            coreIndoorsLocationDataSource.levelsTable
        ).also { _levelsTable = it }

    private var _pathwaysTable: ArcGISFeatureTable? = null

    /**
     * Pathways table provided on this data source's creation.
     */
    public val pathwaysTable: ArcGISFeatureTable?
        get() = _pathwaysTable ?: ArcGISFeatureTable.Factory.convertToPublic(
            coreIndoorsLocationDataSource.pathwaysTable
        ).also { _pathwaysTable = it }

    /**
     * Unlike the tables, this has no fallback to the core, so it stays null unless the public
     * table constructor set it.
     */
    private var _positioningId: Guid? = null

    /**
     * The positioning ID provided on this data source's creation, otherwise null.
     *
     */
    public val positioningId: Guid?
        get() = _positioningId

    private var _positioningTable: FeatureTable? = null

    /**
     * Positioning feature table provided on this data source's creation.
     *
     */
    public val positioningTable: FeatureTable?
        get() = _positioningTable ?: FeatureTable.Factory.convertToPublic(
            coreIndoorsLocationDataSource.positioningTable
        ).also { _positioningTable = it }

    /**
     * Seeded from the core so a warning raised before the callback was registered is still
     * visible.
     */
    private val _warning = MutableStateFlow<Throwable?>(
        coreIndoorsLocationDataSource.warning?.convertToPublic()
    )

    private val warningChangedCallbackListener = CoreWarningChangedCallbackListener { e ->
        _warning.value = e?.convertToPublic()
    }

    /**
     * Emits warnings from the [IndoorsLocationDataSource].
     *
     */
    public val warning: StateFlow<Throwable?>
        get() = _warning.asStateFlow()

    /**
     * With unbounded extra capacity, `tryEmit` never suspends and always succeeds. With no replay,
     * a message sent while nobody is collecting is lost.
     */
    private val _messageReceived =
        MutableSharedFlow<IpsInfoMessage>(
            extraBufferCapacity = Int.MAX_VALUE,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    /**
     * Emits the messages received from the indoor positioning system.
     */
    public val messageReceived: SharedFlow<IpsInfoMessage> = _messageReceived.asSharedFlow()

    private val messageReceivedCallbackListener =
        CoreMessageReceivedCallbackListener { message ->
            val convertedMessage = IpsInfoMessage.Factory.convertToPublic(message)
            // The converted message must be non-null; `!!` throws otherwise.
            _messageReceived.tryEmit(convertedMessage!!)
        }

    private val requestDisableSensorCallbackListener =
        CoreDisableSensorRequestCallbackListener { sensorType ->
            disableSensor(sensorType)
        }

    /**
     * `enableSensor` suspends and this callback does not, so the request is answered later from a
     * coroutine. Disable requests are answered inside the callback.
     */
    private val requestEnableSensorCallbackListener =
        CoreEnableSensorRequestCallbackListener { coreSensorType ->
            ArcGISEnvironment.scope.launch {
                enableSensor(coreSensorType)
            }
        }

    /**
     * Sensors are started and stopped by requests from the core, not here.
     */
    override suspend fun onStart(): Result<Unit> {
        // no actions
        return Result.success(Unit)
    }

    override suspend fun onStop() {
        // no actions
    }

    public object Factory : WrapperCachingFactory<CoreIndoorsLocationDataSource,
            IndoorsLocationDataSource>(
        ::IndoorsLocationDataSource
    )

    /**
     * Creates a [IndoorsLocationDataSource] with an indoor positioning definition.
     *
     * @param definition the [IndoorPositioningDefinition] of this data source
     */
    public constructor(definition: IndoorPositioningDefinition) : this(
        CoreIndoorsLocationDataSource(definition.coreIndoorPositioningDefinition),
        addToCache = true
    ) {
        // create providers with application context
        val context = ArcGISEnvironment.checkApplicationContext()

        setupProvider(context)
    }

    /**
     * This block runs after every property initializer above it, so all four listeners already
     * exist when they are registered. The secondary constructor bodies run after it, so the
     * callbacks are in place before any provider is created.
     */
    init {
        // The public constructors pass true so that `Factory` returns this same wrapper for the
        // core object.
        if (addToCache) {
            Factory.cache(coreIndoorsLocationDataSource, this)
        }

        coreIndoorsLocationDataSource.setWarningChangedCallback(warningChangedCallbackListener)
        coreIndoorsLocationDataSource.setRequestDisableSensorCallback(requestDisableSensorCallbackListener)
        coreIndoorsLocationDataSource.setRequestEnableSensorCallback(requestEnableSensorCallbackListener)

        coreIndoorsLocationDataSource.setMessageReceivedCallback(messageReceivedCallbackListener)
    }

    // callback triggered to provide a way for IPS to disable a sensor
    private fun disableSensor(sensorType: CoreSensorType) {
        // Only the iBeacon stop result is passed back. The other sensors always report a null
        // error.
        var error: Throwable? = null

        when (sensorType) {
            CoreSensorType.ACCELEROMETER, CoreSensorType.MAGNETOMETER, CoreSensorType.GYROSCOPE -> {
                motionSensorProvider?.stopSensorUpdates(sensorType)
            }

            CoreSensorType.WIFI -> wifiProvider?.stop()

            CoreSensorType.IBEACON -> radioProvider?.stop()?.exceptionOrNull()?.let {
                error = it
            }

            CoreSensorType.GPS -> locationProvider?.stop()

            // APPLEIPS has nothing to stop here. The matching enable request reports UNSUPPORTED.
            CoreSensorType.APPLEIPS -> {}
        }

        coreIndoorsLocationDataSource.handleDisableSensorRequest(
            sensorType,
            error
        )
    }

    // callback triggered to provide a way for IPS to enable a sensor
    private suspend fun enableSensor(sensorType: CoreSensorType) {
        // A null provider skips the start and still reports SUPPORTED with no error.
        var sensorSupportStatus: CoreSensorSupportStatus = CoreSensorSupportStatus.SUPPORTED
        var error: Throwable? = null

        when (sensorType) {
            CoreSensorType.ACCELEROMETER, CoreSensorType.MAGNETOMETER, CoreSensorType.GYROSCOPE -> {
                motionSensorProvider?.startSensorUpdates(sensorType)?.exceptionOrNull()?.let {
                    error = it
                }
            }

            CoreSensorType.WIFI -> wifiProvider?.start()?.exceptionOrNull()?.let {
                error = it
            }

            CoreSensorType.IBEACON -> radioProvider?.start()?.exceptionOrNull()?.let {
                error = it
            }

            CoreSensorType.GPS -> locationProvider?.start()?.exceptionOrNull()?.let {
                error = it
            }

            // APPLEIPS is never started on this platform, so the core is told it is unsupported.
            CoreSensorType.APPLEIPS -> {
                sensorSupportStatus = CoreSensorSupportStatus.UNSUPPORTED
            }
        }

        // The core always gets a reply, including when starting the sensor failed.
        coreIndoorsLocationDataSource.handleEnableSensorRequestWithSensorSupportStatus(
            sensorType,
            sensorSupportStatus,
            error
        )
    }

    /**
     * Pushes an accelerometer reading.
     *
     * @param timestamp the time the accelerometer reading was taken
     * @param x the acceleration along the device X axis
     * @param y the acceleration along the device Y axis
     * @param z the acceleration along the device Z axis
     */
    private fun pushAccelerometerReading(
        timestamp: Instant,
        x: Double,
        y: Double,
        z: Double
    ) = coreIndoorsLocationDataSource.pushAccelerometerReading(
        timestamp.coreDateTime, x, y, z
    )

    /**
     * Pushes a GPS location.
     *
     * @param gpsLocation the GPS location
     */
    private fun pushGpsLocation(gpsLocation: Location) =
        coreIndoorsLocationDataSource.pushGPSLocation(gpsLocation.coreLocation)

    /**
     * Pushes a gyroscope reading.
     *
     * @param timestamp the time the gyroscope reading was taken
     * @param x the gyroscope reading along the device X axis
     * @param y the gyroscope reading along the device Y axis
     * @param z the gyroscope reading along the device Z axis
     */
    private fun pushGyroscopeReading(timestamp: Instant, x: Double, y: Double, z: Double) =
        coreIndoorsLocationDataSource.pushGyroscopeReading(timestamp.coreDateTime, x, y, z)

    /**
     * Pushes a magnetometer reading.
     *
     * @param timestamp the time the magnetometer reading was taken
     * @param x the magnetic field component along the device X axis
     * @param y the magnetic field component along the device Y axis
     * @param z the magnetic field component along the device Z axis
     */
    private fun pushMagnetometerReading(timestamp: Instant, x: Double, y: Double, z: Double) =
        coreIndoorsLocationDataSource.pushMagnetometerReading(
            timestamp.coreDateTime, x, y, z
        )

    /**
     * `type` is an Android `Sensor` type constant. Any other type is dropped without a report.
     */
    private fun pushSensorData(type: Int, timestamp: Instant, x: Double, y: Double, z: Double) {
        when (type) {
            Sensor.TYPE_ACCELEROMETER -> pushAccelerometerReading(timestamp, x, y, z)
            Sensor.TYPE_MAGNETIC_FIELD -> pushMagnetometerReading(timestamp, x, y, z)
            Sensor.TYPE_GYROSCOPE -> pushGyroscopeReading(timestamp, x, y, z)
            else -> return
        }
    }

    /**
     * Null warnings from providers are not forwarded.
     */
    private fun pushWarning(userDefinedError: Throwable?) {
        userDefinedError?.let {
            coreIndoorsLocationDataSource.reportSensorWarning(it)
        }
    }

    /**
     * Pushes a WiFi scan.
     *
     * @param timestamp time the WiFi scan was completed
     * @param wifiReadings WiFi readings received in the scan
     */
    private fun pushWifiScan(timestamp: Instant, wifiReadings: Iterable<WifiReading>) =
        coreIndoorsLocationDataSource.pushWifiScan(
            timestamp.coreDateTime,
            wifiReadings.createCoreArray(CoreElementType.WIFIREADING)
        )

    /**
     * Pushes an iBeacon reading.
     *
     * @param timestamp time the iBeacon reading was taken
     * @param name unique identification for the iBeacon
     * @param rssi estimate of signal strength received from the iBeacon
     */
    private fun pushiBeaconReading(timestamp: Instant, name: String, rssi: Int) =
        coreIndoorsLocationDataSource.pushiBeaconReading(timestamp.coreDateTime, name, rssi)

    private fun setupProvider(context: Context) {
        // Each collector is launched in `ArcGISEnvironment.scope`, so it lives as long as that
        // scope. It is not tied to `onStart` or `onStop`.
        locationProvider = LocationProvider(context)
            .also { lp ->
                lp.locationChanged.onEach {
                        pushGpsLocation(it)
                    }.launchIn(ArcGISEnvironment.scope)

                lp.warning
                    .onEach { pushWarning(it) }
                    .launchIn(ArcGISEnvironment.scope)
            }

        radioProvider = RadioProvider(context)
            .also { rp ->
                rp.iBeaconDataReceived.onEach {
                    // Null emissions are skipped.
                    it?.let {
                        pushiBeaconReading(
                            timestamp = it.scanFinishedTimestamp,
                            name = it.name,
                            rssi = it.rssi
                        )
                    }
                }.launchIn(ArcGISEnvironment.scope)

                rp.warning.onEach { pushWarning(it) }.launchIn(ArcGISEnvironment.scope)
            }

        motionSensorProvider = MotionSensorProvider(context).also { msp ->
            msp.sensorDataReceived.onEach {
                it?.let {
                    pushSensorData(
                        type = it.type,
                        timestamp = it.scanFinishedTimestamp,
                        x = it.x.toDouble(),
                        y = it.y.toDouble(),
                        z = it.z.toDouble()
                    )
                }
            }.launchIn(ArcGISEnvironment.scope)
        }

        wifiProvider = WifiProvider(context).also { wp ->
            wp.wifiDataReceived.onEach {
                it?.let {
                    pushWifiScan(
                        timestamp = it.scanFinishedTimestamp,
                        wifiReadings = it.wifiReadings
                    )
                }
            }.launchIn(ArcGISEnvironment.scope)

            wp.warning.onEach { pushWarning(it) }.launchIn(ArcGISEnvironment.scope)
        }
    }
}
