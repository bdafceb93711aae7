/*
 * Serializable payload of tag and office options, read from the tags and offices keys.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class EventParamsData(
	val tags: List<DefaultParam>,
	val offices: List<AgencyParam>
)
