/*
 * Serializable singleton routes for the five main tabs. MainNavHost registers each one as a
 * type-safe destination.
 */
package tw.gov.dordador.imc.newtaipay.ui.main

import kotlinx.serialization.Serializable

@Serializable
sealed interface MainRoute {
    @Serializable
    data object Home : MainRoute

    @Serializable
    data object Store : MainRoute

    @Serializable
    data object PointShop : MainRoute

    @Serializable
    data object Member : MainRoute

    @Serializable
    data object Setting : MainRoute
}
