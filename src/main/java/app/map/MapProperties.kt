/*
 * Map display options held as a data class, with hashCode and toString written to also cover
 * options that are fixed at false or null.
 */
package app.map

data class MapProperties(
    val isMyLocationEnabled: Boolean = true,
    val isBuildingEnabled: Boolean = true,
    val mapType: MapType? = null,
    val mapTheme: MapTheme,
    val iosShowPOI: Boolean = true,
    val androidIsIndoorEnabled: Boolean = true,
    ) {

    // isTrafficEnabled 固定為 false，其餘未列出的選項固定為 null，皆計入雜湊值
    override fun hashCode(): Int {
        var result = isMyLocationEnabled.hashCode()
        result = 31 * result + false.hashCode()
        result = 31 * result + isBuildingEnabled.hashCode()
        result = 31 * result + (mapType?.hashCode() ?: 0)
        result = 31 * result + mapTheme.hashCode()
        result = 31 * result + iosShowPOI.hashCode()
        // 29,791 is 31^3. It folds in the two fixed-null options before androidIsIndoorEnabled,
        // each hashing to 0, plus this field's own step.
        result = 29791 * result + androidIsIndoorEnabled.hashCode()
        // Multiplying by 31^3 accounts for the three trailing fixed-null options.
        return 29791 * result
    }

    override fun toString(): String =
        "MapProperties(isMyLocationEnabled=" + isMyLocationEnabled + ", isTrafficEnabled=false, isBuildingEnabled=" +
            isBuildingEnabled + ", mapType=" + mapType + ", mapTheme=" + mapTheme + ", iosShowPOI=" + iosShowPOI +
            ", iosPointsOfInterest=null, iosPolylineTapThreshold=null, androidIsIndoorEnabled=" + androidIsIndoorEnabled +
            ", androidMaxZoomPreference=null, androidMinZoomPreference=null, androidMapStyleOptions=null)"
}
