package tw.gov.dordador.imc.newtaipay.utils.map

import androidx.compose.ui.graphics.Color
import tw.gov.dordador.imc.newtaipay.utils.LatLng

// Representation of a circle
data class Circle(
    val center: LatLng,
    val radius: Float,
    val color: Color? = null,
    val lineColor: Color? = null,
    val lineWidth: Float? = null
)
