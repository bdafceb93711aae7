package tw.gov.dordador.imc.newtaipay.ui.root

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import tw.gov.dordador.imc.newtaipay.ui.binding.esg.IPassESGScreen
import tw.gov.dordador.imc.newtaipay.ui.binding.esg.redeem.IPassESGRedeemScreen
import tw.gov.dordador.imc.newtaipay.ui.binding.hg.BindingHGScreen
import tw.gov.dordador.imc.newtaipay.ui.binding.hg.redeem.HGRedeemScreen
import tw.gov.dordador.imc.newtaipay.ui.binding.ipass.redeem.IPassMoneyRedeemScreen
import tw.gov.dordador.imc.newtaipay.ui.member.card.MemberCardScreen
import tw.gov.dordador.imc.newtaipay.ui.member.setting.AccountSettingScreen
import tw.gov.dordador.imc.newtaipay.ui.member.setting.bind.AccountBindingScreen
import tw.gov.dordador.imc.newtaipay.ui.member.setting.change.ChangeOTPAccountScreen
import tw.gov.dordador.imc.newtaipay.ui.member.setting.delete.MemberDeleteScreen
import tw.gov.dordador.imc.newtaipay.ui.member.setting.profile.ProfileEditScreen
import tw.gov.dordador.imc.newtaipay.ui.store.detail.StoreDetailScreen
import tw.gov.dordador.imc.newtaipay.ui.store.list.VenueListScreen
import tw.gov.dordador.imc.newtaipay.ui.store.map.StoreMapScreen
import tw.gov.dordador.imc.newtaipay.ui.terms.TermsScreen

// The root screen's composable lambda singletons, one per navigation destination.
// Each lambda renders its screen for a back stack entry.
public object `ComposableSingletons$RootScreenKt` {

    /**
     * The back stack entry is ignored here; these destinations carry no route arguments the screen
     * needs.
     */
    private val `lambda$955378346`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { _ -> IPassMoneyRedeemScreen() }

    private val `lambda$93074185`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { _ -> IPassESGScreen() }

    private val `lambda$-769229976`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { _ -> IPassESGRedeemScreen() }

    private val `lambda$-1631534137`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { _ -> BindingHGScreen() }

    private val `lambda$1801128998`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { _ -> HGRedeemScreen() }

    /**
     * toRoute decodes this entry's arguments with the VenueList serializer, so the type argument
     * must match the route class this destination was registered with.
     */
    private val `lambda$938824837`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { backStackEntry ->
            val route: RootRoute.VenueList = backStackEntry.toRoute<RootRoute.VenueList>()
            VenueListScreen(route.type)
        }

    private val `lambda$76520676`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { _ -> StoreMapScreen() }

    /**
     * Only the id is passed on; StoreDetailScreen must load the store from it rather than expect
     * the store itself as a navigation argument.
     */
    private val `lambda$-785783485`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { backStackEntry ->
            val route: RootRoute.StoreDetail = backStackEntry.toRoute<RootRoute.StoreDetail>()
            StoreDetailScreen(route.id)
        }

    /**
     * Same decode rule as VenueList: RootRoute.Terms must be the class this destination was
     * declared with.
     */
    private val `lambda$-1648087646`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { backStackEntry ->
            val route: RootRoute.Terms = backStackEntry.toRoute<RootRoute.Terms>()
            TermsScreen(route.type)
        }

    /**
     * The route's type value chooses what MemberCardScreen shows, so it must be set when
     * navigating here.
     */
    private val `lambda$1784575489`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { backStackEntry ->
            val route: RootRoute.MemberCard = backStackEntry.toRoute<RootRoute.MemberCard>()
            MemberCardScreen(route.type)
        }

    private val `lambda$-6246869`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { _ -> AccountSettingScreen() }

    private val `lambda$-868551030`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { _ -> AccountBindingScreen() }

    private val `lambda$-1730855191`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { _ -> ProfileEditScreen() }

    private val `lambda$1701807944`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { _ -> MemberDeleteScreen() }

    /**
     * Both account and type come from the decoded route, so the screen receives exactly what was
     * navigated with; argument order follows ChangeOTPAccountScreen's parameters.
     */
    private val `lambda$839503783`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { backStackEntry ->
            val route: RootRoute.ChangeOTPAccount = backStackEntry.toRoute<RootRoute.ChangeOTPAccount>()
            ChangeOTPAccountScreen(route.account, route.type)
        }
}
