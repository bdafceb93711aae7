/*
 * Supplies the composable content for each main navigation destination and for the main screen
 * itself. Each destination lambda ignores its back stack entry and shows its screen with no
 * arguments.
 */
package tw.gov.dordador.imc.newtaipay.ui.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import tw.gov.dordador.imc.newtaipay.ui.home.HomeScreen
import tw.gov.dordador.imc.newtaipay.ui.member.MemberScreen
import tw.gov.dordador.imc.newtaipay.ui.setting.SettingScreen
import tw.gov.dordador.imc.newtaipay.ui.shopping.PointShopScreen
import tw.gov.dordador.imc.newtaipay.ui.store.StoreScreen

/**
 * Destinations take AnimatedContentScope as receiver and the back stack entry as parameter;
 * mainScreen builds a new MainViewModel directly each time it runs.
 */
object ComposableSingletonsMainScreen {

    // @Composable lambda: HomeScreen
    val homeDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        HomeScreen()
    }

    // @Composable lambda: MemberScreen
    val memberDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        MemberScreen()
    }

    // @Composable lambda: StoreScreen
    val storeDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        StoreScreen()
    }

    // @Composable lambda: PointShopScreen
    val pointShopDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        PointShopScreen()
    }

    // @Composable lambda: SettingScreen
    val settingDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        SettingScreen()
    }

    // @Composable lambda: MainScreen
    val mainScreen: @Composable () -> Unit = {
        MainScreen(MainViewModel())
    }
}
