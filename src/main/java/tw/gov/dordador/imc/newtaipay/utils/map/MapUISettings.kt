package tw.gov.dordador.imc.newtaipay.utils.map

/**
 * The map's controls and gestures; the android-prefixed ones exist on Android only.
 */
data class MapUISettings(
    val compassEnabled: Boolean = false,
    val myLocationButtonEnabled: Boolean = false,
    val scrollEnabled: Boolean = true,
    val zoomEnabled: Boolean = true,
    val rotateGesturesEnabled: Boolean = false,
    val androidIndoorLevelPickerEnabled: Boolean = true,
    val androidMapToolbarEnabled: Boolean = false,
    val androidScrollGesturesEnabledDuringRotateOrZoom: Boolean = true,
    val androidTiltGesturesEnabled: Boolean = true,
    val androidZoomControlsEnabled: Boolean = false,
)
