/*
 * Gives the bottom navigation tab-named handles to the generated Compose drawables and strings, so
 * its code never spells out the generated keys such as nav_map or nav_gift. Each property is a
 * getter with no backing field, so it reads the generated Res accessor again on every access and
 * holds no state of its own.
 */
package app.ui.navigation

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.nav_gift
import briraren.composeapp.generated.resources.nav_gift_s
import briraren.composeapp.generated.resources.nav_home
import briraren.composeapp.generated.resources.nav_home_s
import briraren.composeapp.generated.resources.nav_map
import briraren.composeapp.generated.resources.nav_map_s
import briraren.composeapp.generated.resources.nav_member
import briraren.composeapp.generated.resources.nav_member_s
import briraren.composeapp.generated.resources.nav_setting
import briraren.composeapp.generated.resources.nav_setting_s
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource

// The bottom navigation's icons and labels by tab (mainDestinations), joined to the generated
// Compose resources: store = the map tab, point shop = the gift tab; the "_currentTab" icons are
// the selected ("_s") ones.
object MainNavigationDrawables {
    val ic_home: DrawableResource get() = Res.drawable.nav_home
    val ic_home_currentTab: DrawableResource get() = Res.drawable.nav_home_s
    val ic_member: DrawableResource get() = Res.drawable.nav_member
    val ic_member_currentTab: DrawableResource get() = Res.drawable.nav_member_s
    val ic_store: DrawableResource get() = Res.drawable.nav_map
    val ic_store_currentTab: DrawableResource get() = Res.drawable.nav_map_s
    val ic_pointShop: DrawableResource get() = Res.drawable.nav_gift
    val ic_pointShop_currentTab: DrawableResource get() = Res.drawable.nav_gift_s
    val ic_setting: DrawableResource get() = Res.drawable.nav_setting
    val ic_setting_currentTab: DrawableResource get() = Res.drawable.nav_setting_s
}

/**
 * The labels reuse the icons' generated key names (nav_map for the store tab, nav_gift for the
 * point shop tab). They live under Res.string, a namespace separate from Res.drawable, so the
 * shared names do not collide.
 */
object MainNavigationStrings {
    val main_home: StringResource get() = Res.string.nav_home
    val main_member: StringResource get() = Res.string.nav_member
    val main_store: StringResource get() = Res.string.nav_map
    val main_point_shop: StringResource get() = Res.string.nav_gift
    val main_setting: StringResource get() = Res.string.nav_setting
}
