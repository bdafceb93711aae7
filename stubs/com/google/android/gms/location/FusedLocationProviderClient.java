// Stand-in for Google Play services' com.google.android.gms.location.FusedLocationProviderClient:
// the last known location is the newest fix that the platform LocationManager holds from any of
// its providers (null when there is none).
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;

public class FusedLocationProviderClient {

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    public Task<Location> getLastLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (SecurityException e) {
            return Task.forException(e);
        }
        return Task.forResult(newest);
    }

    /**
     * The current fix: the newest one the platform holds (no new fix is requested); an already
     * cancelled token gives a failed task.
     */
    public Task<Location> getCurrentLocation(int priority, com.google.android.gms.tasks.CancellationToken token) {
        if (token != null && token.isCancellationRequested()) {
            return Task.forException(new java.util.concurrent.CancellationException());
        }
        return getLastLocation();
    }
}
