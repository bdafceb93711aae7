/*
 * Outcome of an upload: either completed upload data or an ApiResult error with an untyped
 * response.
 */
package tw.gov.dordador.imc.newtaipay.network.upload

import tw.gov.dordador.imc.newtaipay.model.CompleteUploadData
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult

sealed interface UploadResult {
    data class Success(val data: CompleteUploadData) : UploadResult
    data class Error(val error: ApiResult.Error<Any>) : UploadResult
}
