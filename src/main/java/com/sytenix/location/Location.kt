package com.sytenix.location

import com.sytenix.geometry.Point
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.getInstant
import com.sytenix.internal.jni.CoreLocation
import com.sytenix.internal.jni.CoreLocationSourcePropertiesKeys
import java.time.Instant

/**
 * Represents a device location.
 */
public sealed class Location(internal val coreLocation: CoreLocation) {

  /**
   * A Map containing additional properties provided by the location's source. Refer to [SourceProperties]
   * for a collection of keys and values that may be returned from this Map.
   */
  public val additionalSourceProperties: Map<String, Any>
    get() = _additionalSourceProperties ?: coreLocation.additionalSourceProperties.convertToPublic<String, Any>().apply {
      // Caches the converted map, so the core dictionary is converted only on the first read and
      // later reads return this same instance rather than a fresh copy.
      _additionalSourceProperties = this
    }

  /** A field to save the _additionalSourceProperties calculated on the [additionalSourceProperties] getter.*/
  private var _additionalSourceProperties: MutableDictionaryImpl<String, Any>? = null

  /**
   * The course (or heading) in degrees.
   */
  public val course: Double
    get() = coreLocation.course

  /**
   * The horizontal accuracy of the location.
   */
  public val horizontalAccuracy: Double
    get() = coreLocation.horizontalAccuracy

  /**
   * Indicates if this location is a last known location rather than a current one.
   */
  public val lastKnown: Boolean
    get() = coreLocation.lastKnown

  /**
   * Returns the object type of this location.
   */
  internal val objectType: LocationType
    get() = LocationType.Factory.convertToPublic(coreLocation.objectType)

  /**
   * Returns the position of the location.
   */
  public val position: Point
    get() = _position ?: Point.Factory.convertToPublic(
      coreLocation.position
    )!!
      .apply {
        // Caches the converted Point so later reads return the same object without another
        // conversion. The non-null assertion above makes this getter throw if the core position
        // converts to null.
        _position = this
      }

  /** A field to save the _position calculated on the [position] getter.*/
  private var _position: Point? = null

  /**
   * The speed of the location.
   */
  public val speed: Double
    get() = coreLocation.velocity

  /**
   * Returns an instant indicating when this location was updated.
   */
  public val timestamp: Instant
    get() {
      // The value is computed on first read and kept; later reads never consult coreLocation
      // again. Because _timestamp is protected, a subclass that assigns it first skips the core
      // lookup entirely.
      if(!::_timestamp.isInitialized) { // initialize if not yet initialized
        // The core timestamp is nullable, so the conversion below must tolerate its absence.
        val coreTimestamp = coreLocation.timestamp
        // A missing core timestamp becomes Instant.MIN instead of null, so this property is never
        // null; callers can compare against Instant.MIN to detect a location with no time.
        _timestamp = coreTimestamp?.getInstant() ?: Instant.MIN
      }
      return _timestamp
    }

  /** A field to save the _timestamp calculated on the [timestamp] getter.*/
  protected lateinit var _timestamp: Instant

  /**
   * The vertical accuracy of the location.
   */
  public val verticalAccuracy: Double
    get() = coreLocation.verticalAccuracy

  /**
   * A collection of keys and values that can be contained in the [additionalSourceProperties] Map of a [Location].
   */
  public object SourceProperties {

    /**
     * Values that can be associated with the POSITION_SOURCE key.
     */
    public object Values {

      /**
       * A GNSS receiver is the source of the location.
       */
      public val POSITION_SOURCE_GNSS: String = "GNSS"

      /**
       * A Wi-Fi access point is the source of the location.
       */
     public val POSITION_SOURCE_WIFI: String = "WIFI"

      /**
       * A mobile network tower is the source of the location.
       */
      public val POSITION_SOURCE_CELL: String = "CELL"

      /**
       * A Bluetooth beacon is the source of the location.
       */
      public val POSITION_SOURCE_BLUETOOTH: String = "BLE"
    }

    /**
     * Keys that can be associated with values in the properties Map of a Location.
     */
    public object Keys {

      /**
       * The positioning source key. Can be used as a key to retrieve one of the POSITION_SOURCE_* string values.
       */
      public val POSITION_SOURCE: String = CoreLocationSourcePropertiesKeys.getPositionSource()

      /**
       * The number of satellites from which the signal was obtained.
       */
      public val SATELLITE_COUNT: String = CoreLocationSourcePropertiesKeys.getSatelliteCount()

      /**
       * The floor within a building that the device is on.
       */
      public val FLOOR: String = CoreLocationSourcePropertiesKeys.getFloor()

      /**
       * The identifier for the floor level that the device is on.
       */
      public val FLOOR_LEVEL_ID: String = CoreLocationSourcePropertiesKeys.getFloorLevelId()

      /**
       * The number of transmitters used to obtain the device's current location.
       */
      public val TRANSMITTER_COUNT: String = CoreLocationSourcePropertiesKeys.getTransmitterCount()
    }
  }

  /**
   * The companion object for creating an instance of [Location].
   */
  public companion object {
    /**
     * Creates a new instance of [Location] with the specified [position], [horizontalAccuracy], [verticalAccuracy],
     * [speed], [course], [lastKnown], [timestamp] and [additionalSourceProperties].
     *
     * @param additionalSourceProperties Additional properties provided by the location's source.
     */
    public fun create(
      position: Point,
      horizontalAccuracy: Double,
      verticalAccuracy: Double,
      speed: Double,
      course: Double,
      lastKnown: Boolean = false,
      timestamp: Instant = Instant.now(),
      additionalSourceProperties: Map<String, Any> = mapOf()
    ): Location =
      LocationImpl(
        position,
        horizontalAccuracy,
        verticalAccuracy,
        speed,
        course,
        lastKnown,
        timestamp,
        additionalSourceProperties
      )
  }

  /**
   * The factory object of [Location].
   */
  internal object Factory : LocationFactory()
}
