package tw.gov.dordador.imc.newtaipay.utils.map

import org.junit.Assert.assertEquals
import org.junit.Test

/** TWD97 TM2 (EPSG:3826) to WGS 84 at a point whose coordinates the zone's definition gives. */
class CoordinateConverterTest {
    @Test
    fun theZonesCentralMeridianAt23NorthComesBackAsLongitudeThenLatitude() {
        // 121°E, the central meridian, lies at the false easting; 23°N lies k0 times its meridian arc north.
        val (lng, lat) = CoordinateConverter.twd97ToWgs84(250000.0, 2544283.12)!!
        assertEquals(121.0, lng, 1e-7)
        assertEquals(23.0, lat, 1e-7)
    }
}
