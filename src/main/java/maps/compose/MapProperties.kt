package maps.compose

import java.util.Objects
import ub.d_2

/**
 * The MapProperties class defines parameters that the client may set in order to customize the
 * display of the underlying Maps API map.
 *
 * @property isBuildingEnabled if the map displays 3D buildings (where available)
 * @property isIndoorEnabled if indoor maps should be displayed
 * @property isMyLocationEnabled if My Location layer is enabled
 * @property isTrafficEnabled if traffic layer data is visible
 * @property mapType for specifying the type of map tiles, which may have a significant visual impact
 *                   on the user experience
 * @property maxZoomPreference sets a preferred upper bound for the map camera zoom
 * @property minZoomPreference sets a preferred lower bound for the map camera zoom
 */
class MapProperties(
    val isBuildingEnabled: Boolean = false,
    val isIndoorEnabled: Boolean = false,
    val isMyLocationEnabled: Boolean = false,
    val isTrafficEnabled: Boolean = false,
    val mapStyleOptions: d_2? = null,
    val mapType: l0_2 = l0_2.NORMAL,
    val maxZoomPreference: Float = 21f,
    val minZoomPreference: Float = 3f
) {
    /**
     * All eight constructor properties take part. Zoom values are compared as Float with ==.
     */
    override fun equals(other: Any?): Boolean {
        return (
            other is MapProperties &&
                isBuildingEnabled == other.isBuildingEnabled &&
                isIndoorEnabled == other.isIndoorEnabled &&
                isMyLocationEnabled == other.isMyLocationEnabled &&
                isTrafficEnabled == other.isTrafficEnabled &&
                mapStyleOptions == other.mapStyleOptions &&
                mapType == other.mapType &&
                maxZoomPreference == other.maxZoomPreference &&
                minZoomPreference == other.minZoomPreference
            )
    }

    /**
     * The constant null slot sits between the flags and mapStyleOptions. It is the same for every
     * instance, so instances that are equal still hash the same.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            isBuildingEnabled,
            isIndoorEnabled,
            isMyLocationEnabled,
            isTrafficEnabled,
            null,
            mapStyleOptions,
            mapType,
            maxZoomPreference,
            minZoomPreference
        )
    }

    override fun toString(): String {
        return "MapProperties(" +
            "isBuildingEnabled=$isBuildingEnabled, " +
            "isIndoorEnabled=$isIndoorEnabled, " +
            "isMyLocationEnabled=$isMyLocationEnabled, " +
            "isTrafficEnabled=$isTrafficEnabled, " +
            "latLngBoundsForCameraTarget=null, " +
            "mapStyleOptions=$mapStyleOptions, " +
            "mapType=$mapType, " +
            "maxZoomPreference=$maxZoomPreference, " +
            "minZoomPreference=$minZoomPreference" +
            ")"
    }
}
