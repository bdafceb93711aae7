package app.location

/**
 * Pairs a position with whether it came from a mock provider.
 */
data class LocationSnapshot(
    val latLng: LatLng2,
    val trust: LocationSourceType,
)
