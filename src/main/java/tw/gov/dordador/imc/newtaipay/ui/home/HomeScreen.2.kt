package tw.gov.dordador.imc.newtaipay.ui.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import tw.gov.dordador.imc.newtaipay.model.TrackClickCode
import tw.gov.dordador.imc.newtaipay.ui.base.banner.Banner
import tw.gov.dordador.imc.newtaipay.ui.base.banner.BannerData
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.isUrl
import tw.gov.dordador.imc.newtaipay.utils.openBrowser
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager

private fun handleHomeAction(
    homeVM: HomeViewModel,
    navController: NavHostController,
    walletHandle: (() -> Unit) -> Unit,
    customDialog: CustomDialog?,
    action: HomeActionType
) {
    // Navigates directly when the wallet is active; otherwise asks the user to activate it first.
    fun checkWalletAndNav(route: RootRoute) {
        // A null result counts as not activated, the same as false.
        if (PreferenceManager.isWalletActivate() == true) {
            navController.navigate(route)
        } else {
            // Without a dialog the tap does nothing while the wallet is inactive.
            if (customDialog != null) {
                customDialog.showDialog(DialogType.ActivateWallet {
                    // The target route goes with WalletCheck so the flow can continue there after
                    // activation.
                    navController.navigate(RootRoute.WalletCheck(route))
                })
            }
        }
    }

    when (action) {
        is HomeActionType.Banner -> if (action.url?.isUrl() == true) {
            openBrowser(action.url)
        }

        is HomeActionType.Push -> {
            homeVM.sendClickEvent(TrackClickCode.MY_MESSAGES)
            navController.navigate(RootRoute.Push)
        }

        is HomeActionType.Scan -> {
            walletHandle {
                checkWalletAndNav(RootRoute.CoinScan)
            }
        }

        is HomeActionType.Coin -> {
            walletHandle {
                checkWalletAndNav(RootRoute.Wallet)
            }
        }

        is HomeActionType.Event -> navController.navigate(RootRoute.Event)
        is HomeActionType.QrCode -> walletHandle {
            checkWalletAndNav(RootRoute.WalletQrCode)
        }
        is HomeActionType.Mail -> walletHandle {
            // Mail and Fee go through walletHandle but skip the activation check.
            navController.navigate(RootRoute.Mail)
        }
        is HomeActionType.Fee -> walletHandle {
            navController.navigate(RootRoute.Fee)
        }
        is HomeActionType.FeatureMore -> navController.navigate(RootRoute.Feature)
        is HomeActionType.News -> openBrowser("${PreferenceManager.newsUrl}/${action.id}")
        is HomeActionType.NewsMore -> openBrowser(PreferenceManager.newsUrl)
    }
}

@Composable
private fun HomeBannerColumn(viewModel: HomeViewModel, action: (HomeActionType) -> Unit) {
    val banners = viewModel.getBanner()
    val bannersImage = banners.map{ BannerData(it.img, it) }
    // Each banner's times is multiplied by 1000, so 3 becomes 3000L, the same unit as the 5000L
    // argument.
    val bannersTime = banners.map { it.times * 1_000L }
    Banner(bannersImage, true, 5000L, bannersTime) { item ->
        action(HomeActionType.Banner(item?.link))
    }
}
