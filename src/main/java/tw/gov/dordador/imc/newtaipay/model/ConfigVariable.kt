/*
 * Holds one named, typed configuration entry, with its value kept as a String.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class ConfigVariable(
    val name: String?,
    val key: String?,
    val type: VariableType?,
    val value: String?,
)
