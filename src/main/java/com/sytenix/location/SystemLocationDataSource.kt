package com.sytenix.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.sytenix.ArcGISEnvironment
import com.sytenix.checkApplicationContext
import com.sytenix.internal.androidextensions.toEsriLocation
import com.sytenix.internal.jni.CoreLocationDataSource

/**
 * A location data source fed by the device's own location service (GPS and network fixes).
 * It needs the location permission; without it, starting fails with a [SecurityException].
 *
 * @param context the context used to reach the location service
 */
public class SystemLocationDataSource(
    private val context: Context
) : LocationDataSource(CoreLocationDataSource()) {

    /** A data source on the application context set in [ArcGISEnvironment]. */
    public constructor() : this(ArcGISEnvironment.checkApplicationContext())

    private var locationManager: LocationManager? = null

    private val listener = LocationListener { location ->
        updateLocation(location.toEsriLocation(lastKnown = false))
        if (location.hasBearing()) updateHeading(location.bearing.toDouble())
    }

    @SuppressLint("MissingPermission")
    override suspend fun onStart(): Result<Unit> {
        val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
        if (!granted) return Result.failure(SecurityException("Location permission not granted"))
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            ?: return Result.failure(IllegalStateException("No location service"))
        locationManager = manager
        // The last known fix, if any, is reported first so the display has a place at once.
        val providers = manager.getProviders(true)
        providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }?.let {
            updateLocation(it.toEsriLocation(lastKnown = true))
        }
        providers.forEach { manager.requestLocationUpdates(it, 1000L, 0f, listener, Looper.getMainLooper()) }
        return Result.success(Unit)
    }

    override suspend fun onStop() {
        locationManager?.removeUpdates(listener)
        locationManager = null
    }
}
