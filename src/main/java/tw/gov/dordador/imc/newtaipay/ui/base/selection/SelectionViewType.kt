/*
 * Serializable two-value layout choice; SelectionNavData defaults to BottomAction.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.selection

import kotlinx.serialization.Serializable

@Serializable
enum class SelectionViewType { BottomAction, TopAction }
