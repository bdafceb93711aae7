/*
 * Shows a settings page with two account rows, government and school, and lets the user bind or
 * unbind each one. AccountBindingScreen reads each row's bound flag from the view model's
 * isGovBind or isSchoolBind and passes it to AccountCell, which draws the row. A tap on a row
 * comes back to the screen's onClick lambda. That lambda first shows an alert chosen from the
 * flag's current value, then flips the flag with toggle. The flip makes the row recompose with the
 * opposite button.
 */
package tw.gov.dordador.imc.newtaipay.ui.member.setting.bind

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.account_binding_title
import briraren.composeapp.generated.resources.bind
import briraren.composeapp.generated.resources.gov_account
import briraren.composeapp.generated.resources.ic_gov
import briraren.composeapp.generated.resources.ic_school
import briraren.composeapp.generated.resources.school_account
import briraren.composeapp.generated.resources.unbind
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.localCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.ifTrue
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.dropShadow
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.background
import tw.gov.dordador.imc.newtaipay.ui.base.theme.listCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.btnShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlineVariant
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.toggle

/**
 * The default model comes from koinViewModel, so a caller passes one only to replace that
 * instance.
 */
@Composable
fun AccountBindingScreen(
    model: AccountBindingViewModel = koinViewModel()
) {
    val navController = localRootNavController.current
    // The dialog host is nullable, and every showDialog call goes through a safe call. If no host
    // is provided, taps still toggle the flags but no alert appears.
    val dialog = localCustomDialog.current
    BaseColumnViewWrapper(model, background) {
        DefaultAppBar(
            title = stringResource(Res.string.account_binding_title),
            showArrow = true,
        )
        // Both rows share these two alert lambdas, so the messages are the same for the government
        // and school accounts. Binding shows a success alert and unbinding shows a system alert,
        // each with fixed text.
        val showBindAlert = {
            dialog?.showDialog(DialogType.SuccessAlert("帳號綁定成功"))
        }
        val showUnbindAlert = {
            dialog?.showDialog(DialogType.SystemAlert("帳號已解除綁定"))
        }
        /** region 頁面 UI */
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
                .padding(bottom = 86.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The branch reads isGovBind before toggle runs, so the alert describes the action
            // just taken. For example, when the flag is true the unbind alert shows and the flag
            // becomes false. When it is false the bind alert shows and the flag becomes true.
            AccountCell(
                image = Res.drawable.ic_gov,
                title = Res.string.gov_account,
                isBind = model.isGovBind.value,
                onClick = {
                    if (model.isGovBind.value) {
                        showUnbindAlert()
                    } else {
                        showBindAlert()
                    }
                    model.isGovBind.toggle()
                }
            )
            // This row follows the same read-then-toggle order on isSchoolBind, which is a
            // separate flag. Binding one account never changes the other.
            AccountCell(
                image = Res.drawable.ic_school,
                title = Res.string.school_account,
                isBind = model.isSchoolBind.value,
                onClick = {
                    if (model.isSchoolBind.value) {
                        showUnbindAlert()
                    } else {
                        showBindAlert()
                    }
                    model.isSchoolBind.toggle()
                }
            )
        }
        /** endregion */
    }
}

/** region 綁定帳號 Cell */
@Composable
private fun AccountCell(
    image: DrawableResource,
    title: StringResource,
    isBind: Boolean,
    onClick: () -> Unit = {}
) {
    /** region 頁面 UI */
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .dropShadow(listCardShape, btnShadow, 6.dp, 4.dp, 0.dp)
            .clip(listCardShape)
            .background(surface)
            .darkClick(onClick)
            .padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has a null contentDescription, so accessibility services skip it and rely on
        // the title text.
        Image(painter = painterResource(image), contentDescription = null, modifier = Modifier.size(32.dp))
        // With weight(1f) the title takes all the width left in the row, which pushes the bind
        // button to the row's end. The explicit fontSize takes precedence over the size inside
        // semiBold14.
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(title),
            style = semiBold14,
            color = onSurfaceVariantDarkGray700,
            fontSize = 22.sp
        )
        // The button's label, text colour and fill all switch on isBind together. A bound row
        // shows the unbind label as an outlined pill on the surface colour. An unbound row shows
        // the bind label as a pill filled with primary. The padding comes last in the chain, so it
        // sits inside the clipped background.
        Text(
            text = stringResource(if (isBind) Res.string.unbind else Res.string.bind),
            style = semiBold14,
            color = if (isBind) onSurfaceVariantDarkGray700 else onPrimary,
            modifier = Modifier
                .ifTrue(isBind) {
                    // The outline is added only for bound rows, and it uses the same stadium shape
                    // as the clip so the stroke follows the pill's edge.
                    border(width = 1.dp, color = outlineVariant, shape = stadiumShape)
                }
                .clip(stadiumShape)
                .background(if (isBind) surface else primary)
                .padding(horizontal = 12.dp, vertical = 8.dp)
        )
    }
    /** endregion */
}
/** endregion*/

@Composable
@Preview
private fun PagePreview() {
    // The preview renders the full screen with its default model, obtained through koinViewModel
    // inside PreviewWrapper.
    PreviewWrapper {
        AccountBindingScreen()
    }
}
