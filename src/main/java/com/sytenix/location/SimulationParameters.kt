package com.sytenix.location

import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreDateTime
import com.sytenix.internal.jni.CoreSimulationParameters
import com.sytenix.internal.platformextensions.coreDateTime
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * Defines the parameters defining how a simulated location data source should
 * generate a series of simulated locations.
 */
public class SimulationParameters internal constructor(
  internal val coreSimulationParameters: CoreSimulationParameters
) {
  /**
   * Caches the converted Instant so reads do not convert from CoreDateTime each time. The public
   * constructor and the setter fill it directly. For wrappers made by Factory it is filled on
   * first read.
   */
  private lateinit var _startTime: Instant

  /**
   * Creates new instance of [SimulationParameters] with the provided
   * [startTime], [velocity], [horizontalAccuracy], and [verticalAccuracy].
   *
   * @param startTime The start time of the simulation. The default start time is [Instant.now].
   *
   * @param velocity The velocity of the simulated locations in meters/second.
   */
  public constructor(
    startTime: Instant = Instant.now(),
    velocity: Double = 10.0,
    horizontalAccuracy: Double = 0.0,
    verticalAccuracy: Double = 0.0
  ) : this(
    CoreSimulationParameters(
      startTime.coreDateTime,
      velocity,
      horizontalAccuracy,
      verticalAccuracy
    )
  ) {
    _startTime = startTime
  }

  /**
   * The horizontal accuracy of the set of locations in meters.
   */
  public var horizontalAccuracy: Double
    get() = coreSimulationParameters.horizontalAccuracy
    set(value) {
      coreSimulationParameters.horizontalAccuracy = value
    }

  /**
   * The start time of the simulation.
   */
  public var startTime: Instant
    get() {
      // Only a wrapper built by Factory from an existing core object reaches the conversion below,
      // because the public constructor already set the cache.
      if (::_startTime.isInitialized) return _startTime
      val coreStartTime: CoreDateTime = coreSimulationParameters.startTime
      _startTime = coreStartTime.instant
      return _startTime
    }
    set(value) {
      // The cache and the core value are written together so a later read returns the value just
      // set.
      _startTime = value
      coreSimulationParameters.startTime = value.coreDateTime
    }

  /**
   * The velocity of the simulated locations in meters/second.
   */
  public var velocity: Double
    get() = coreSimulationParameters.velocity
    set(value) {
      coreSimulationParameters.velocity = value
    }

  /**
   * The vertical accuracy of the set of locations in meters.
   */
  public var verticalAccuracy: Double
    get() = coreSimulationParameters.verticalAccuracy
    set(value) {
      coreSimulationParameters.verticalAccuracy = value
    }

  internal object Factory : WrappingFactory<CoreSimulationParameters, SimulationParameters>(
    ::SimulationParameters
  )
}
