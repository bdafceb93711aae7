/*
 * Sort direction whose constants asc and desc serialize under their own names.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
enum class SortType {
    asc, desc
}
