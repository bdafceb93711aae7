/*
 * Shows one of two pages for binding an HG account: a form that takes a phone number and an
 * identity number, and a record page with the point balance and the exchange history.
 * BindingHGScreen chooses the page from viewModel.currentPage. It loads data once on entry and
 * listens to the view model's one-shot uiEvent stream. That stream sends the user to the OTP
 * verification route with the typed values, or shows a toast after an unbind and then pops back. A
 * Boolean "isVerified" result coming back through navigation moves the screen to the record page,
 * which also offers refresh, redeem and unbind actions.
 */
package tw.gov.dordador.imc.newtaipay.ui.binding.hg

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel

import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.MenuAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.input.InnerTitleTextField
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.dropShadow
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.nav.ObserveNavResult
import tw.gov.dordador.imc.newtaipay.ui.base.theme.background
import tw.gov.dordador.imc.newtaipay.ui.base.theme.dialogShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.extraBold36
import tw.gov.dordador.imc.newtaipay.ui.base.theme.listCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantMessage500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlineVariant
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold20
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.view.ActionButton
import tw.gov.dordador.imc.newtaipay.ui.base.view.EmptyView
import tw.gov.dordador.imc.newtaipay.ui.binding.esg.BindingRecordCell
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.getMoneyFormat
import tw.gov.dordador.imc.newtaipay.utils.isValidMobile

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.binding_hg_bind_hint
import briraren.composeapp.generated.resources.binding_hg_bind_title
import briraren.composeapp.generated.resources.binding_hg_record_exchange_rate
import briraren.composeapp.generated.resources.binding_hg_record_point
import briraren.composeapp.generated.resources.binding_hg_record_tab_title
import briraren.composeapp.generated.resources.binding_hg_record_title
import briraren.composeapp.generated.resources.binding_hg_record_use_ntp
import briraren.composeapp.generated.resources.empty_list
import briraren.composeapp.generated.resources.image_refresh
import briraren.composeapp.generated.resources.image_setting
import briraren.composeapp.generated.resources.input_binding_identity_title
import briraren.composeapp.generated.resources.input_phone_taiwan_placeholder
import briraren.composeapp.generated.resources.input_phone_taiwan_title
import briraren.composeapp.generated.resources.login
import briraren.composeapp.generated.resources.point_redeem
import briraren.composeapp.generated.resources.unbind
import briraren.composeapp.generated.resources.alert_unbind_success_title
import briraren.composeapp.generated.resources.ic_bind_refresh
import briraren.composeapp.generated.resources.ic_bind_setting
import briraren.composeapp.generated.resources.ic_bind_swap

@Composable
fun BindingHGScreen(viewModel: BindingHGViewModel = koinViewModel()) {
    // The root controller handles the OTP and redeem routes and the pop after unbinding, so those
    // destinations are on the root graph.
    val navController = LocalRootNavController.current
    // The dialog host can be null. When it is, the safe call below skips the unbind toast, and the
    // pop that runs inside its onFinished never happens.
    val dialog = LocalCustomDialog.current
    // Only a true result switches to RECORD. A false result, or no result, leaves currentPage as
    // it was.
    navController.ObserveNavResult<Boolean>("isVerified") { isVerified ->
        if (isVerified) {
            viewModel.currentPage = BindHGPage.RECORD
        }
    }
    // Keyed on Unit, this runs once each time the screen enters composition. Recompositions do not
    // call fetchData again.
    LaunchedEffect(Unit) {
        viewModel.fetchData()
    }
    // This effect is kept apart from the fetch because collect suspends for as long as the screen
    // is shown. Putting both in one block would block whichever call came second.
    LaunchedEffect(Unit) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                // The route reads phone and idNumber at the moment the event arrives, so it
                // carries whatever the form holds when bindHg emits.
                BindingHGUiEvent.OTPVerify -> navController.navigate(
                    RootRoute.HgBindingOTPVerify(
                        account = viewModel.phone.value,
                        idNo = viewModel.idNumber.value
                    )
                )

                // getString is a suspend call. It works here because this block runs inside the
                // LaunchedEffect coroutine. The screen pops only after the toast reports that it
                // has finished.
                BindingHGUiEvent.UnbindSuccess -> dialog?.showDialog(
                    DialogType.MessageToast(
                        message = getString(Res.string.alert_unbind_success_title),
                        onFinished = {
                            navController.popBackStack()
                        })
                )
            }
        }
    }
    BaseColumnViewWrapper(viewModel = viewModel, surface) {
        // A null currentPage renders an empty body. Nothing is drawn until the view model sets a
        // page.
        when (viewModel.currentPage) {
            // The bind button only calls bindHg. The move to OTP verification comes back
            // asynchronously as an OTPVerify event on uiEvent.
            BindHGPage.BIND -> BindPage(viewModel) {
                viewModel.bindHg()
            }

            BindHGPage.RECORD -> RecordPage(viewModel)

            null -> {}
        }
    }
}

