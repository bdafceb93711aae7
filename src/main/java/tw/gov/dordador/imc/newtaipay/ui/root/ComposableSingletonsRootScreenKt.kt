package tw.gov.dordador.imc.newtaipay.ui.root

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionScreen
import tw.gov.dordador.imc.newtaipay.ui.event.EventScreen
import tw.gov.dordador.imc.newtaipay.ui.event.detail.EventDetailScreen
import tw.gov.dordador.imc.newtaipay.ui.mail.add.MailAddScreen
import tw.gov.dordador.imc.newtaipay.ui.mail.record.MailRecordScreen
import tw.gov.dordador.imc.newtaipay.ui.mail.record.detail.MailRecordDetailScreen
import tw.gov.dordador.imc.newtaipay.ui.pet.PetScreen
import tw.gov.dordador.imc.newtaipay.ui.pet.info.PetInfoScreen
import tw.gov.dordador.imc.newtaipay.ui.push.PushScreen
import tw.gov.dordador.imc.newtaipay.ui.push.detail.PushDetailScreen
import tw.gov.dordador.imc.newtaipay.ui.shopping.detail.PointShopDetailScreen
import tw.gov.dordador.imc.newtaipay.ui.shopping.payment.PointShopPaymentScreen
import tw.gov.dordador.imc.newtaipay.ui.shopping.search.PointShopSearchScreen
import tw.gov.dordador.imc.newtaipay.ui.voucher.VoucherScreen
import tw.gov.dordador.imc.newtaipay.ui.voucher.detail.VoucherDetailScreen

// Composable route builders for the root screen's navigation destinations. Each one
// maps a destination to its screen and reads route arguments from the back stack entry.
internal object ComposableSingletonsRootScreenKt {
    /**
     * Held as vals on an object so every destination reuses one lambda instance across
     * recompositions. This destination takes no arguments, so the back stack entry is ignored.
     */
    val mailRecordRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { _: NavBackStackEntry ->
            MailRecordScreen()
        }
    /**
     * toRoute decodes this entry's arguments as the given class, so the type argument must be the
     * route class this destination is registered under; the compiler does not catch a mismatch.
     */
    val mailRecordDetailRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            MailRecordDetailScreen(it.toRoute<RootRoute.MailRecordDetail>().id)
        }
    val mailAddRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        MailAddScreen()
    }
    val petRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        PetScreen()
    }
    val petInfoRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        PetInfoScreen()
    }
    val pushRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        PushScreen()
    }
    val pushDetailRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        PushDetailScreen(it.toRoute<RootRoute.PushDetail>().id)
    }
    /**
     * The route is decoded once, and both keyword and sortType come from that single result.
     */
    val pointShopSearchRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<RootRoute.PointShopSearch>()
        PointShopSearchScreen(
            route.keyword,
            route.sortType
        )
    }
    val pointShopDetailRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            PointShopDetailScreen(
                id = it.toRoute<RootRoute.PointShopDetail>().id
            )
        }
    /**
     * paymentData is carried inside the route arguments, so its type must be one the navigation
     * argument decoding can rebuild.
     */
    val pointShopPaymentRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            PointShopPaymentScreen(
                paymentData = it.toRoute<RootRoute.PointShopPayment>().paymentData
            )
        }
    val voucherRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            VoucherScreen()
        }
    /**
     * Decoded once; id and type must both be read from the same VoucherDetail instance.
     */
    val voucherDetailRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { navBackStackEntry ->
            val route = navBackStackEntry.toRoute<RootRoute.VoucherDetail>()
            VoucherDetailScreen(
                id = route.id,
                type = route.type,
            )
        }
    val eventRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        EventScreen()
    }
    val selectionRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        SelectionScreen(it.toRoute<RootRoute.Selection>().data)
    }
    val eventDetailRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        EventDetailScreen(it.toRoute<RootRoute.EventDetail>().id)
    }
}
