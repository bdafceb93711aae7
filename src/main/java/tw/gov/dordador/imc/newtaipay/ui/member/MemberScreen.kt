/*
 * Builds the member page: a header with greeting and avatar, a wallet card with the point balance
 * and soonest-expiring points, a row of shortcut cards, settings and system lists, and a logout
 * row. MemberScreen reads state from MemberViewModel, starts one data fetch, and passes the view
 * model's uiEvent stream to MemberEventCollector. Every tap becomes a MemberActionType and goes
 * through handleMemberAction, which navigates on the root controller, calls view model methods, or
 * shows CustomDialog dialogs. Wallet-only destinations go through checkWalletAndNav first.
 * setBiometric stores a refresh token and then writes the enabled account and update flag to
 * PreferenceManager and back into the view model, which drives the biometric row.
 */
package tw.gov.dordador.imc.newtaipay.ui.member

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_biometric_success_subtitle
import briraren.composeapp.generated.resources.alert_biometric_success_title
import briraren.composeapp.generated.resources.carrier_apply_carrier
import briraren.composeapp.generated.resources.carrier_bind_carrier
import briraren.composeapp.generated.resources.carrier_has_carrier
import briraren.composeapp.generated.resources.carrier_no_carrier
import briraren.composeapp.generated.resources.coin_unit
import briraren.composeapp.generated.resources.default_member_avatar
import briraren.composeapp.generated.resources.ic_close
import briraren.composeapp.generated.resources.ic_coin
import briraren.composeapp.generated.resources.ic_member_advance
import briraren.composeapp.generated.resources.ic_member_car_plate
import briraren.composeapp.generated.resources.ic_member_card
import briraren.composeapp.generated.resources.ic_member_carrier
import briraren.composeapp.generated.resources.ic_member_coupon
import briraren.composeapp.generated.resources.ic_member_logout
import briraren.composeapp.generated.resources.ic_more
import briraren.composeapp.generated.resources.ic_refresh
import briraren.composeapp.generated.resources.image_close
import briraren.composeapp.generated.resources.image_refresh
import briraren.composeapp.generated.resources.member_access_verify
import briraren.composeapp.generated.resources.member_advance_card
import briraren.composeapp.generated.resources.member_advance_verify
import briraren.composeapp.generated.resources.member_bio_enable_now
import briraren.composeapp.generated.resources.member_bio_enabled
import briraren.composeapp.generated.resources.member_bio_need_update
import briraren.composeapp.generated.resources.member_bio_stop
import briraren.composeapp.generated.resources.member_bio_stopping
import briraren.composeapp.generated.resources.member_bio_verify
import briraren.composeapp.generated.resources.member_car_plate
import briraren.composeapp.generated.resources.member_event_serial
import briraren.composeapp.generated.resources.member_greeting
import briraren.composeapp.generated.resources.member_logout
import briraren.composeapp.generated.resources.member_ny_coupon
import briraren.composeapp.generated.resources.member_phone_carrier
import briraren.composeapp.generated.resources.member_qa
import briraren.composeapp.generated.resources.member_set_account
import briraren.composeapp.generated.resources.member_setting_title
import briraren.composeapp.generated.resources.member_system_title
import briraren.composeapp.generated.resources.member_terms
import briraren.composeapp.generated.resources.member_title
import briraren.composeapp.generated.resources.member_wallet_remain_coin
import briraren.composeapp.generated.resources.wallet_expiring_coin
import briraren.composeapp.generated.resources.wallet_no_expiring_coin
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import tw.gov.dordador.imc.newtaipay.model.TermsType
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.SuccessAlertType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.localCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.image.ImageLoader
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.dropShadow
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.background
import tw.gov.dordador.imc.newtaipay.ui.base.theme.btnShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.error
import tw.gov.dordador.imc.newtaipay.ui.base.theme.lightShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.listCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal12
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium12
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold32
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold38
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantMessage500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outline
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlineVariant
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.storeCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.view.StringWithStyle
import tw.gov.dordador.imc.newtaipay.ui.base.view.StyledText
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.DatePattern
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.getMoneyFormat
import tw.gov.dordador.imc.newtaipay.utils.isEnable
import tw.gov.dordador.imc.newtaipay.utils.isPreview
import tw.gov.dordador.imc.newtaipay.utils.isoToFormat
import tw.gov.dordador.imc.newtaipay.utils.openBrowser
import tw.gov.dordador.imc.newtaipay.utils.orDash

