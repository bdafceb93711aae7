/*
 * Builds two dialogs, a timed toast and a success confirmation, on the shared BaseDialog, plus a
 * themed preview. The toast hands BaseDialog an empty dismiss handler, so it cannot be dismissed
 * and only reports, through onFinished, when its timer runs out. The caller must then stop
 * composing it. The success dialog stacks an icon, a title, an optional message and a full-width
 * confirm bar, and sends both the confirm click and, if cancelable, a dismiss request to the same
 * onOkClick callback.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold22
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.toastShape
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.confirm
import briraren.composeapp.generated.resources.ic_pay_success
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.dialogShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantMessage500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.NewTaipeiTheme

// Toast-style message dialog that calls onFinished after the given delay.
@Composable
fun MessageToastView(message: String, duration: Long, onFinished: () -> Unit = {}) {
    // Keyed on Unit, the effect starts once when the toast enters composition and does not restart
    // when duration or onFinished change on recomposition. If the toast leaves composition first,
    // the delay is cancelled and onFinished is not called.
    LaunchedEffect(Unit) {
        // delay takes milliseconds, so a duration of 2000 keeps the toast for two seconds before
        // onFinished runs.
        delay(duration)
        onFinished.invoke()
    }

    // The empty dismiss handler ignores every dismiss request BaseDialog forwards, so only the
    // timer and the caller's reaction to onFinished end the toast.
    BaseDialog(
        onDismissRequest = {},
    ) {
        // Modifier order matters: the first 22dp padding is a margin outside the card, clip and
        // background then paint the rounded surface, and the last padding insets the text inside
        // that surface.
        Column(
            modifier = Modifier
                .padding(22.dp)
                .clip(toastShape)
                .background(
                    color = surface,
                )
                .padding(
                    horizontal = 22.dp,
                    vertical = 20.dp,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = message,
                color = onSurfaceVariantDark800,
                style = semiBold22,
                textAlign = TextAlign.Center,
            )
        }
    }
}

// Success dialog with an icon, a title, an optional message and a confirm button
// inside the shared BaseDialog.
@Composable
fun SuccessDialogView(
    title: String,
    message: String = "",
    okTitle: String = stringResource(Res.string.confirm),
    onOkClick: () -> Unit = {},
    cancelable: Boolean = false
) {
    // With the default cancelable = false, dismiss requests do nothing and the confirm bar is the
    // only way to reach onOkClick. When cancelable is true, a dismiss counts the same as pressing
    // confirm.
    BaseDialog(
        onDismissRequest = {
            if (cancelable) {
                onOkClick.invoke()
            }
        }
    ) {
        // Clipping before the background makes the surface fill only the rounded dialogShape, and
        // the confirm bar at the bottom is clipped to the same corners.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .wrapContentHeight()
                .clip(dialogShape)
                .background(surface),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            Image(
                painter = painterResource(Res.drawable.ic_pay_success),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .size(92.dp)
            )
            Text(
                text = title,
                modifier = Modifier
                    .padding(top = 20.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                color = onSurfaceVariantDarkGray700,
                textAlign = TextAlign.Center,
                style = semiBold18,
            )
            // isNotBlank also hides a message of only whitespace, such as the default "", and its
            // 8dp top gap goes with it.
            if (message.isNotBlank())
                Text(
                    text = message,
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    color = onSurfaceVariantMessage500,
                    textAlign = TextAlign.Center,
                    style = normal14,
                )

            // The Box overlays its children, so the gradient strip drawn second lies on top of the
            // first 11dp of the confirm bar instead of below it.
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
            ) {
                // Clicking the bar always calls onOkClick, whatever cancelable is set to.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(primary)
                        .darkClick {
                            onOkClick.invoke()
                        },
                ) {
                    Text(
                        text = okTitle,
                        color = surface,
                        textAlign = TextAlign.Center,
                        style = bold16,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(vertical = 12.dp, horizontal = 16.dp)
                    )
                }
                // The alpha of 0.1 multiplies the gradient's own alpha, so the top colour's 0x66
                // (about 40%) ends at about 4%, fading to fully clear at 11dp. The result is a
                // faint shade over the top edge of the button.
                Box(
            		modifier = Modifier
                        .alpha(0.1f)
                        .background(
                            brush = Brush.verticalGradient(
                                listOf(
                                    Color(0x66000000),
                                    Color(0x00666666)
                                )
                            )
                        )
                        .fillMaxWidth()
                        .height(11.dp)
                )
            }
            
        }
    }
}

// Preview of a dialog rendered inside the app theme.
@Composable
private fun DialogPreview() {
    // The preview shows a bare BaseDialog with a no-op dismiss handler and fixed text inside the
    // app theme, without either dialog above.
    NewTaipeiTheme {
        BaseDialog(onDismissRequest = {}) {
            Text(text = "請連接網路")
        }
    }
}
