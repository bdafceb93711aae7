package tw.gov.dordador.imc.newtaipay.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.zIndex
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.ic_logo_h
import briraren.composeapp.generated.resources.ic_push
import briraren.composeapp.generated.resources.image_push
import tw.gov.dordador.imc.newtaipay.model.FeatureKey
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.localCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.dropShadow
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.background
import tw.gov.dordador.imc.newtaipay.ui.base.theme.error
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.feature.rememberFeatureActionHandler
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.Utils

@Composable
fun HomeScreen(model: HomeViewModel = koinViewModel()) {
    val controller = localRootNavController.current
    val dialog = localCustomDialog.current

    // Keyed on Unit, so fetchData runs once each time HomeScreen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        model.fetchData()
    }

    val navigateFeature = rememberFeatureActionHandler(model)
    // This runs the given action only if the user is logged in at call time, not at remember time.
    // Otherwise the login dialog's confirm navigates to RootRoute.Login, and the passed action is
    // dropped rather than run after login. If dialog is null, nothing happens.
    val gotoLogin:(()->Unit)-> Unit = remember(dialog,controller) {
        {
            if (Utils.isLogin()) {
                // 已登入：直接執行
                it()
            } else {
                // 未登入：顯示登入對話框
                dialog?.showDialog(DialogType.Login {
                    controller.navigate(RootRoute.Login)
                })
            }
        }
    }
    // This is rebuilt only when one of its keys changes, including gotoLogin, so child sections
    // get a stable callback across recompositions.
    val onAction: (HomeActionType) -> Unit = remember(model, controller, gotoLogin, dialog) {
        { type ->
            handleHomeAction(model, controller, gotoLogin, dialog, type)
        }
    }

    BaseViewWrapper(model) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(background)
        ) {
            // zIndex lifts the header above the scrolling Column that follows, so its drop shadow
            // falls over the content. Without it, the later sibling would paint over the shadow.
            // statusBarsPadding comes after background so the surface colour also fills the area
            // behind the status bar.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .zIndex(0.01f)
                    .dropShadow(
                        shape = RectangleShape,
                        offsetY = 1.dp,
                        blurRadius = 10.dp,
                        offsetX = 0.dp
                    )
                    .background(surface)
                    .statusBarsPadding()
                    .padding(top = 6.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .height(42.dp)
                        .wrapContentWidth(),
                    painter = painterResource(Res.drawable.ic_logo_h),
                    contentDescription = null, // decorative image
                    contentScale = ContentScale.Fit
                )
                // The click sits between the two paddings. The outer 7dp is not clickable, while
                // the inner 9dp widens the touch area to 24 + 2 × 9 = 42dp around the icon.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 7.dp)
                        .darkClick {
                            onAction(HomeActionType.Push)
                        }
                        .padding(9.dp)
                        .wrapContentSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        modifier = Modifier.size(24.dp),
                        painter = painterResource(Res.drawable.ic_push),
                        contentDescription = stringResource(Res.string.image_push),
                        contentScale = ContentScale.Fit
                    )
                    // Red dot when there are unread pushes
                    if ((model.unreadData?.let{ (first, second) -> first + second } ?: 0) > 0) {
                        // A null unreadData counts as 0. The dot shows when the two counts sum
                        // above zero, e.g. (0, 3) shows it and (0, 0) hides it.
                        Box(
                            modifier = Modifier
                                .padding(2.dp)
                                .clip(CircleShape)
                                .background(error)
                                .size(6.dp)
                                .align(Alignment.TopEnd)
                        )
                    }
                }
            }
            // fillMaxSize here takes only the height left below the header. In the small-button
            // grid, a null FeatureKey stands for the "more" entry and maps to
            // HomeActionType.FeatureMore.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                // Banner Row
                HomeBannerColumn(
                    model = model,
                    onAction = onAction
                )
                // New Coin
                HomeNewCoinColumn(
                    model = model,
                    onAction = onAction
                )
                // Big Button Row
                HomeBigBtnColumn(
                    onAction = onAction
                )
                // Small Button Grid Row
                HomeSmallBtnColumn(
                    model = model,
                    onClick = remember(navigateFeature, onAction) {
                        { key: FeatureKey? ->
                            if (key != null) navigateFeature(key)
                            else onAction(HomeActionType.FeatureMore)
                        }
                    }
                )
                // News Column
                HomeNewsColumn(
                    model = model,
                    onAction = onAction
                )
            }
        }
    }
}
