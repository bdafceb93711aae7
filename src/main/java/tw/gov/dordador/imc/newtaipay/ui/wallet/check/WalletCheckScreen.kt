/*
 * Shows a three-step readiness checklist (registration, phone verification, wallet setup) with a
 * finish button that is enabled only when all three are done. WalletCheckScreen reads the step
 * flags from WalletCheckViewModel, fetches them again on every ON_START, and listens to the view
 * model's uiEvent flow so it can leave on its own once that flow emits true. Leaving always pops
 * this screen off the root navigation stack first and then navigates to nextRoute if one was
 * given, so nextRoute takes this screen's place. CheckCell draws one step and decides, from canSet
 * and isFinish, whether the step looks done, locked or open and whether it responds to taps.
 */
package tw.gov.dordador.imc.newtaipay.ui.wallet.check

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.backhandler.BackHandler
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.finish
import briraren.composeapp.generated.resources.go_finish
import briraren.composeapp.generated.resources.ic_arrow_right
import briraren.composeapp.generated.resources.ic_progress_check
import briraren.composeapp.generated.resources.skip
import briraren.composeapp.generated.resources.verify_kv
import briraren.composeapp.generated.resources.wallet_check_phone_subtitle
import briraren.composeapp.generated.resources.wallet_check_phone_title
import briraren.composeapp.generated.resources.wallet_check_pwd_subtitle
import briraren.composeapp.generated.resources.wallet_check_pwd_title
import briraren.composeapp.generated.resources.wallet_check_register_subtitle
import briraren.composeapp.generated.resources.wallet_check_register_title
import briraren.composeapp.generated.resources.wallet_check_title
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.ifTrue
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDisable100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outline
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.success
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold11
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold24
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.view.ActionButton
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPAccountType
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper

/**
 * A null nextRoute means finishing only pops back. With autoReturn false, the uiEvent listener
 * never leaves, so the user must press finish or skip.
 */
@Composable
fun WalletCheckScreen(
    nextRoute: RootRoute? = null,
    autoReturn: Boolean = true,
    viewModel: WalletCheckViewModel = koinViewModel()
) {
    val controller = localRootNavController.current
    // The value is true only when all three view-model flags are true. derivedStateOf recomputes
    // it when any of them changes, so the skip bar and finish button follow without extra
    // bookkeeping.
    val allVerified by remember {
        derivedStateOf {
            viewModel.isRegistered && viewModel.isWalletVerified && viewModel.isPhoneVerified
        }
    }

    // The empty handler swallows system back, so the ways out are skip, finish, a step action or
    // the uiEvent listener.
    BackHandler(true) { }

    // Because this runs on every ON_START, the flags are fetched again when a pushed step screen
    // such as OTP or wallet setup is popped and this screen becomes visible again.
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        viewModel.fetchData()
    }

    // This can only switch pressFinishToEnd on. When autoReturn is true, whatever value the view
    // model already holds is kept.
    LaunchedEffect(Unit) {
        if (!autoReturn) {
            viewModel.pressFinishToEnd = true
        }
    }

    // The collection lasts as long as this composition. An emission of true leaves only while
    // pressFinishToEnd is false. The pop comes before the navigate, so with a stack of [Home,
    // WalletCheck] and nextRoute X the result is [Home, X], not [Home, WalletCheck, X].
    LaunchedEffect(Unit) {
        viewModel.uiEvent.collect {
            if (it && !viewModel.pressFinishToEnd) {
                controller.popBackStack()
                if (nextRoute != null) {
                    controller.navigate(nextRoute)
                }
            }
        }
    }

    // While showScreen is false, nothing is drawn inside the wrapper.
    BaseViewWrapper(viewModel) {
        if (viewModel.showScreen) {
            Column(
                modifier = Modifier.fillMaxSize()
                    .background(surface)
                    .statusBarsPadding()
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Alpha 0 hides the skip bar once everything is verified but keeps its space, so
                // the layout below does not jump.
                Box(
                    Modifier.fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 8.dp)
                        .zIndex(0.01f)
                        .alpha(if (allVerified) 0f else 1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = stringResource(Res.string.skip),
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .clip(stadiumShape)
                            .background(primary)
                            .ifTrue(!allVerified) {
                                // The click handler is attached only while something is
                                // unverified, so the invisible button can't be tapped. Skip only
                                // pops and never goes to nextRoute.
                                lightClick { controller.popBackStack() }
                            }.padding(horizontal = 12.dp, vertical = 9.dp),
                        color = onPrimary,
                        style = bold14
                    )
                }
                Row(
                    Modifier.fillMaxWidth()
                        .background(primaryVariant500)
                        .padding(horizontal = 20.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(Res.string.wallet_check_title),
                        modifier = Modifier.weight(1f),
                        color = onPrimary,
                        style = semiBold24
                    )
                    Image(
                        painter = painterResource(Res.drawable.verify_kv),
                        contentDescription = null,
                        modifier = Modifier.size(width = 98.dp, height = 88.dp)
                    )
                }
                // weight(1f) gives the step list the height left between the header and the finish
                // button, and it scrolls when the cells overflow.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                        .padding(vertical = 20.dp, horizontal = 0.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Registration can always be started. Its action replaces this screen with
                    // Login instead of stacking Login above it.
                    CheckCell(
                        title = Res.string.wallet_check_register_title,
                        subtitle = Res.string.wallet_check_register_subtitle,
                        canSet = true,
                        isFinish = viewModel.isRegistered
                    ){
                        controller.popBackStack()
                        controller.navigate(RootRoute.Login)
                    }

                    // Phone verification opens only after registration. The OTP screen is pushed
                    // on top, so the ON_START refetch runs when it is popped.
                    CheckCell(
                        title = Res.string.wallet_check_phone_title,
                        subtitle = Res.string.wallet_check_phone_subtitle,
                        canSet = viewModel.isRegistered,
                        isFinish = viewModel.isPhoneVerified
                    ){
                        controller.navigate(RootRoute.MemberOTPVerify(OTPAccountType.SMS))
                    }

                    // Wallet setup opens only after phone verification. As the last step it has no
                    // connector bar below its circle.
                    CheckCell(
                        title = Res.string.wallet_check_pwd_title,
                        subtitle = Res.string.wallet_check_pwd_subtitle,
                        canSet = viewModel.isPhoneVerified,
                        isFinish = viewModel.isWalletVerified,
                        showProgressDeco = false
                    ){
                        controller.navigate(RootRoute.WalletSet)
                    }
                }

                // The button is enabled only when allVerified is true. Its action takes the same
                // pop-then-navigate path as the uiEvent listener.
                ActionButton(
                    stringResource(Res.string.finish),
                    Modifier
                        .padding(bottom = 34.dp)
                        .padding(horizontal = 30.dp),
                    allVerified
                ) {
                    controller.popBackStack()
                    if (nextRoute != null) {
                        controller.navigate(nextRoute)
                    }
                }
            }
        }
    }
}

