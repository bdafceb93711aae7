/*
 * Request body that sends upload steps as a list of Step entries.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class UploadStepRequest(val steps: List<Step>) : RequestBody
