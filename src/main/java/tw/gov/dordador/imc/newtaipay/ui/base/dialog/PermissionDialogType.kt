/*
 * Names which permission a settings dialog refers to: camera or gallery.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.dialog

enum class PermissionDialogType {
    CAMERA,
    GALLERY
}
