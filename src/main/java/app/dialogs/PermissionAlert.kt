/*
 * Dialog request asking about a permission of the given type.
 */
package app.dialogs

data class PermissionAlert(
    val type: PermissionType,
) : DialogType
