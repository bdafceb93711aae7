package com.sytenix.internal.location.indoors

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.location.LocationManager.GPS_PROVIDER
import android.location.LocationManager.NETWORK_PROVIDER
import android.os.Bundle
import com.sytenix.internal.androidextensions.checkPermissions
import com.sytenix.internal.androidextensions.toEsriLocation
import com.sytenix.internal.jni.CoreSensorType
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import com.sytenix.location.Location as EsriLocation

/**
 * A unified wrapper around the network and GPS location providers through the Android
 * [LocationManager].
 */
internal class LocationProvider(private val context: Context) {
  private var locationManager: LocationManager? = null

  private val selectedLocationProviders = mutableListOf<String>()

  private var lastLocation: Location? = null

  /**
   * With DROP_OLDEST, tryEmit never suspends or fails, so listener callbacks on the main looper
   * can emit without a coroutine.
   */
  private val _locationChanged =
    MutableSharedFlow<EsriLocation>(1, 1, BufferOverflow.DROP_OLDEST)

  /**
   * Provides the latest location received.
   */
  val locationChanged: SharedFlow<EsriLocation> = _locationChanged.asSharedFlow()

  private val _warning = MutableStateFlow<Exception?>(null)

  /**
   * Contains the latest warning raised by the location listener callbacks.
   */
  val warning: StateFlow<Exception?>
    get() = _warning.asStateFlow()

  /**
   * Internal event listener for [Location] events.
   */
  private val internalLocationListener = object : LocationListener {
    override fun onLocationChanged(location: Location) {
      updateLocation(location)
    }

    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    // Re-requests updates for every selected provider and reseeds the last known location; the
    // returned Result is ignored here.
    override fun onProviderEnabled(provider: String) {
      // If the provider that was enabled is selected, start location updates.
      if (selectedLocationProviders.contains(provider)) {
        startRequestLocationUpdates()
      }
    }

    override fun onProviderDisabled(provider: String) {
      // Fallback on last known location.
      _warning.value = Exception("Disable provider $provider")
      // Falls back only when the disabled provider was the sole selected one; with both selected,
      // the remaining provider keeps delivering updates.
      if (selectedLocationProviders.contains(provider) &&
        selectedLocationProviders.size == 1
      ) {
        // Re-emits the stored fix flagged as last known; nothing is emitted when no fix was ever
        // stored.
        updateLocation(lastLocation, true)
      }
    }

    override fun onFlushComplete(requestCode: Int) {}
  }

  /**
   * Start the location updates.
   *
   * @return a [Result] with the [Result.failure] of an exception. Otherwise, [Result.success]
   * will have no value.
   */
  @SuppressLint("MissingPermission")
  private fun startRequestLocationUpdates(): Result<Unit> {
    val locationManager = locationManager ?: return Result.failure(
      IllegalStateException(
        LOCATION_MANAGER_NULL_MESSAGE
      )
    )

    // Seeded from the first selected provider, which is the network provider whenever it is
    // enabled. The cached fix is stored with speed 0 and heading north, so a fallback emission
    // reports no motion.
    lastLocation = locationManager.getLastKnownLocation(selectedLocationProviders[0])?.apply {
      speed = 0f
      bearing = HEADING_NORTH
    }

    // Updates every 100 ms with no minimum distance. Any throwable, such as a missing permission,
    // becomes a single failure, and providers registered before the throw stay registered until
    // stop.
    try {
      // Request location updates from each selected provider.
      selectedLocationProviders.forEach { provider ->
        locationManager.requestLocationUpdates(
          provider,
          100L,
          0f,
          internalLocationListener,
          context.mainLooper
        )
      }
    } catch (throwable: Throwable) {
      return Result.failure(
        IllegalStateException(
          "Could not start requesting location updates." +
            " Does this app have location permissions?"
        )
      )
    }
    return Result.success(Unit)
  }

  /**
   * Stores the location as the last location and emits it, ignoring network locations
   * that are much less accurate than a preceding GPS location.
   */
  private fun updateLocation(location: Location?, lastKnown: Boolean = false) {
    if (location == null) {
      return
    }

    // Drops a network fix whose accuracy radius is more than twice that of a preceding GPS fix.
    // For example, after GPS at 10 m, network at 25 m is dropped and 20 m is accepted.
    if (lastLocation != null && location.provider == NETWORK_PROVIDER &&
      lastLocation!!.provider == GPS_PROVIDER &&
      location.accuracy.toDouble() > ACCURACY_LOCATION_FACTOR * lastLocation!!.accuracy
    ) {
      return
    }

    // Only accepted fixes replace lastLocation, so a GPS fix stays the baseline while worse
    // network fixes arrive.
    lastLocation = location
    _locationChanged.tryEmit(location.toEsriLocation(lastKnown))
  }

  /**
   * Sets up the [locationManager] and starts updates from preferred location providers.
   *
   * @return A [Result] instance with no value on success or with an exception on failure.
   */
  fun start(): Result<Unit> {
    // Reset the location providers before attempting to start,
    // in case they have changed since last start.
    selectedLocationProviders.clear()

    // Permissions are checked before the LocationManager is used; the check's own exception is
    // returned.
    CoreSensorType.GPS.checkPermissions(context).onFailure { return Result.failure(it) }

    locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
      ?: return Result.failure(IllegalStateException(LOCATION_MANAGER_NULL_MESSAGE))

    // Network is added before GPS, so index 0 is network whenever both are enabled.
    locationManager?.let { locationManager ->
      if (locationManager.isProviderEnabled(NETWORK_PROVIDER)) {
        selectedLocationProviders.add(NETWORK_PROVIDER)
      }

      if (locationManager.isProviderEnabled(GPS_PROVIDER)) {
        selectedLocationProviders.add(GPS_PROVIDER)
      }
      if (selectedLocationProviders.isEmpty()) {
        return Result.failure(
          IllegalStateException(
            "There are no location providers enabled."
          )
        )
      }
    }

    startRequestLocationUpdates().run {
      if (isFailure) {
        // Propagates the original exception from the request step.
        return Result.failure(exceptionOrNull()!!)
      }
    }
    return Result.success(Unit)
  }

  fun stop() {
    // Leaves the selected providers and lastLocation in place; start clears and rebuilds the
    // selection.
    locationManager?.removeUpdates(internalLocationListener)
  }

  companion object {
    /**
     * The error message if Location Manager is failed to be obtained.
     */
    const val LOCATION_MANAGER_NULL_MESSAGE = "Failed to obtain LocationManager"

    /**
     * A multiple of the accuracy threshold. 0 means no location updates will be received from the
     * network provider while the GPS provider is still available.
     */
    const val ACCURACY_LOCATION_FACTOR = 2.0
    /** True north heading value. */
    const val HEADING_NORTH = 0F
  }
}
