package com.sytenix.location

import com.sytenix.geometry.DatumTransformation
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreNMEALocationDataSource
import com.sytenix.internal.jni.CoreSatellitesChangedCallbackListener
import com.sytenix.internal.jni.CoreSentenceReceivedCallbackListener
import com.sytenix.internal.wrapping.WrapperCachingFactory
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Consumes NMEA sentences by parsing them to produce location updates.
 *
 * ### NMEA sentences must conform to the following requirements:
 * - They must follow the standard NMEA-0183 protocol.
 * - They must have the standard format (sentence identifier, field-delimiting commas, optional Hexadecimal checksum, and \r\n EOL sequence).
 */
public class NmeaLocationDataSource : LocationDataSource {

    /**
     * The spatial reference of the position values provided by the location data source's underlying device.
     * Default is WGS84.
     */
    public val receiverSpatialReference: SpatialReference
        get() {
            if (::_receiverSpatialReference.isInitialized) return _receiverSpatialReference
            // This path runs only for instances built by the internal constructor alone. The
            // public constructor already stores the value it was given.
            return SpatialReference.Factory.convertToPublic(coreNmeaLocationDataSource.receiverSpatialReference)!!
                .also { _receiverSpatialReference = it }
        }

    /**
     * Spatial reference which the location's x-positions and y-positions are reprojected into.
     */
    public val outputSpatialReference: SpatialReference?
        get() = _outputSpatialReference
            ?: SpatialReference.Factory.convertToPublic(coreNmeaLocationDataSource.outputSpatialReference)
                .also { _outputSpatialReference = it }

    /**
     * Datum transformation applied while reprojecting the location's x-positions and y-positions from
     * [receiverSpatialReference] to [outputSpatialReference]. Null to let the system choose a datum transformation.
     */
    public val outputDatumTransformation: DatumTransformation?
        get() = _outputDatumTransformation
            ?: DatumTransformation.Factory.convertToPublic(coreNmeaLocationDataSource.outputDatumTransformation)
                .also { _outputDatumTransformation = it }

    /**
     * A collection of the names and values of all currently tracked satellites.
     */
    public val satellitesChanged: SharedFlow<List<NmeaSatelliteInfo>>

    /**
     * A shared flow that emits the received NMEA Sentence.
     */
    public val sentenceReceived: SharedFlow<String>

    /**
     * The [SharedFlow] of [NmeaLocation] objects received from this data source.
     */
    public override val locationChanged: SharedFlow<NmeaLocation>
        get() = super.locationChanged as SharedFlow<NmeaLocation>

    /**
     * Property initializers and init blocks run after the super call and before this body. That is
     * why both listeners already exist when they are registered below.
     */
    internal constructor(coreNmeaLocationDataSource: CoreNMEALocationDataSource, addToCache: Boolean):
            super(coreNmeaLocationDataSource) {
        this.coreNmeaLocationDataSource = coreNmeaLocationDataSource
        // Caching before the callbacks are registered means a Factory lookup for this core object
        // can return this instance rather than a second wrapper.
        if (addToCache) Factory.cache(coreNmeaLocationDataSource, this)
        coreNmeaLocationDataSource.setSatellitesChangedCallback(satellitesChangedCallbackListener)
        coreNmeaLocationDataSource.setSentenceReceivedCallback(sentenceReceivedCallbackListener)
    }

    /**
     * Creates an NMEA location data source.
     *
     * @param receiverSpatialReference An optional spatial reference of the position values provided by the location
     *  data source's underlying device. The default value is WGS84.
     * @param outputSpatialReference An optional spatial reference which the location's x-positions and y-positions
     *  are reprojected into.
     * @param outputDatumTransformation An optional datum transformation applied while reprojecting the location's
     *  x-positions and y-positions from [receiverSpatialReference] to [outputSpatialReference]. Null to let the
     *  system choose a datum transformation.
     */
    public constructor(
        receiverSpatialReference: SpatialReference = SpatialReference(4326, 115700),
        outputSpatialReference: SpatialReference? = null,
        outputDatumTransformation: DatumTransformation? = null
    ) : this(coreNmeaLocationDataSource =
        CoreNMEALocationDataSource(
            receiverSpatialReference.coreSpatialReference,
            outputSpatialReference?.coreSpatialReference,
            outputDatumTransformation?.coreDatumTransformation
        ),
        addToCache = true) {
        // These fields are set after the delegated constructor finishes, so the getters return the
        // caller's objects instead of converted copies.
        _receiverSpatialReference = receiverSpatialReference
        _outputSpatialReference = outputSpatialReference
        // A null here, or from the core, is stored as null, so the getter converts again on each
        // read until a value is found.
        _outputDatumTransformation = outputDatumTransformation
    }

    /**
     * This method does nothing.
     */
    override suspend fun onStart(): Result<Unit> = Result.success(Unit)

    /**
     * This method does nothing.
     */
    override suspend fun onStop() {}

    /**
     * Sends a block of NMEA data to this location data source.
     *
     * @param data The NMEA data to send.
     */
    public fun pushData(data: ByteArray) {
        coreNmeaLocationDataSource.pushData(data)
    }

    internal val coreNmeaLocationDataSource: CoreNMEALocationDataSource

    /**
     * Arguments are replay, extra buffer capacity and overflow policy. With DROP_OLDEST, tryEmit
     * never suspends and always succeeds, so the native callback is never blocked. New collectors
     * receive the values held in the replay cache.
     */
    private val _satellitesChanged =
        MutableSharedFlow<List<NmeaSatelliteInfo>>(1, 1, BufferOverflow.DROP_OLDEST)
    /**
     * This must follow the declaration of _satellitesChanged, because initializers run in textual
     * order and the field would still be null if this came first.
     */
    init {
        satellitesChanged = _satellitesChanged.asSharedFlow()
    }
    private val satellitesChangedCallbackListener = CoreSatellitesChangedCallbackListener { coreSatellites ->
        _satellitesChanged.tryEmit(coreSatellites.convertToPublic())
    }

    private val _sentenceReceived = MutableSharedFlow<String>(1, 1, BufferOverflow.DROP_OLDEST)
    init {
        sentenceReceived = _sentenceReceived.asSharedFlow()
    }
    /**
     * The non-null assertion throws NullPointerException inside the callback if the core passes a
     * null sentence.
     */
    private val sentenceReceivedCallbackListener = CoreSentenceReceivedCallbackListener { sentence ->
        _sentenceReceived.tryEmit(sentence!!)
    }

    /**
     * The spatial reference of the position values provided by the location data source's underlying device.
     * Default is WGS84.
     */
    private lateinit var _receiverSpatialReference: SpatialReference

    /**
     * Spatial reference which the location's x-positions and y-positions are reprojected into.
     */
    private var _outputSpatialReference: SpatialReference? = null

    /**
     * Datum transformation applied while reprojecting the location's x-positions and y-positions from
     * [receiverSpatialReference] to [outputSpatialReference]. Null to let the system choose a datum transformation.
     */
    private var _outputDatumTransformation: DatumTransformation? = null

    internal object Factory : WrapperCachingFactory<CoreNMEALocationDataSource, NmeaLocationDataSource>(
        ::NmeaLocationDataSource
    )
}
