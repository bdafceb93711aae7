/*
 * Renders a member account page: a read-only profile card, then tappable rows that open screens
 * for changing the mobile number or email through OTP, changing the password, the wallet-forget
 * flow and account deletion. All displayed data is read from model.profile on each recomposition,
 * so every row shows its fallback while profile is null. When a pushed screen reports the Boolean
 * result "refreshData" as true, the screen asks the view model to fetch again. ProfileColumn draws
 * the static label and value pairs, and SettingColumn draws clickable rows with an optional value
 * and verification badge. The wallet row goes through checkWalletAndNav, which may show a dialog
 * instead of navigating.
 */
package tw.gov.dordador.imc.newtaipay.ui.member.setting

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.account_setting_account
import briraren.composeapp.generated.resources.account_setting_address
import briraren.composeapp.generated.resources.account_setting_birthday
import briraren.composeapp.generated.resources.account_setting_change_pwd
import briraren.composeapp.generated.resources.account_setting_delete_account
import briraren.composeapp.generated.resources.account_setting_email
import briraren.composeapp.generated.resources.account_setting_forget_wallet
import briraren.composeapp.generated.resources.account_setting_id_num
import briraren.composeapp.generated.resources.account_setting_mobile
import briraren.composeapp.generated.resources.account_setting_name
import briraren.composeapp.generated.resources.account_setting_nickname
import briraren.composeapp.generated.resources.account_setting_not_verified
import briraren.composeapp.generated.resources.account_setting_title
import briraren.composeapp.generated.resources.account_setting_verified
import briraren.composeapp.generated.resources.default_member_avatar
import briraren.composeapp.generated.resources.edit
import briraren.composeapp.generated.resources.ic_more
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.TextBtnAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.image.ImageLoader
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.nav.ObserveNavResult
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfacePlaceholder300
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OutlineVariant
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Secondary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.SurfaceVariantGray
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Normal16
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPAccountType
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.orTwoDash

@Composable
fun AccountSettingScreen(model: AccountSettingViewModel = koinViewModel()) {
    val rootNavController = LocalRootNavController.current
    val dialog = LocalCustomDialog.current
    // Only a true result triggers fetchData; a false result is ignored, so a child screen can
    // return without forcing a reload.
    rootNavController.ObserveNavResult<Boolean>("refreshData") {
        if (it) model.fetchData()
    }
    BaseColumnViewWrapper(model, SurfaceVariantGray) {
        val title = stringResource(Res.string.account_setting_title)
        val editText = stringResource(Res.string.edit)
        // The remember call keeps one lambda instance across recompositions, so TextBtnAppBar gets
        // a stable callback; a new lambda is built only if the nav controller changes.
        val goEditProfile = remember(rootNavController) {
            {
                rootNavController.navigate(RootRoute.ProfileEdit)
            }
        }
        TextBtnAppBar(title, editText, goEditProfile)
        Column(
            modifier = Modifier.fillMaxSize().then(Modifier.verticalScroll(rememberScrollState())),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Modifier order matters here: the first padding is an outer margin left transparent,
            // background then paints the white card, and the last padding insets the content
            // inside the card; swapping them would paint the margin too.
            Column(
                modifier = Modifier.fillMaxWidth().padding(
                    start = 16.dp,
                    top = 20.dp,
                    end = 16.dp,
                    bottom = 24.dp
                ).background(Surface).padding(vertical = 20.dp, horizontal = 0.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val placeholder = painterResource(Res.drawable.default_member_avatar)
                // Padding comes before size and clip, so the 16dp bottom gap sits outside the
                // 100dp circle and is not clipped away; a null profile or picture passes a null
                // url.
                ImageLoader(
                    url = model.profile?.picture,
                    modifier = Modifier.padding(bottom = 16.dp).size(100.dp).clip(CircleShape),
                    contentScale = ContentScale.Crop,
                    placeholder = placeholder
                )
                // The hidden variants of id, name and address are shown rather than raw values; a
                // missing or blank field falls back through ProfileColumn.
                ProfileColumn(
                    Res.string.account_setting_id_num,
                    model.profile?.preferredUsernameHidden
                )
                ProfileColumn(Res.string.account_setting_account, model.profile?.account)
                ProfileColumn(Res.string.account_setting_name, model.profile?.nameHidden)
                ProfileColumn(Res.string.account_setting_nickname, model.profile?.nickname)
                ProfileColumn(Res.string.account_setting_birthday, model.profile?.birthday)
                ProfileColumn(Res.string.account_setting_address, model.profile?.addressHidden)
            }
            // The lambda reads model.profile when tapped, not when remembered, so after a refresh
            // it passes the current mobile; with no mobile it passes an empty string.
            val goEditMobile = remember(rootNavController, model) {
                {
                    rootNavController.navigate(
                        RootRoute.ChangeOTPAccount(
                            model.profile?.mobile.orEmpty(),
                            OTPAccountType.SMS
                        )
                    )
                }
            }
            // A null mobileVerified, for example before the profile loads, hides the badge
            // entirely rather than showing not verified.
            SettingColumn(
                Res.string.account_setting_mobile,
                model.profile?.mobile,
                model.profile?.mobileVerified,
                goEditMobile
            )
            // Same flow as the mobile row but with OTPAccountType.EMAIL, so the OTP screen knows
            // which account kind is being changed.
            val goEditEmail = remember(rootNavController, model) {
                {
                    rootNavController.navigate(
                        RootRoute.ChangeOTPAccount(
                            model.profile?.email.orEmpty(),
                            OTPAccountType.EMAIL
                        )
                    )
                }
            }
            SettingColumn(
                Res.string.account_setting_email,
                model.profile?.email,
                model.profile?.emailVerified,
                goEditEmail
            )
            val goChangePwd = remember(rootNavController) {
                {
                    rootNavController.navigate(RootRoute.ChangePwd)
                }
            }
            // With null value and null verification, the row shows only the label, a flexible
            // spacer and the arrow.
            SettingColumn(Res.string.account_setting_change_pwd, null, null, goChangePwd)
            // The key includes dialog because the lambda captures the LocalCustomDialog value;
            // without it a stale dialog host could be used.
            val goForgetWallet = remember(rootNavController, dialog) {
                {
                    checkWalletAndNav(
                        rootNavController,
                        dialog,
                        RootRoute.WalletForget
                    )
                }
            }
            SettingColumn(Res.string.account_setting_forget_wallet, null, null, goForgetWallet)
            val goDelete = remember(rootNavController) {
                {
                    rootNavController.navigate(RootRoute.MemberDelete)
                }
            }
            SettingColumn(Res.string.account_setting_delete_account, null, null, goDelete)

            // Leaves 86dp of empty scroll space after the last row.
            Spacer(Modifier.height(86.dp))
        }
    }
}

// Goes to the route only when the wallet is activated; otherwise asks to activate it first.
private fun checkWalletAndNav(navController: NavHostController, dialog: CustomDialog?, route: RootRoute) {
    // Comparing with != true treats a null flag the same as false, so an unknown activation state
    // also shows the dialog; if no dialog is provided, the call does nothing and no navigation
    // happens.
    if (PreferenceManager.isWalletActivate != true)
        // The dialog action goes to WalletCheck carrying the original route as its argument, not
        // straight to that route.
        dialog?.showDialog(DialogType.ActivateWallet {
            navController.navigate(RootRoute.WalletCheck(route))
        })
    else navController.navigate(route)
}

/**
 * A read-only label and value row; the label is fixed at 64dp and end-aligned, so all values start
 * at the same x position 26dp after the labels.
 */
@Composable
private fun ProfileColumn(resource: StringResource, value: String?) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(26.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(resource),
            modifier = Modifier.width(64.dp),
            color = OnSurfaceVariantUnedit600,
            textAlign = TextAlign.End,
            style = Normal14
        )
        // Blank strings are turned into null first, so a nickname of "" or "   " gets the same
        // orTwoDash fallback as a missing one.
        Text(
            text = (if (value.isNullOrBlank()) null else value).orTwoDash(),
            modifier = Modifier.weight(1f),
            color = OnSurfaceVariantUnedit600,
            style = Normal16
        )
    }
}