/**
 * Entry composable for the member tab. It takes the root nav controller and the dialog host from
 * composition locals, so both must be provided above it. It shares one coroutine scope and one
 * derived biometric flag with every action handler.
 */
@Composable
fun MemberScreen(viewModel: MemberViewModel = koinViewModel()) {
    val controller = localRootNavController.current
    val dialog = localCustomDialog.current
    val scope = rememberCoroutineScope()
    // True only when the profile has an account and that account equals the stored biometric
    // account. For example, profile account "A" with bioAccount "A" gives true. If profile is null
    // and bioAccount is null, the explicit null check makes it false rather than null == null.
    // Wrapping derivedStateOf in remember keeps one instance across recompositions, and it is
    // re-evaluated when the snapshot state it reads changes.
    val state = remember {
        derivedStateOf {
            viewModel.profile?.account != null && viewModel.profile?.account == viewModel.bioAccount.value
        }
    }
    // Keyed on Unit, so the fetch runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.fetchData()
    }
    // Kept in its own effect because collect suspends for as long as the screen is composed. If it
    // shared the fetch's effect, one call would wait on the other.
    LaunchedEffect(Unit) {
        viewModel.uiEvent.collect(MemberEventCollector(controller, dialog, scope, viewModel))
    }
    // One dispatcher lambda is shared by the header, the wallet, the cards and the list rows, so
    // all actions take the same path.
    val onAction: (MemberActionType) -> Unit = { type ->
        handleMemberAction(viewModel, controller, scope, state, dialog, type)
    }
    BaseColumnViewWrapper(viewModel, background) {
        // Tapping the avatar does the same as the "set account" row below.
        HeaderColumn(viewModel) {
            onAction(MemberActionType.Account)
        }
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        ) {
            WalletSection(viewModel, onAction)
            // IntrinsicSize.Max gives the row the height of its tallest cell. Each cell fills that
            // height, so cards with two-line titles and one-line titles end up equally tall.
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 12.dp, bottom = 20.dp)
                    .height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                MemberImageCardCell(Res.drawable.ic_member_coupon, Res.string.member_ny_coupon, ) {
                    onAction(MemberActionType.Coupon)
                }
                MemberImageCardCell(Res.drawable.ic_member_carrier, Res.string.member_phone_carrier, ) {
                    onAction(MemberActionType.Carrier)
                }
                // A null profile or a null isAdvance counts as not advanced, so the verify
                // shortcut is shown until the profile says otherwise.
                if (viewModel.profile?.isAdvance == true) {
                    MemberImageCardCell(Res.drawable.ic_member_card, Res.string.member_advance_card, ) {
                        onAction(MemberActionType.Card)
                    }
                } else {
                    MemberImageCardCell(Res.drawable.ic_member_advance, Res.string.member_advance_verify, ) {
                        onAction(MemberActionType.Advance)
                    }
                }
                MemberImageCardCell(Res.drawable.ic_member_car_plate, Res.string.member_car_plate, ) {
                    onAction(MemberActionType.CarPlate)
                }
            }
            MemberTitle(Res.string.member_setting_title)
            MemberColumn(Res.string.member_set_account) { onAction(MemberActionType.Account) }
            // Skipped in previews, where biometricManager would be reached through the view model,
            // and hidden when the device's biometric type is not enabled.
            if (!isPreview() && viewModel.biometricManager.biometricType.isEnable()) {
                // The texts and color follow from the derived flag and needBioUpdate. When the
                // flag is false, the row shows "enable now" with no prefix in primaryVariant500.
                // When the flag is true and an update is needed, it shows the "stopping" prefix
                // and "need update" in error color. When the flag is true and no update is needed,
                // it shows the "enabled" prefix and "stop" in primaryVariant500.
                MemberColumn(
                    Res.string.member_bio_verify,
                    if (!state.value) Res.string.member_bio_enable_now else if (viewModel.needBioUpdate.value) Res.string.member_bio_need_update else Res.string.member_bio_stop,
                    if (state.value && viewModel.needBioUpdate.value) error else primaryVariant500,
                    if (state.value && viewModel.needBioUpdate.value) Res.string.member_bio_stopping else if (state.value) Res.string.member_bio_enabled else null
                ) { onAction(MemberActionType.Biometric) }
            }
            MemberColumn(Res.string.member_access_verify) { onAction(MemberActionType.AccessVerify) }
            MemberColumn(Res.string.member_event_serial) { onAction(MemberActionType.Serial) }
            MemberTitle(Res.string.member_system_title)
            MemberColumn(Res.string.member_qa) { onAction(MemberActionType.QA) }
            MemberColumn(Res.string.member_terms) { onAction(MemberActionType.Terms) }
            Spacer(Modifier
                .height(20.dp)
                .fillMaxWidth())
            // Same row layout as the settings rows, but the logout icon replaces the default
            // chevron.
            MemberColumn(Res.string.member_logout, icon = Res.drawable.ic_member_logout) { onAction(MemberActionType.Logout) }
            // Leaves 86 dp of empty space after the logout row at the end of the scroll.
            Spacer(Modifier
                .fillMaxWidth()
                .height(86.dp))
        }
    }
}

