/*
 * Declares two serializable singleton routes, List and Edit, under one sealed PushRoute type.
 */
package tw.gov.dordador.imc.newtaipay.ui.push

import kotlinx.serialization.Serializable

@Serializable
sealed interface PushRoute {
    @Serializable
    data object List : PushRoute

    @Serializable
    data object Edit : PushRoute
}