/**
 * A full-width clickable row; all parameters but the label have defaults, and the caller decides
 * which optional parts appear by passing null.
 */
@Composable
private fun SettingColumn(
    resource: StringResource,
    value: String? = null,
    isVerified: Boolean? = null,
    onClick: () -> Unit = {},
) {
    // The click handler sits on the outer Column, so the whole row, including the divider below,
    // is the tap target; clip keeps drawing inside the rectangular bounds.
    Column(Modifier.fillMaxWidth().clip(RectangleShape).background(Surface).darkClick(onClick)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(resource),
                modifier = Modifier.defaultMinSize(minWidth = 76.dp),
                color = OnSurfaceVariantDark800,
                style = Normal16,
            )
            // When value is null, a weighted Spacer takes its place so the badge and arrow still
            // sit at the end; unlike ProfileColumn, a blank string is not converted to null here
            // and goes straight to orTwoDash.
            if (value != null)
                Text(
                    text = value.orTwoDash(),
                    modifier = Modifier.weight(1f),
                    color = OnSurfaceVariantGray400,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Normal16,
                )
            else Spacer(Modifier.weight(1f))
            // True shows the verified text in Secondary, false shows the not-verified text in the
            // placeholder color, and null draws no badge.
            if (isVerified != null)
                Text(
                    text = stringResource(if (isVerified) Res.string.account_setting_verified else Res.string.account_setting_not_verified),
                    modifier = Modifier,
                    color = if (isVerified) Secondary else OnSurfacePlaceholder300,
                    style = Normal16,
                )
            // The arrow is decorative, so its null contentDescription keeps accessibility services
            // from announcing it.
            Image(
                painter = painterResource(Res.drawable.ic_more),
                contentDescription = null,
                colorFilter = ColorFilter.tint(OnSurfacePlaceholder300),
            )
        }
        // The 1dp divider is inside the clickable Column, so consecutive rows are separated
        // without any extra spacing from the parent.
        HorizontalDivider(thickness = 1.dp, color = OutlineVariant)
    }
}

/**
 * Uses the default model parameter, so the preview gets its view model through koinViewModel()
 * inside PreviewWrapper.
 */
@Preview
@Composable
private fun PagePreview() {
    PreviewWrapper {
        AccountSettingScreen()
    }
}
