package app.ui.navigation

import app.call.DrawableResource
import app.call.StringResource
import tw.gov.dordador.imc.newtaipay.ui.main.MainRoute

/**
 * One bottom-bar tab: route, icon for each selection state, and label.
 */
data class MainDestination(
    val route: MainRoute,
    val iconId: DrawableResource,
    val selectIconId: DrawableResource,
    val iconTextId: StringResource
)
