/*
 * Carries ConfigVariable entries inside a BaseRecord, as a serializable BaseResponse.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class ConfigurationResponse(
    val data: BaseRecord<ConfigVariable>,
) : BaseResponse()
