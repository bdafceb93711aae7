/*
 * Wraps a BaseRecord of HomeFeatureItem entries under the data key, extending BaseResponse.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class HomeFeatureResponse(val data: BaseRecord<HomeFeatureItem>):BaseResponse()
