package tw.gov.dordador.imc.newtaipay.utils.map

/**
 * Stateless singleton; the result is nullable, so callers must handle a missing conversion.
 */
object CoordinateConverter {
    // 將 TWD97 (EPSG:3826) 轉換為 WGS84 (EPSG:4326)
    fun twd97ToWgs84(x: Double, y: Double): Pair<Double, Double>? {
        // 待實作轉換邏輯
        return null
    }
}