@Composable
private fun ColumnScope.BindPage(
    model: BindingHGViewModel,
    onClickBind: () -> Unit = {}
) {
    DefaultAppBar(title = stringResource(Res.string.binding_hg_bind_title), false)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 22.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(Res.string.binding_hg_bind_hint),
            style = medium14,
            color = primary,
            textAlign = TextAlign.Center
        )
        // The field is given the view model's state holder itself, not a copy of its value. Typing
        // writes straight into model.phone, and that drives the enable check below.
        InnerTitleTextField(
            modifier = Modifier.padding(vertical = 16.dp),
            title = stringResource(Res.string.input_phone_taiwan_title),
            text = model.phone,
            placeholder = stringResource(Res.string.input_phone_taiwan_placeholder),
            keyboardType = KeyboardType.Number,
            maxLines = 2,
            contentPadding = PaddingValues(start = 114.dp, end = 16.dp)
        )
        // Characters capitalization asks the keyboard for upper-case input. It is only a hint, so
        // lower-case text can still reach idNumber.
        InnerTitleTextField(
            modifier = Modifier,
            title = stringResource(Res.string.input_binding_identity_title),
            text = model.idNumber,
            keyboardType = KeyboardType.Text,
            maxLines = 2,
            keyboardCapitalization = KeyboardCapitalization.Characters,
            contentPadding = PaddingValues(start = 114.dp, end = 16.dp)
        )
        // This is worked out again on every recomposition from the current field values. For
        // example, a phone that passes isValidMobile together with an ID of "   " stays disabled,
        // because isBlank treats whitespace as empty.
        val enable = model.phone.value.isValidMobile() &&
                !model.idNumber.value.isBlank()
        // The button's label uses the login string, but pressing it runs onClickBind, which the
        // screen sets to bindHg.
        ActionButton(
            modifier = Modifier.padding(top = 58.dp),
            title = stringResource(Res.string.login),
            isEnable = enable,
            onClick = onClickBind
        )
        // This fixed gap at the end of the scrolling column keeps the button clear of the bottom
        // edge when the form is scrolled all the way down.
        Spacer(modifier = Modifier.height(86.dp))
    }
}

@Composable
private fun ColumnScope.RecordPage(model: BindingHGViewModel) {
    // The menu has exactly one item, so onClickMenu calls unbindHg without checking which item was
    // picked. Adding a second item would need a branch on the chosen entry.
    MenuAppBar(
        title = stringResource(Res.string.binding_hg_record_title),
        icon = Res.drawable.ic_bind_setting,
        iconDescription = stringResource(Res.string.image_setting),
        menuItems = listOf(stringResource(Res.string.unbind)),
        onClickMenu = {
            model.unbindHg()
        }
    )
    // This is read here, outside the Column, so the redeem row's click lambda can capture it.
    val navController = LocalRootNavController.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = background)
            .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(dialogShape)
                .background(surface)
                .padding(horizontal = 12.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Until pointData loads, the phone is filled in as an empty string, so the title
                // shows without a number.
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(Res.string.binding_hg_record_point, model.pointData?.phone ?: ""),
                    style = semiBold16,
                    color = onSurfaceVariantMessage500
                )
                // Tapping refresh reloads the data with the same fetchData the screen calls on
                // entry.
                Image(
                    modifier = Modifier.lightClick {
                        model.fetchData()
                    },
                    painter = painterResource(Res.drawable.ic_bind_refresh),
                    contentDescription = stringResource(Res.string.image_refresh)
                )
            }
            // The balance stays blank when either pointData or remainPoint is null, instead of
            // showing a zero.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = model.pointData?.remainPoint?.getMoneyFormat() ?: "",
                style = extraBold36,
                color = onSurfaceVariantDarkGray700
            )
        }
        // The order of modifiers matters here. dropShadow comes before clip so the shadow is not
        // cut off by the rounded shape, and lightClick comes before padding so the whole padded
        // card responds to a tap.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .dropShadow(
                    listCardShape,
                    primaryShadow,
                    4.dp,
                    4.dp,
                    0.dp
                )
                .clip(listCardShape)
                .background(primary)
                .lightClick {
                    // Redeem opens its own root route and passes nothing, so that screen has to
                    // get its data another way.
                    navController.navigate(RootRoute.HGRedeem)
                }
                .padding(horizontal = 20.dp, vertical = 18.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(Res.string.point_redeem),
                style = semiBold20,
                color = onPrimary
            )
            Image(
                modifier = Modifier.size(48.dp),
                painter = painterResource(Res.drawable.ic_bind_swap),
                contentDescription = null
            )
        }
        Text(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            text = stringResource(Res.string.binding_hg_record_tab_title),
            style = semiBold16,
            color = onSurfaceVariantDark800
        )
        HorizontalDivider(
            modifier = Modifier.padding(top = 2.dp),
            thickness = 1.dp,
            color = outlineVariant
        )
        // An empty recordList shows the EmptyView in place of the list, which also hides the
        // trailing spacer item.
        if (model.recordList.isEmpty()) {
            EmptyView(
                modifier = Modifier.fillMaxSize(),
                title = stringResource(Res.string.empty_list)
            )
        } else {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = surface)
            ) {
                // Each cell shows the record's points as the amount used and its exchangePoints as
                // the amount received. The middle label formats the rate as rate.points followed
                // by rate.exchangePoints, both passed as strings into the template.
                items(model.recordList) { item ->
                    BindingRecordCell(
                        time = item.exchangeAt,
                        firstTitle = stringResource(Res.string.binding_hg_record_use_ntp),
                        firstAmount = item.points.toString(),
                        secondTitle = stringResource(
                            Res.string.binding_hg_record_exchange_rate,
                            item.rate.points.toString(),
                            item.rate.exchangePoints.toString()
                        ),
                        secondAmount = item.exchangePoints.toString()
                    )
                }
                // The blank item at the end lets the last record scroll above the bottom edge.
                item {
                    Spacer(modifier = Modifier.height(50.dp))
                }
            }
        }
    }
}

/**
 * The preview builds the screen with its default argument inside PreviewWrapper, so the view model
 * is resolved through koinViewModel as it is at runtime.
 */
@Preview
@Composable
private fun PagePreview() {
    PreviewWrapper {
        BindingHGScreen()
    }
}
