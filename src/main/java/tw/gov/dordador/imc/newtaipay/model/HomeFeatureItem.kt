/*
 * Decodes one home feature entry: a sort number, a name and a nullable FeatureKey.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class HomeFeatureItem(
	val sort: Int,
	val name: String,
	val key: FeatureKey?
)
