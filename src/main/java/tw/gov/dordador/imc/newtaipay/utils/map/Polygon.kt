/*
 * Immutable map polygon data: an ordered vertex list and a line width, with both colors null by
 * default.
 */
package tw.gov.dordador.imc.newtaipay.utils.map

import androidx.compose.ui.graphics.Color
import tw.gov.dordador.imc.newtaipay.utils.LatLng

data class Polygon(
    val coordinates: List<LatLng>,
    val lineWidth: Float,
    val color: Color? = null,
    val lineColor: Color? = null,
)
