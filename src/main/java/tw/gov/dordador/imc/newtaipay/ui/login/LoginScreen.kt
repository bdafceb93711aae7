/*
 * Builds the login screen with Compose Multiplatform. LoginScreen gathers the root nav controller,
 * the focus manager, the custom dialog host and a coroutine scope. It maps each LoginActionType to
 * a view-model call, a navigation step or a launched coroutine, and passes that one callback to
 * LoginPage. LoginPage only lays out the form and sends every tap through the callback, reading
 * the user name, password and biometric manager from the view model. LoginEventCollector collects
 * events from the view model, and LoginCell draws the shared square tile for the other sign-in
 * options.
 */
package tw.gov.dordador.imc.newtaipay.ui.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.backhandler.BackHandler
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.forget_password
import briraren.composeapp.generated.resources.gov_account
import briraren.composeapp.generated.resources.input_login_password_placeholder
import briraren.composeapp.generated.resources.input_login_username_placeholder
import briraren.composeapp.generated.resources.ic_arrow_right
import briraren.composeapp.generated.resources.ic_bio_face
import briraren.composeapp.generated.resources.ic_bio_fingerprint
import briraren.composeapp.generated.resources.ic_gov
import briraren.composeapp.generated.resources.ic_guest
import briraren.composeapp.generated.resources.ic_logo_h
import briraren.composeapp.generated.resources.ic_school
import briraren.composeapp.generated.resources.android_biometric_login
import briraren.composeapp.generated.resources.continue_with_guest
import briraren.composeapp.generated.resources.ios_biometric_login
import briraren.composeapp.generated.resources.login
import briraren.composeapp.generated.resources.login_not_member
import briraren.composeapp.generated.resources.login_other_method
import briraren.composeapp.generated.resources.register_now
import briraren.composeapp.generated.resources.school_account
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.localCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.input.LoginPwdTextField
import tw.gov.dordador.imc.newtaipay.ui.base.input.LoginTextField
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.clearClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.dropShadow
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.btnShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.listCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlinePrimeFocus
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlinePrimeFocusDark
import tw.gov.dordador.imc.newtaipay.ui.base.theme.petShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.view.ActionButton
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.backToHome
import tw.gov.dordador.imc.newtaipay.utils.biometric.BiometricType
import tw.gov.dordador.imc.newtaipay.utils.isEnable
import tw.gov.dordador.imc.newtaipay.utils.isPreview

/**
 * Entry composable for the login route; with no argument, the view model is resolved from Koin
 * through koinViewModel().
 */
@Composable
fun LoginScreen(viewModel: LoginViewModel = koinViewModel()) {
    // These locals are read once here and captured by the action lambda and the event collector,
    // so LoginPage never touches navigation, focus or dialogs directly.
    val controller = localRootNavController.current
    // This scope is tied to this composable's place in the composition, so coroutines launched
    // from it for biometric, gov and school flows are cancelled when the screen leaves
    // composition.
    val scope = rememberCoroutineScope()
    val manager = LocalFocusManager.current
    val dialog = localCustomDialog.current

    // 攔截系統返回鍵，登入頁不應返回
    BackHandler { }

    // 監聽ViewModel事件
    LaunchedEffect(Unit) {
        // The key Unit starts this collection once per entry into composition and does not restart
        // it on recomposition, so the collector keeps the controller and dialog captured the first
        // time.
        viewModel.uiEvent.collect(LoginEventCollector(controller, dialog))
    }

    // 直接定義處理函數，不使用remember包裝
    val action: (LoginActionType) -> Unit = { action ->
        manager.clearFocus()
        when (action) {
            // Login reads its input from the view model's own userName and password state; nothing
            // is passed from the UI.
            LoginActionType.Login -> viewModel.login()
            // Biometric, Gov and School run their helper's run() inside scope.launch, unlike the
            // other branches, which call straight into the view model or the nav controller.
            LoginActionType.Biometric -> scope.launch { BiometricResetAction(dialog, viewModel).run() }
            // ForgetPwd builds a new RootRoute.ForgetPwd instance with default arguments on every
            // tap, while Register uses a single object route.
            LoginActionType.ForgetPwd -> controller.navigate(RootRoute.ForgetPwd())
            // Guest leaves the login screen through the backToHome extension on the nav controller
            // instead of navigating to a named route.
            LoginActionType.Guest -> controller.backToHome()
            LoginActionType.Register -> controller.navigate(RootRoute.Register)
            LoginActionType.Gov -> scope.launch { GovBindNavigation(controller).run() }
            LoginActionType.School -> scope.launch { SchoolBindNavigation(controller).run() }
        }
    }

    // The page gets only the view model and the action callback, so every UI event goes through
    // the when block above.
    LoginPage(viewModel, action)
}

