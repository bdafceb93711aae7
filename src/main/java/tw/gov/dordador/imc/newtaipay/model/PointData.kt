/*
 * Holds the available points and, when present, the points about to expire.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PointData(
    val points: AvailablePointData,
    @SerialName("expiring_points") val expiringPoints: ExpiringPointData?
)
