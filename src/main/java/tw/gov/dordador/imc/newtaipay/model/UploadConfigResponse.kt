package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/* Upload */

@Serializable
data class UploadConfigResponse(val data: UploadConfigData) : BaseResponse()
