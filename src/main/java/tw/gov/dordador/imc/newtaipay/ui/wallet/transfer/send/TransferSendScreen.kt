/*
 * Renders the screen for sending points from the user's wallet to another member, with all input
 * and lookup state held in TransferSendViewModel and read again on each recomposition. The
 * receiver is found through viewModel.searchMember, fed by the `user` argument, a typed phone
 * number or a value returned from the scan route. The amount field is capped by the wallet
 * balance, and confirming opens the WalletVerify route with a summary message. A "verifiedResult"
 * coming back from that route triggers viewModel.transfer, and a true emission from
 * transferSuccess shows a success toast whose callback returns to home.
 */
package tw.gov.dordador.imc.newtaipay.ui.wallet.transfer.send

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_transfer_success_subtitle
import briraren.composeapp.generated.resources.alert_transfer_success_title
import briraren.composeapp.generated.resources.coin_unit
import briraren.composeapp.generated.resources.confirm
import briraren.composeapp.generated.resources.default_member_avatar
import briraren.composeapp.generated.resources.ic_input_scan
import briraren.composeapp.generated.resources.input_amount_placeholder
import briraren.composeapp.generated.resources.input_transfer_point_title
import briraren.composeapp.generated.resources.input_transfer_receiver_placeholder
import briraren.composeapp.generated.resources.input_transfer_receiver_title
import briraren.composeapp.generated.resources.search
import briraren.composeapp.generated.resources.transfer_send_title
import briraren.composeapp.generated.resources.transfer_send_user_wallet
import briraren.composeapp.generated.resources.transfer_send_verify_message
import briraren.composeapp.generated.resources.transfer_send_wallet_amount
import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.image.ImageLoader
import tw.gov.dordador.imc.newtaipay.ui.base.input.TextField
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.*
import tw.gov.dordador.imc.newtaipay.ui.base.nav.*
import tw.gov.dordador.imc.newtaipay.ui.base.theme.*
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.backToHome
import tw.gov.dordador.imc.newtaipay.utils.decodeFromStringOrNull
import tw.gov.dordador.imc.newtaipay.utils.moneyFormat
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper

