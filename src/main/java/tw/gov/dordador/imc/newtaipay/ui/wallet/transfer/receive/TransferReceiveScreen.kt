/*
 * Shows the screen for receiving a transfer: the user's avatar and nickname, a QR code built from
 * the view model's code, and buttons that share a text message or save the QR code as an image.
 * TransferReceiveScreen reads userInfo and code from TransferReceiveViewModel, and nothing below
 * the app bar is drawn while userInfo is null. One painter, a QrCodePainter wrapped in
 * WhiteBackgroundPainter, is drawn on screen and also turned into a PNG when saving. The save runs
 * in a coroutine from the composition's scope and reports its result through LocalCustomDialog as
 * a toast.
 */
package tw.gov.dordador.imc.newtaipay.ui.wallet.transfer.receive

import android.graphics.Bitmap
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.github.alexzhirkevich.qrose.QrCodePainter
import io.github.alexzhirkevich.qrose.toByteArray
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.default_member_avatar
import briraren.composeapp.generated.resources.ic_transfer_share
import briraren.composeapp.generated.resources.save_fail
import briraren.composeapp.generated.resources.save_qrcode
import briraren.composeapp.generated.resources.save_success
import briraren.composeapp.generated.resources.share_link
import briraren.composeapp.generated.resources.transfer_receive_hint
import briraren.composeapp.generated.resources.transfer_receive_share_message
import briraren.composeapp.generated.resources.transfer_receive_title
import briraren.composeapp.generated.resources.transfer_receive_wallet_address
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.image.ImageLoader
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.secondary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold20
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.saveImageToGallery
import tw.gov.dordador.imc.newtaipay.utils.shareText
import tw.gov.dordador.imc.newtaipay.utils.toPx

@Composable
fun TransferReceiveScreen(
    model: TransferReceiveViewModel = koinViewModel()
) {
    // This scope is tied to this composable, so a save that is still running is cancelled when the
    // screen leaves composition.
    val scope = rememberCoroutineScope()
    // This may be null. The save flow calls it with ?., so with no provider the save still runs
    // but no toast appears.
    val dialog = LocalCustomDialog.current

    BaseColumnViewWrapper(model, backgroundColor = surface) {

        // App Bar
        DefaultAppBar(
            title = stringResource(Res.string.transfer_receive_title),
            showArrow = true
        )

        // While userInfo is null only the app bar shows. Once it is set, the rest of the screen
        // composes and the ?. fallbacks below only cover its null fields.
        if (model.userInfo != null) {
            Column(
                modifier = Modifier.fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // 頭像
                ImageLoader(
                    url = model.userInfo?.picture ?: "",
                    modifier = Modifier.padding(top = 26.dp)
                        .size(48.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop,
                    placeholder = painterResource(Res.drawable.default_member_avatar)
                )

                // 錢包號碼
                Text(
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = 60.dp, vertical = 20.dp),
                    text = stringResource(Res.string.transfer_receive_wallet_address, model.userInfo?.nickname ?: ""),
                    color = onSurfaceVariantUnedit600,
                    textAlign = TextAlign.Center,
                    style = normal16,
                )

                // The same 220.dp sets the on-screen size and, through qrSizePx, the pixel size of
                // the saved PNG. For example, at a density of 3, 220 × 3 gives 660, so the file
                // would be 660 by 660 pixels.
                val qrSize = 220.dp
                val borderWidth = 6.dp.toPx
                val qrSizePx = qrSize.toPx
                // remember has no keys, so the painter is built once on first composition. The
                // derivedStateOf block runs again only if a snapshot state read inside it changes.
                // A change to model.code that is not snapshot state will not rebuild the QR code.
                val painter = remember {
                    derivedStateOf { WhiteBackgroundPainter(
                        QrCodePainter(model.code),
                        borderWidth
                    ) }
                }

                // The painter is read through painter.value, so a recomputed derived state would
                // recompose this Image. contentDescription is null, so accessibility services skip
                // the QR image.
                Image(
                    modifier = Modifier.size(qrSize),
                    painter = painter.value,
                    contentDescription = null
                )

                Text(
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = 60.dp, vertical = 40.dp),
                    text = stringResource(Res.string.transfer_receive_hint),
                    color = onSurfaceVariantUnedit600,
                    textAlign = TextAlign.Center,
                    style = semiBold20,
                )

                Row(
                    horizontalArrangement = Arrangement.spacedBy(20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // stringResource is composable and cannot be called inside the click lambda.
                    // The message is therefore built during composition from account and code, and
                    // the share click captures it.
                    val shareMessage = stringResource(
                        Res.string.transfer_receive_share_message,
                        model.userInfo?.account ?: "",
                        model.code
                    )

                    // 分享連結按鈕
                    Row(
                        modifier = Modifier.width(144.dp)
                            .clip(stadiumShape)
                            .background(secondary)
                            .lightClick{
                                // The text is sent exactly as formatted above, with an empty
                                // account when userInfo.account is null.
                                shareText(shareMessage)
                            }
                            .padding(vertical = 13.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            modifier = Modifier.padding(end = 10.dp),
                            text = stringResource(Res.string.share_link),
                            color = onPrimary,
                            textAlign = TextAlign.Center,
                            style = medium16,
                        )

                        // This share icon sits to the right of the label. The label's 10.dp end
                        // padding sets the gap between them.
                        Image(
                            modifier = Modifier.size(20.dp),
                            painter = painterResource(Res.drawable.ic_transfer_share),
                            contentDescription = null
                        )
                    }
                    // 儲存圖片按鈕
                    Row(
                        modifier = Modifier.width(144.dp)
                            .border(2.dp, secondary, stadiumShape)
                            .clip(stadiumShape)
                            .background(surface)
                            .darkClick{
                                // The work is launched because getString is a suspend function and
                                // the click handler is not. A tap during a running save starts a
                                // second, separate save.
                                scope.launch {
                                    // This reads the same painter instance shown on screen, so the
                                    // PNG matches what is displayed. Both width and height come
                                    // from qrSizePx cut down to an Int, so the image is square.
                                    val image = painter.value.toByteArray(
                                        qrSizePx.toInt(),
                                        qrSizePx.toInt(),
                                        Bitmap.CompressFormat.PNG
                                    )

                                    // String interpolation writes a null account as the text
                                    // "null", so the name then becomes NewTaiPay_null.
                                    val fileName = "NewTaiPay_${model.userInfo?.account}"
                                    // saveImageToGallery reports its outcome as a Boolean. Here
                                    // that value only chooses which toast message to show.
                                    val ok = saveImageToGallery(
                                        image,
                                        fileName)

                                    // stringResource cannot be used inside a coroutine, so the
                                    // suspend getString loads both messages before one is picked.
                                    val successMessage = getString(Res.string.save_success)
                                    val failMessage = getString(Res.string.save_fail)
                                    dialog?.showDialog(
                                        DialogType.MessageToast(
                                            if (ok) successMessage else failMessage
                                        )
                                    )
                                }
                            }
                            .padding(vertical = 13.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // This button has no icon. Its text uses the secondary colour to match its
                        // outline on the surface background, unlike the filled share button.
                        Text(
                            text = stringResource(Res.string.save_qrcode),
                            color = secondary,
                            textAlign = TextAlign.Center,
                            style = medium16,
                        )
                    }
                }
            }

        }
    }
}

/**
 * Renders the screen inside PreviewWrapper, using the default koinViewModel argument as the model.
 */
@Composable
private fun PagePreview() {
    PreviewWrapper {
        TransferReceiveScreen()
    }
}
