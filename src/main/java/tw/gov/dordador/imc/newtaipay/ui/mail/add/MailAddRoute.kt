/*
 * Declares the five serializable route objects of the mail-add flow; because the interface is
 * sealed, a when over them can be exhaustive.
 */
package tw.gov.dordador.imc.newtaipay.ui.mail.add

import kotlinx.serialization.Serializable

sealed interface MailAddRoute {

    @Serializable
    data object Info : MailAddRoute

    @Serializable
    data object Place : MailAddRoute

    @Serializable
    data object Type : MailAddRoute

    @Serializable
    data object Content : MailAddRoute

    @Serializable
    data object Terms : MailAddRoute
}
