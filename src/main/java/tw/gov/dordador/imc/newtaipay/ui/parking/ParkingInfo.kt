package tw.gov.dordador.imc.newtaipay.ui.parking

import kotlinx.serialization.Serializable

/**
 * updateTime is the only non-nullable field; a null value there fails decoding.
 */
@Serializable
data class ParkingInfo(
    val name: String?,
    val payMethod: String?,
    val payRule: String?,
    val day: String?,
    val hour: String?,
    val updateTime: String,
    val country: String?,
    val town: String?,
    val road: String?,
    val status: String?,
    val x: Double?,
    val y: Double?,
)
