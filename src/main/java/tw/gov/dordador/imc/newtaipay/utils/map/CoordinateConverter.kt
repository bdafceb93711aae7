package tw.gov.dordador.imc.newtaipay.utils.map

import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

/**
 * Stateless singleton; the result is nullable, so callers must handle a missing conversion.
 */
object CoordinateConverter {
    // 將 TWD97 (EPSG:3826) 轉換為 WGS84 (EPSG:4326)
    // TM2 zone 121 (GRS80, central meridian 121°E, scale 0.9999, false easting 250000 m) inverted by
    // the Transverse Mercator series; GRS80 is taken as WGS 84 (no datum shift). The pair is
    // (longitude, latitude) in degrees.
    fun twd97ToWgs84(x: Double, y: Double): Pair<Double, Double>? {
        val a = 6378137.0
        val f = 1 / 298.257222101
        val k0 = 0.9999
        val e2 = f * (2 - f)
        val ep2 = e2 / (1 - e2)
        val e1 = (1 - sqrt(1 - e2)) / (1 + sqrt(1 - e2))
        // The footpoint latitude: the latitude whose meridian arc is y / k0.
        val mu = y / k0 / (a * (1 - e2 / 4 - 3 * e2 * e2 / 64 - 5 * e2 * e2 * e2 / 256))
        val p = mu + (3 * e1 / 2 - 27 * e1.pow(3) / 32) * sin(2 * mu) + (21 * e1 * e1 / 16 - 55 * e1.pow(4) / 32) * sin(4 * mu) +
            151 * e1.pow(3) / 96 * sin(6 * mu) + 1097 * e1.pow(4) / 512 * sin(8 * mu)
        val c = ep2 * cos(p) * cos(p)
        val t = tan(p) * tan(p)
        val w = 1 - e2 * sin(p) * sin(p)
        val n = a / sqrt(w)
        val r = a * (1 - e2) / (w * sqrt(w))
        val d = (x - 250000.0) / (n * k0)
        val lat = p - n * tan(p) / r * (d * d / 2 - (5 + 3 * t + 10 * c - 4 * c * c - 9 * ep2) * d.pow(4) / 24 +
            (61 + 90 * t + 298 * c + 45 * t * t - 252 * ep2 - 3 * c * c) * d.pow(6) / 720)
        val lng = Math.toRadians(121.0) + (d - (1 + 2 * t + c) * d.pow(3) / 6 +
            (5 - 2 * c + 28 * t - 3 * c * c + 8 * ep2 + 24 * t * t) * d.pow(5) / 120) / cos(p)
        return Pair(Math.toDegrees(lng), Math.toDegrees(lat))
    }
}