/**
 * Stateless layout for the login form; each tap target calls action with one LoginActionType and
 * does nothing else.
 */
@Composable
fun LoginPage(viewModel: LoginViewModel, action: (LoginActionType) -> Unit) {
    BaseViewWrapper(viewModel) {
        // Light blue tint used for the middle band of the background gradient.
        val gradientColor = Color(0xFFDCEDFF)
        // Infinite offsets make the gradient span the full drawn area from the top-right corner to
        // the bottom-left. The colour stays pure surface at both ends and solid tint between 24%
        // and 68% of that diagonal. For example, at 10% it is a blend of the two, and from 84% to
        // the end it is surface again.
        val gradientBrush = Brush.linearGradient(
            0F to surface, .24F to gradientColor, .68F to gradientColor, .84F to surface, 1F to surface,
            start = Offset(Float.POSITIVE_INFINITY, 0F),
            end = Offset(0F, Float.POSITIVE_INFINITY),
        )
        // background comes before verticalScroll, so the gradient stays fixed behind the whole
        // viewport. The status bar, navigation bar and IME paddings come after it, so they become
        // part of the scrolled content and the form can still be scrolled above the keyboard.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(gradientBrush)
                .verticalScroll(rememberScrollState())
                .statusBarsPadding()
                .navigationBarsPadding()
                .imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // logo
            Image(
                painter = painterResource(Res.drawable.ic_logo_h),
                contentDescription = null,
                modifier = Modifier.padding(top = 32.dp),
                contentScale = ContentScale.Fit,
            )
            // 登入區塊
            Column(
                modifier = Modifier
                    .padding(top = 32.dp)
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth()
                    .dropShadow(listCardShape, petShadow, 38.dp, 3.dp, 0.dp)
                    .clip(listCardShape)
                    .background(primaryVariant100)
                    .padding(horizontal = 20.dp, vertical = 26.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 帳號
                LoginTextField(
                    value = viewModel.userName,
                    modifier = Modifier,
                    placeholder = stringResource(Res.string.input_login_username_placeholder),
                    onValueChange = { },
                )
                // 密碼
                LoginPwdTextField(
                    value = viewModel.password,
                    modifier = Modifier.padding(top = 12.dp),
                    placeholder = stringResource(Res.string.input_login_password_placeholder),
                    onValueChange = { },
                )
                // The weighted Spacer takes the leftover width in this row, so the forgot-password
                // link is pushed to the trailing edge.
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Spacer(modifier = Modifier.weight(1f))
                    // The click is applied before the 6dp vertical padding, so the padding
                    // enlarges the tappable area beyond the text itself.
                    Text(
                        text = stringResource(Res.string.forget_password),
                        modifier = Modifier
                            .wrapContentWidth()
                            .clearClick { action(LoginActionType.ForgetPwd) }
                            .padding(vertical = 6.dp),
                        style = bold16,
                        color = primaryVariant500
                    )
                }
                // 登入
                ActionButton(
                    title = stringResource(Res.string.login),
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 18.dp),
                    enabledBgColor = primaryVariant500,
                ) { action(LoginActionType.Login) }
                // 註冊
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weight 1f lets this label take all width not used by the register chip, so
                    // long translations wrap instead of pushing the chip out.
                    Text(
                        text = stringResource(Res.string.login_not_member),
                        modifier = Modifier.weight(1f),
                        style = semiBold16,
                        color = onSurfaceVariantUnedit600,
                    )
                    // border and clip share stadiumShape, and the border is drawn before clipping
                    // so the 1dp outline is not cut off. The click sits before the inner padding,
                    // so the whole chip is tappable.
                    Row(
                        modifier = Modifier
                            .wrapContentSize()
                            .border(1.dp, outlinePrimeFocusDark, stadiumShape)
                            .clip(stadiumShape)
                            .background(surface)
                            .lightClick { action(LoginActionType.Register) }
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The explicit 14sp line height matches the 14sp bold style, keeping the
                        // chip compact next to the 15dp arrow.
                        Text(
                            text = stringResource(Res.string.register_now),
                            modifier = Modifier,
                            style = bold14,
                            color = primary,
                            letterSpacing = (.4).sp,
                            textAlign = TextAlign.Center,
                            lineHeight = (14).sp,
                        )
                        // The arrow is tinted with primary so it matches the text colour whatever
                        // colours the drawable has.
                        Image(
                            painter = painterResource(Res.drawable.ic_arrow_right),
                            contentDescription = null,
                            modifier = Modifier.size(15.dp),
                            colorFilter = ColorFilter.tint(primary),
                        )
                    }
                }
                // Heading for the alternative sign-in tiles below it.
                Text(
                    text = stringResource(Res.string.login_other_method),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    style = semiBold18,
                    textAlign = TextAlign.Center,
                    color = onSurfaceVariantDarkGray700,
                )
                // Tiles are centred as a group, so the row stays centred whether two or three
                // cells are shown.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // LoginCell adds 6dp on each side, so neighbouring 80dp tiles end up 12dp
                    // apart.
                    LoginCell(
                        Res.string.gov_account,
                        Res.drawable.ic_gov
                    ) { action(LoginActionType.Gov) }
                    LoginCell(
                        Res.string.school_account,
                        Res.drawable.ic_school
                    ) { action(LoginActionType.School) }
                    // The biometric tile appears only outside previews and only when
                    // PreferenceManager holds a non-blank account name for biometric login; with a
                    // null or blank value, only the gov and school tiles show.
                    if (!isPreview() && !PreferenceManager.biometricEnabledAccount.isNullOrBlank()) {
                        // The label and icon are chosen from the device's biometric type on the
                        // view model's biometric manager.
                        when (val bio = viewModel.biometricManager.biometricType) {
                            // FACE always shows the face tile with the iOS-labelled string,
                            // without checking isEnable.
                            BiometricType.FACE -> LoginCell(
                                Res.string.ios_biometric_login,
                                Res.drawable.ic_bio_face,
                            ) { action(LoginActionType.Biometric) }

                            else -> {
                                // For any other type, including whatever isEnable rejects, a
                                // fingerprint tile with the Android label is shown only when
                                // isEnable returns true; otherwise no third tile appears.
                                if (bio.isEnable()) LoginCell(
                                    Res.string.android_biometric_login,
                                    Res.drawable.ic_bio_fingerprint
                                ) {
                                    action(
                                        LoginActionType.Biometric
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // The Box stacks the guest icon on top of the full-width guest button, so the icon can
            // sit inside the pill's trailing end.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp, vertical = 28.dp)
                    .navigationBarsPadding(),
                contentAlignment = Alignment.TopStart,
            ) {
                // dropShadow comes before clip so the shadow is not cut off by the stadium shape.
                // The 48dp horizontal padding is larger than the icon's 16dp inset plus 24dp width
                // (40dp), so the centred text stays clear of the icon.
                Text(
                    text = stringResource(Res.string.continue_with_guest),
                    modifier = Modifier
                        .fillMaxWidth()
                        .dropShadow(stadiumShape, btnShadow, 22.dp, 4.dp, 0.dp)
                        .border(2.dp, outlinePrimeFocus, stadiumShape)
                        .clip(stadiumShape)
                        .background(surface)
                        .lightClick { action(LoginActionType.Guest) }
                        .padding(horizontal = 48.dp, vertical = 12.dp),
                    style = semiBold18,
                    textAlign = TextAlign.Center,
                    color = primary,
                )
                // Aligned to CenterEnd of the Box, the icon overlays the button's right side, 16dp
                // in from its edge, and takes no tap itself.
                Image(
                    painter = painterResource(Res.drawable.ic_guest),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(horizontal = 16.dp)
                        .size(24.dp),
                    contentScale = ContentScale.Fit,
                )
            }
            // Leaves 86dp of empty space at the bottom of the scrolling column, below the guest
            // button.
            Spacer(modifier = Modifier.height(86.dp))
        }
    }
}

/**
 * Square shortcut tile used for the gov, school and biometric options; onClick defaults to doing
 * nothing.
 */
@Composable
fun LoginCell(title: StringResource, img: DrawableResource, onClick: () -> Unit = {}) {
    // Order matters here: the outer 6dp padding spaces tiles apart, the shadow is drawn before
    // clipping, size fixes the card at 80dp, and darkClick comes last so the whole card is the tap
    // target.
    Column(
        modifier = Modifier
            .padding(horizontal = 6.dp)
            .dropShadow(listCardShape, petShadow, 22.dp, 4.dp, 0.dp)
            .clip(listCardShape)
            .background(surface)
            .size(80.dp)
            .darkClick(onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 34dp icon plus 4dp padding on each side takes 42dp of the 80dp tile, leaving 38dp
        // for the label.
        Image(
            painter = painterResource(img),
            contentDescription = null,
            modifier = Modifier
                .padding(4.dp)
                .size(34.dp)
        )
        // The label fills the tile width and is centred, with a 22sp line height so it fits within
        // the space left under the icon.
        Text(
            text = stringResource(title),
            modifier = Modifier.fillMaxWidth(),
            style = semiBold14,
            color = onSurfaceVariantDarkGray700,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp,
        )
    }
}

@Composable
@Preview
private fun PagePreview() {
    PreviewWrapper {
    }
}
