/*
 * Serializable selection option whose id falls back to its title unless given, and which is
 * available by default.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.selection

import kotlinx.serialization.Serializable

@Serializable
data class SelectionData(
    val title: String,
    val id: String? = title,
    val subtitle: String? = null,
    val isAvailable: Boolean = true,
)
