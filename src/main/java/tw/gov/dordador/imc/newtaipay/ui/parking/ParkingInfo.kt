/*
 * Serializable record of one parking entry, read from upper-case JSON keys such as NAME,
 * CELLSTATUS, X and Y through SerialName.
 */
package tw.gov.dordador.imc.newtaipay.ui.parking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so each key must be present when decoding; only updateTime also
 * rejects a null value.
 */
@Serializable
data class ParkingInfo(
    @SerialName("NAME") val name: String?,
    @SerialName("PAY") val payMethod: String?,
    @SerialName("PAYCASH") val payRule: String?,
    @SerialName("DAY") val day: String?,
    @SerialName("HOUR") val hour: String?,
    @SerialName("UPDATEDATETIME") val updateTime: String,
    @SerialName("COUNTYNAME") val country: String?,
    @SerialName("TOWNNAME") val town: String?,
    @SerialName("RDNAME") val road: String?,
    @SerialName("CELLSTATUS") val status: String?,
    @SerialName("X") val x: Double?,
    @SerialName("Y") val y: Double?,
)
