/*
 * Holds dialog text: a title, optional subtitle and message type.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.dialog

data class DialogMessage(
    val title: String,
    val subtitle: String = "",
    val type: DialogMessageType = DialogMessageType.none
)
