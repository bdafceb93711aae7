/*
 * Immutable map polyline data: an ordered coordinate list and a width, with lineColor null by
 * default.
 */
package tw.gov.dordador.imc.newtaipay.utils.map

import androidx.compose.ui.graphics.Color
import tw.gov.dordador.imc.newtaipay.utils.LatLng

data class Polyline(
    val coordinates: List<LatLng>,
    val width: Float,
    val lineColor: Color? = null,
)