/**
 * There are three visual states: finished (success circle, no badge, no click); unfinished but
 * locked because canSet is false (grey badge and arrow, no click); and unfinished and open
 * (success-coloured badge and arrow, clickable).
 */
@Composable
private fun CheckCell(
    title: StringResource,
    subtitle: StringResource,
    canSet: Boolean,
    isFinish: Boolean,
    showProgressDeco: Boolean = true,
    onClick: () -> Unit = {}
) {
    Row(
        Modifier
            .fillMaxWidth()
            .clip(RectangleShape)
            .ifTrue(!isFinish && canSet) {
                // The click is attached only when the step is both unfinished and allowed, so
                // finished or locked rows ignore taps.
                darkClick(onClick)
            }
            .padding(horizontal = 20.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        Column(
            Modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The check icon is always drawn. Only its circular background changes, to success
            // when finished and to outline otherwise.
            Image(
                painter = painterResource(Res.drawable.ic_progress_check),
                contentDescription = null,
                modifier = Modifier.size(32.dp)
                    .clip(CircleShape)
                    .background(if (isFinish) success else outline),
                contentScale = ContentScale.Fit
            )
            // The 60dp bar joins this step's circle to the next cell's circle. It is hidden on the
            // last step.
            if (showProgressDeco) {
                Box(
                    Modifier
                        .width(5.dp)
                        .height(60.dp)
                        .clip(stadiumShape)
                        .background(outline)
                )
            }
        }
        Column(
            Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(title),
                    modifier = Modifier.weight(1f),
                    color = onSurfaceVariantDarkGray700,
                    style = semiBold18
                )
                // The badge and arrow appear only while the step is unfinished, so a finished row
                // shows just the title and subtitle.
                if (!isFinish) {
                    // One colour is shared by the badge background and the arrow tint, so both
                    // show the locked or open state together.
                    val arrowColor = if (canSet) success else onSurfaceVariantDisable100
                    Text(
                        text = stringResource(Res.string.go_finish),
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .clip(stadiumShape)
                            .background(arrowColor)
                            .padding(horizontal = 8.dp, vertical = 0.dp),
                        color = onPrimary,
                        style = semiBold11
                    )

                    Image(
                        painter = painterResource(Res.drawable.ic_arrow_right),
                        contentDescription = null,
                        modifier = Modifier.width(20.dp),
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(arrowColor)
                    )
                }
            }
            Text(
                text = stringResource(subtitle),
                modifier = Modifier.fillMaxWidth(),
                color = onSurfaceVariantGray400,
                style = normal14
            )
        }
    }
}

@Composable
@Preview
private fun PagePreview() {
    // The preview body is empty, so only PreviewWrapper itself renders and none of this screen
    // appears.
    PreviewWrapper {

    }
}
