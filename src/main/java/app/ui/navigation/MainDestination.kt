/*
 * Pairs a main route with its icon, its icon for the selected state and its label, forming one
 * bottom bar tab.
 */
package app.ui.navigation

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import tw.gov.dordador.imc.newtaipay.ui.main.MainRoute

data class MainDestination(
    val route: MainRoute,
    val iconId: DrawableResource,
    val selectIconId: DrawableResource,
    val iconTextId: StringResource
)
