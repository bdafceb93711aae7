/*
 * Title, subtitle and style bundle; unlike its neighbours, not a DialogType.
 */
package app.dialogs

data class DialogMessage(
    val title: String,
    val subtitle: String,
    val type: DialogStyle,
)
