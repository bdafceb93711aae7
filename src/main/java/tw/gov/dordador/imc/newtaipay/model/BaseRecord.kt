/*
 * Generic envelope around a list whose element type is the type argument.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class BaseRecord<T>(val records: List<T>)