/**
 * The check uses == true, so a null activation flag is treated as not activated. In that case an
 * ActivateWallet dialog is shown, and its action opens WalletCheck with the original route so the
 * user can go on after activating. If no dialog host is present, nothing happens.
 */
private fun checkWalletAndNav(controller: NavHostController, dialog: CustomDialog?, route: RootRoute) {
    if (PreferenceManager.isWalletActivate == true) {
        controller.navigate(route)
    } else {
        dialog?.showDialog(DialogType.ActivateWallet {
            controller.navigate(RootRoute.WalletCheck(route))
        })
    }
}

/**
 * Maps each MemberActionType to one effect. Some navigate right away, some call the view model,
 * whose results arrive through the uiEvent collector, and some show dialogs. Dialog helpers run in
 * the composition's scope, so they end when the screen leaves composition.
 */
private fun handleMemberAction(
    viewModel: MemberViewModel,
    controller: NavHostController,
    scope: CoroutineScope,
    state: State<Boolean>,
    dialog: CustomDialog?,
    type: MemberActionType,
) {
    when (type) {
        // Opening the wallet requires an activated wallet, so it is gated like the event-serial
        // entry.
        MemberActionType.Coin -> {
            checkWalletAndNav(controller, dialog, RootRoute.Wallet)
        }
        // Only reloads the points in the view model; no navigation happens.
        MemberActionType.CoinRefresh -> viewModel.refreshPoint()
        MemberActionType.Coupon -> controller.navigate(RootRoute.Voucher)
        // Does not navigate here; it only asks the view model for carrier data.
        MemberActionType.Carrier -> viewModel.getCarrier()
        MemberActionType.Advance -> scope.launch { dialog.showAdvancedNoticeDialog(controller) }
        MemberActionType.Card -> controller.navigate(RootRoute.MemberCard())
        MemberActionType.CarPlate -> controller.navigate(RootRoute.CarPlate)
        MemberActionType.Account -> controller.navigate(RootRoute.AccountSetting)
        // If biometrics are off for this account and the device supports them, a token is
        // requested. If the device does not support them, the not-set dialog is shown. If
        // biometrics are already on and need an update, a new token is requested through the same
        // path as enabling. Otherwise the stop dialog is offered.
        MemberActionType.Biometric -> {
            if (!state.value) {
                if (viewModel.biometricManager.biometricType.isEnable()) {
                    viewModel.getBioToken()
                } else {
                    scope.launch {
                        dialog.showBioNotSetDialog()
                    }
                }
            } else {
                if (viewModel.needBioUpdate.value) {
                    viewModel.getBioToken()
                } else {
                    scope.launch {
                        dialog.showBioStopDialog(viewModel)
                    }
                }
            }
        }
        MemberActionType.AccessVerify -> controller.navigate(RootRoute.ViewWalletStatus)
        MemberActionType.Serial -> {
            checkWalletAndNav(controller, dialog, RootRoute.EventSerial)
        }
        // Opens the URL stored in PreferenceManager in an external browser; the app navigation is
        // not used.
        MemberActionType.QA -> PreferenceManager.qaUrl.openBrowser()
        MemberActionType.Terms -> controller.navigate(RootRoute.Terms(TermsType.USE))
        MemberActionType.Logout -> scope.launch { dialog.showLogoutDialog(viewModel) }
    }
}