@Composable
fun TransferSendScreen(user: String? = null, viewModel: TransferSendViewModel = koinViewModel()) {
    val navController = LocalRootNavController.current
    val dialog = LocalCustomDialog.current

    // Falls back to 0 when pointData, points or amount is null, for example before the wallet data
    // has loaded. The same value drives the balance text and the maxValue of the amount field, so
    // a 0 here means a 0 cap.
    val amount = viewModel.pointData?.points?.amount ?: 0

    // Keeps only the text after the first "=", so "id=0912" searches "0912" and "a=b=c" searches
    // "b=c". A result with no "=" is passed through whole, because substringAfter returns the
    // entire string when the delimiter is missing.
    navController.ObserveNavResult<String>("scannedResult") { result ->
        viewModel.searchMember(result.substringAfter("="))
    }

    // The verification route returns a JSON string. If it fails to decode into CommonVerifyData,
    // decodeFromStringOrNull yields null and the transfer is skipped without any message.
    navController.ObserveNavResult<String>("verifiedResult") { result ->
        val obj = result.decodeFromStringOrNull<CommonVerifyData>()
        if (obj != null) {
            viewModel.transfer(obj)
        }
    }

    // Keyed on Unit, so the collector starts once when the screen enters composition and lives
    // until it leaves. False emissions are ignored, so only a successful transfer reacts.
    LaunchedEffect(Unit) {
        viewModel.transferSuccess.collect { success ->
            if (!success) return@collect
            // The dialog is reached through a nullable local. If no dialog is provided, nothing is
            // shown, and because the navigation home lives inside the toast callback, the screen
            // also stays put.
            dialog?.showDialog(DialogType.SuccessToast(
                getString(Res.string.alert_transfer_success_title),
                getString(Res.string.alert_transfer_success_subtitle)
            ) {
                navController.backToHome()
            })
        }
    }

    // Runs once on entry, because the key is Unit. A blank or null `user` skips the lookup, and a
    // later change to `user` does not trigger a new search.
    LaunchedEffect(Unit) {
        if (!user.isNullOrBlank()) {
            viewModel.searchMember(user)
        }
    }

    BaseColumnViewWrapper(viewModel, backgroundColor = surface) {
        DefaultAppBar(title = stringResource(Res.string.transfer_send_title), showArrow = true)

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Header showing the signed-in member's avatar, nickname and current balance. An empty
            // nickname is used until the profile loads.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(background)
                    .padding(horizontal = 24.dp, vertical = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ImageLoader(
                    url = viewModel.profile?.picture,
                    modifier = Modifier
                        .size(42.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop,
                    placeholder = painterResource(Res.drawable.default_member_avatar),
                )
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    Text(
                        text = stringResource(Res.string.transfer_send_user_wallet, viewModel.profile?.nickname ?: ""),
                        modifier = Modifier.fillMaxWidth(),
                        color = onSurfaceVariantUnedit600,
                        style = normal16,
                    )
                    Text(
                        text = stringResource(Res.string.transfer_send_wallet_amount, amount.moneyFormat),
                        modifier = Modifier.fillMaxWidth(),
                        color = onSurfaceVariantGray400,
                        style = normal14,
                    )
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(
                    text = stringResource(Res.string.input_transfer_receiver_title),
                    modifier = Modifier.fillMaxWidth(),
                    color = onSurfaceVariantUnedit600,
                    style = normal16
                )

                // The Box stacks the trailing search button or scan icon on top of the receiver
                // card or the phone field. The extra end padding (36dp on the card, 60dp on the
                // field) leaves room so text does not run under that control.
                Box {
                    // Once a receiver is found, the phone field is replaced by the receiver card.
                    // phoneNumber keeps its text, so the search button below can still be shown
                    // over the card.
                    if (viewModel.receiverData != null) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .border(1.dp, outlineVariant, textFieldShape)
                                .clip(textFieldShape)
                                .background(surface)
                                .padding(start = 12.dp, top = 7.dp, end = 16.dp + 36.dp, bottom = 7.dp),
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            ImageLoader(
                                url = viewModel.receiverData?.picture,
                                modifier = Modifier
                                    .size(42.dp)
                                    .clip(CircleShape),
                                contentScale = ContentScale.Crop,
                                placeholder = painterResource(Res.drawable.default_member_avatar),
                            )
                            val nickname = viewModel.receiverData?.nickname ?: ""
                            val mobile = viewModel.receiverData?.mobile ?: ""
                            // Nickname and mobile are joined with two spaces. Either part becomes
                            // empty if it is missing.
                            Text(
                                text = "$nickname  $mobile",
                                modifier = Modifier.fillMaxWidth(),
                                color = onSurfaceVariantUnedit600,
                                style = medium16,
                            )
                        }
                    } else {
                        TextField(
                            value = viewModel.phoneNumber,
                            keyboardType = KeyboardType.Number,
                            placeholder = stringResource(Res.string.input_transfer_receiver_placeholder),
                            height = 56.dp,
                            contentPadding = PaddingValues(start = 16.dp, top = 12.dp, end = 16.dp + 60.dp, bottom = 12.dp),
                        )
                    }

                    // A non-blank phone number shows a search button that calls searchMember()
                    // with no argument, which presumably reads phoneNumber itself. Otherwise a
                    // scan icon opens EventSerialScan, whose result comes back through the
                    // "scannedResult" observer above.
                    if (viewModel.phoneNumber.value.isNotBlank()) {
                        Text(
                            text = stringResource(Res.string.search),
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .padding(horizontal = 16.dp)
                                .clip(stadiumShape)
                                .background(primary)
                                .clearClick { viewModel.searchMember() }
                                .padding(horizontal = 12.dp, vertical = 4.dp),
                            color = onPrimary,
                            style = medium16,
                        )
                    } else {
                        // clearClick is placed before padding, so the padded 24+32dp area is
                        // clickable, not only the icon itself.
                        Image(
                            painter = painterResource(Res.drawable.ic_input_scan),
                            contentDescription = null,
                            modifier = Modifier
                                .clearClick { navController.navigate(RootRoute.EventSerialScan) }
                                .padding(horizontal = 16.dp, vertical = 10.dp)
                                .size(24.dp)
                                .align(Alignment.CenterEnd)
                        )
                    }
                }
            }

            HorizontalDivider(
                thickness = 1.dp,
                color = outline
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(
                    text = stringResource(Res.string.input_transfer_point_title),
                    modifier = Modifier.fillMaxWidth(),
                    color = onSurfaceVariantUnedit600,
                    style = normal16
                )

                Box {
                    // Passes the wallet balance as maxValue. The 44dp extra end padding keeps
                    // large 36sp digits clear of the unit label aligned to the bottom end.
                    TextField(
                        value = viewModel.transferAmount,
                        keyboardType = KeyboardType.Number,
                        fontSize = 36.sp,
                        placeholder = stringResource(Res.string.input_amount_placeholder),
                        maxValue = amount,
                        height = 56.dp,
                        contentPadding = PaddingValues(start = 12.dp, top = 4.dp, end = 16.dp + 44.dp, bottom = 4.dp)
                    )
                    Text(
                        text = stringResource(Res.string.coin_unit),
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(horizontal = 14.dp, vertical = 4.dp),
                        color = onSurfacePlaceholder300,
                        style = normal18
                    )
                }
            }

            // The button is enabled only when a receiver is set and the amount text parses to a
            // positive Int. For example "15" enables it, while "0", "" or "abc" (which parses to
            // null and then 0) leave it disabled.
            val enabled = viewModel.receiverData != null && (viewModel.transferAmount.value.toIntOrNull() ?: 0) > 0
            // Rebuilt on every recomposition from the raw amount text and the receiver fields,
            // using empty fallbacks. It is the only data handed to WalletVerify, so it shows the
            // exact text the user typed.
            val transferTipMsg = stringResource(Res.string.transfer_send_verify_message, viewModel.transferAmount.value, viewModel.receiverData?.nickname ?: "", viewModel.receiverData?.mobile ?: "")
            // ifTrue attaches the click handler only when enabled, so the grey disabled button
            // does nothing when tapped rather than just looking inactive.
            Text(
                text = stringResource(Res.string.confirm),
                modifier = Modifier
                    .padding(16.dp)
                    .width(198.dp)
                    .clip(stadiumShape)
                    .background(if (enabled) primary else onSurfaceVariantDisable100)
                    .ifTrue(enabled) { lightClick { navController.navigate(RootRoute.WalletVerify(transferTipMsg)) } }
                    .padding(horizontal = 16.dp, vertical = 11.dp),
                style = semiBold18,
                color = if (enabled) onPrimary else onSurfaceVariantGray400,
                textAlign = TextAlign.Center,
            )
            // Adds the navigation bar and keyboard insets on top of 86dp, so the confirm button
            // can still be scrolled above the soft keyboard.
            Spacer(Modifier.navigationBarsPadding().imePadding().height(86.dp))
        }
    }
}

/**
 * Calls the screen with default arguments, so `user` is null and no initial search runs. The view
 * model is resolved through koinViewModel() inside PreviewWrapper.
 */
@Composable
private fun PagePreview() {
    PreviewWrapper {
        TransferSendScreen()
    }
}
