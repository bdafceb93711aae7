/*
 * Sealed marker for request bodies; implementers must live in this package and module.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
sealed interface RequestBody