/**
 * Dialog body with two choices: bind an existing carrier inside the app, or apply for one on an
 * external site. Each button dismisses the dialog before it navigates or opens the browser, so the
 * dialog is not left open behind the new destination.
 */
@Composable
fun CarrierDialogView(dismiss: () -> Unit) {
    val controller = localRootNavController.current
    Column(
        Modifier
            .fillMaxWidth()
            .padding(24.dp, 0.dp)
            .wrapContentHeight()
            .clip(storeCardShape)
            .background(surface),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A top row with End arrangement pins the close icon to the right corner.
        Row(
            Modifier.fillMaxWidth(),
            Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(Res.drawable.ic_close),
                contentDescription = stringResource(Res.string.image_close),
                modifier = Modifier
                    .darkClick(dismiss)
                    .padding(10.dp)
                    .size(20.dp)
            )
        }
        Text(
            text = stringResource(Res.string.carrier_has_carrier),
            modifier = Modifier
                .fillMaxWidth()
                .padding(30.dp, 0.dp)
                .padding(top = 14.dp),
            color = onSurfaceVariantMessage500,
            style = normal14
        )
        // Modifier order matters here. The outer horizontal and top padding act as a margin, then
        // clip, background and click cover the button. The final vertical padding is inside the
        // colored, clickable area and makes it taller.
        Text(
            text = stringResource(Res.string.carrier_bind_carrier),
            modifier = Modifier
                .fillMaxWidth()
                .padding(30.dp, 0.dp)
                .padding(top = 7.dp)
                .clip(storeCardShape)
                .background(primary)
                .lightClick {
                    dismiss.invoke()
                    controller.navigate(RootRoute.BindCarrier)
                }
                .padding(vertical = 13.dp),
            color = onPrimary,
            textAlign = TextAlign.Center,
            style = medium18
        )
        Text(
            text = stringResource(Res.string.carrier_no_carrier),
            modifier = Modifier
                .fillMaxWidth()
                .padding(30.dp, 0.dp)
                .padding(top = 24.dp),
            color = onSurfaceVariantMessage500,
            style = normal14
        )
        // The bottom padding of 40 dp sits outside the button and gives the dialog its bottom
        // margin.
        Text(
            text = stringResource(Res.string.carrier_apply_carrier),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 30.dp, top = 7.dp, end = 30.dp, bottom = 40.dp)
                .clip(storeCardShape)
                .background(primary)
                .lightClick {
                    dismiss.invoke()
                    PreferenceManager.carrierUrl.openBrowser()
                }
                .padding(vertical = 13.dp),
            color = onPrimary,
            textAlign = TextAlign.Center,
            style = medium18
        )
    }
}

/**
 * Stores the biometric refresh token in a coroutine. It is treated as failed unless the Result
 * succeeds and holds true. For example, Result.success(false) is a failure and shows a system
 * alert with an empty message, because there is no exception text. On success, PreferenceManager
 * is written first. The view model's bioAccount and needBioUpdate are then copied from it inside
 * the lambda passed to the success alert, which changes the derived flag in MemberScreen.
 */
fun setBiometric(
    token: String,
    coroutineScope: CoroutineScope,
    dialog: CustomDialog?,
    viewModel: MemberViewModel
) {
    coroutineScope.launch {
        val result = viewModel.biometricManager.saveRefreshToken(token)
        if (!result.isSuccess || result.getOrNull() != true) {
            dialog?.showDialog(DialogType.SystemAlert(result.exceptionOrNull()?.message.orEmpty()))
            return@launch
        }
        // Binds biometrics to the current profile's account. The derived flag compares against
        // this value, so biometrics count as on only for this account.
        PreferenceManager.biometricEnabledAccount = viewModel.profile?.account
        PreferenceManager.needBiometricUpdate = false
        dialog?.showDialog(DialogType.SuccessAlert(
            getString(Res.string.alert_biometric_success_title),
            getString(Res.string.alert_biometric_success_subtitle),
            SuccessAlertType.small
        ) {
            viewModel.bioAccount.value = PreferenceManager.biometricEnabledAccount
            viewModel.needBioUpdate.value = PreferenceManager.needBiometricUpdate
        })
    }
}

