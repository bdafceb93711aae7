package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * createdAt may be missing from input and then decodes as null; both carbon values are required.
 */
@Serializable
data class BraneViaData(
    val carbon: Double,
    val averageCarbon: Double,
    val createdAt: String? = null
)
