/*
 * A sealed set of mail info actions: back, send, navigation to a MailAddRoute, and a setting that
 * carries a PhotoPermissionType.
 */
package tw.gov.dordador.imc.newtaipay.ui.mail.add.info

import tw.gov.dordador.imc.newtaipay.ui.mail.add.MailAddRoute
import tw.gov.dordador.imc.newtaipay.utils.photo.PhotoPermissionType

sealed class MailInfoActionType {

    data object Back : MailInfoActionType()

    /**
     * One case covers navigation to any route by carrying it as data.
     */
    data class NavTo(
        val route: MailAddRoute
    ) : MailInfoActionType()

    data object Send : MailInfoActionType()

    data class Setting(
        val permissionType: PhotoPermissionType
    ) : MailInfoActionType()
}