/**
 * Top bar with the page title, a greeting built from the nickname (an empty string when there is
 * none), and a tappable avatar. zIndex puts it above its siblings in drawing order, so its drop
 * shadow stays visible over the scrolling content below. statusBarsPadding comes after the
 * background, so the surface color also fills the area behind the status bar.
 */
@Composable
private fun HeaderColumn(viewModel: MemberViewModel, onImageClick: () -> Unit = {}) {
    Row(
        Modifier
            .fillMaxWidth()
            .zIndex(0.01f)
            .dropShadow(RectangleShape, lightShadow, 4.dp, 5.dp, 0.dp)
            .clip(RectangleShape)
            .background(surface)
            .statusBarsPadding()
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            Modifier
                .weight(1f)
                .padding(top = 24.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.spacedBy(7.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(Res.string.member_title),
                modifier = Modifier.fillMaxWidth(),
                style = bold32,
                color = onSurfaceVariantDark800,
                lineHeight = 40.sp
            )
            Text(
                text = stringResource(Res.string.member_greeting, viewModel.profile?.nickname ?: ""),
                modifier = Modifier.fillMaxWidth(),
                style = normal12,
                color = primaryVariant500
            )
        }
        // A null picture URL leaves the default avatar placeholder in place. Crop keeps the image
        // filling the 48 dp circle.
        ImageLoader(
            url = viewModel.profile?.picture,
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .darkClick(onImageClick),
            contentScale = ContentScale.Crop,
            placeholder = painterResource(Res.drawable.default_member_avatar)
        )
    }
}

/**
 * Two cards: the point balance, which opens the wallet when tapped, and the expiring points with
 * their date. The refresh icon has its own click handler inside the card's clickable area, so it
 * triggers CoinRefresh instead of Coin.
 */
@Composable
private fun WalletSection(viewModel: MemberViewModel, onAction: (MemberActionType) -> Unit = {}) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .memberCardShape()
                .darkClick { onAction(MemberActionType.Coin) }
                .padding(16.dp, 12.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(Res.drawable.ic_coin),
                contentDescription = null,
                modifier = Modifier.size(54.dp)
            )
            Column(
                Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        stringResource(Res.string.member_wallet_remain_coin),
                        Modifier.weight(1f),
                        color = onSurfaceVariantDark800,
                        style = normal16
                    )
                    Image(
                        painter = painterResource(Res.drawable.ic_refresh),
                        contentDescription = stringResource(Res.string.image_refresh),
                        modifier = Modifier
                            .lightClick { onAction(MemberActionType.CoinRefresh) }
                            .size(24.dp)
                    )
                }
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Shows "-" when pointData, points or amount is null. alignByBaseline lines up
                    // the 38-point amount with the smaller unit label on a shared text baseline,
                    // not by their centers.
                    Text(
                        text = viewModel.pointData?.points?.amount?.getMoneyFormat() ?: "-",
                        modifier = Modifier
                            .weight(1f)
                            .alignByBaseline(),
                        style = bold38,
                        color = onSurfaceVariantDark800
                    )
                    Text(
                        text = stringResource(Res.string.coin_unit),
                        modifier = Modifier.alignByBaseline(),
                        style = semiBold18,
                        color = onSurfaceVariantDark800
                    )
                }
            }
        }
        val expiringPoints = viewModel.pointData?.expiringPoints
        Row(
            Modifier
                .fillMaxWidth()
                .memberCardShape()
                .padding(16.dp, 6.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null or blank formatted amount shows the "no expiring coins" message. Otherwise
            // the amount is put into the template and styled, so only that substring is drawn bold
            // in the accent color.
            val expiringString = expiringPoints?.amount?.getMoneyFormat()
            if (expiringString.isNullOrBlank()) {
                Text(
                    text = stringResource(Res.string.wallet_no_expiring_coin),
                    color = onSurfaceVariantUnedit600,
                    style = normal14
                )
            } else {
                StyledText(
                    stringResource(
                        Res.string.wallet_expiring_coin,
                        expiringString,
                    ),
                    listOf(
                        StringWithStyle(expiringString, SpanStyle(
                            color = primaryVariant500,
                            fontWeight = FontWeight.ExtraBold,
                        ))
                    ),
                    style = TextStyle(color = onSurfaceVariantUnedit600, fontSize = 14.sp,
                        fontWeight = FontWeight.Normal
                    )
                )
            }
            // The ISO date is shown in SLASH_DATE form. When there are no expiring points or no
            // date, orDash shows a dash.
            Text(
                text = expiringPoints?.expiredDate?.isoToFormat(DatePattern.SLASH_DATE).orDash(),
                color = onSurfaceVariantGray400,
                style = normal14
            )
        }
    }
}

