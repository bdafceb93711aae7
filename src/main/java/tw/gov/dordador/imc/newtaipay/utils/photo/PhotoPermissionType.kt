/*
 * The two permission targets; only CAMERA leads to a runtime check in PhotoPermissionManager.
 */
package tw.gov.dordador.imc.newtaipay.utils.photo

sealed class PhotoPermissionType {
    data object CAMERA : PhotoPermissionType()
    data object GALLERY : PhotoPermissionType()
}
