/*
 * Serializable description of a selection: title, options, current choice (required, may be null),
 * plus optional search, button label and view type.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.selection

import kotlinx.serialization.Serializable

@Serializable
data class SelectionNavData(
    val title: String,
    val list: List<SelectionData>,
    val selectedItem: SelectionData?,
    val showSearch: Boolean = false,
    val btnTitle: String? = null,
    val viewType: SelectionViewType = SelectionViewType.BottomAction,
)