/**
 * Shortcut card for the row in MemberScreen. weight(1f) gives each card an equal share of the
 * width, and fillMaxHeight depends on the parent's intrinsic height to even out the card heights.
 */
@Composable
private fun RowScope.MemberImageCardCell(image: DrawableResource, title: StringResource, onClick: () -> Unit = {}) {
    Column(
        Modifier.weight(1f).fillMaxHeight().memberCardShape()
            .darkClick(onClick)
            .padding(top = 12.dp, bottom = 8.dp)
            .padding(horizontal = 4.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(image),
            contentDescription = null,
            modifier = Modifier.size(40.dp)
        )
        Text(
            text = stringResource(title),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = medium12,
            color = onSurfaceVariantDarkGray700
        )
    }
}

/**
 * Small grey section heading with extra top padding to separate it from the rows above.
 */
@Composable
private fun MemberTitle(title: StringResource) {
    Text(
        text = stringResource(title),
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp, 0.dp)
            .padding(top = 22.dp, bottom = 10.dp),
        style = normal12,
        color = onSurfaceVariantGray400
    )
}

/**
 * Full-width settings row with a title, an optional hint, and a trailing icon (a chevron by
 * default), with a divider under it. The whole row is clickable. The prefix and its 1 dp separator
 * appear only when a hint is also given, because they sit inside the hint block. A prefix without
 * a hint is never shown.
 */
@Composable
private fun MemberColumn(
    title: StringResource,
    hint: StringResource? = null,
    hintColor: Color = onSurfaceVariantGray400,
    hintPrefix: StringResource? = null,
    icon: DrawableResource = Res.drawable.ic_more,
    onClick: () -> Unit = {},
) {
    Column(
        Modifier
            .fillMaxWidth()
            .clip(RectangleShape)
            .background(surface)
            .darkClick(onClick),
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(title),
                Modifier.padding(start = 4.dp).weight(1f),
                color = onSurfaceVariantUnedit600,
                style = normal16
            )
            if (hint != null ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (hintPrefix != null) {
                        Text(
                            stringResource(hintPrefix),
                            color = onSurfaceVariantGray400,
                            style = normal16
                        )
                        Box(
                            Modifier
                                .width(1.dp)
                                .height(16.dp)
                                .clip(stadiumShape)
                                .background(outlineVariant))
                    }
                    Text(
                        stringResource(hint),
                        color = hintColor,
                        style = normal16
                    )
                }
            }
            // The tint recolors any icon passed in, so a custom icon such as logout matches the
            // title color.
            Image(
                painterResource(icon),
                contentDescription = null,
                colorFilter = ColorFilter.tint(onSurfaceVariantUnedit600)
            )
        }
        HorizontalDivider(thickness = 1.dp, color = outline)
    }
}

/**
 * The shadow is applied before the clip; in the other order, the clip would cut the shadow away.
 * Background comes after the clip, so it takes the rounded card shape.
 */
@Composable
private fun Modifier.memberCardShape(): Modifier =
    this
        .dropShadow(listCardShape, btnShadow, 6.dp, 4.dp, 0.dp)
        .clip(listCardShape)
        .background(surface)

/**
 * Preview of the whole screen. MemberScreen checks isPreview to skip the biometric row, whose
 * biometricManager is reached through the view model.
 */
@Preview
@Composable
private fun PagePreview() {
    PreviewWrapper {
        MemberScreen()
    }
}
