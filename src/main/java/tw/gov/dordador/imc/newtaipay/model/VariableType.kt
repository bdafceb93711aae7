package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Type of a configuration variable; no value of it is read by the app.
 */
@Serializable
enum class VariableType
