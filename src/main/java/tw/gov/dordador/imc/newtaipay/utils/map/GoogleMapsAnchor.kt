package tw.gov.dordador.imc.newtaipay.utils.map

/**
 * The point of a marker's icon that sits on its position, as fractions of the icon's width and
 * height from its top left corner.
 */
data class GoogleMapsAnchor(val x: Float, val y: Float)
