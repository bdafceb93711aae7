package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Only paymentLink may be omitted; records must be present but may be empty.
 */
@Serializable
data class ParkingBillData(
    val carNo: String,
    val type: String,
    val paymentLink: String? = null,
    val records: List<ParkingBillItem>,
)
