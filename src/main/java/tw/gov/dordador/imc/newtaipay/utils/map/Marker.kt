/*
 * Immutable value data for one map marker, styled with the Compose Color type.
 */
package tw.gov.dordador.imc.newtaipay.utils.map

import androidx.compose.ui.graphics.Color
import tw.gov.dordador.imc.newtaipay.utils.LatLng

/**
 * Prefixed fields target one platform; optional ones default to null, false or an empty onClick
 * lambda.
 */
data class Marker(
    val id: Int,
    val latLng: LatLng,
    val title: String? = null,
    val iosTintColor: Color? = null,
    val isSelected: Boolean = false,
    val androidAnchor: GoogleMapsAnchor? = null,
    val androidDraggable: Boolean = false,
    val androidSnippet: String? = null,
    val androidZIndex: Float? = null,

    val onClick: () -> Unit = {},
)
