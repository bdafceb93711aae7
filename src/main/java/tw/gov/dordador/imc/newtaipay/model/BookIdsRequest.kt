/*
 * Wraps a list of bibliographic ids, serialized under the bib_ids key.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BookIdsRequest(@SerialName("bib_ids") val bibIds: List<String>) : RequestBody
