/*
 * Builds a camera code-scanning screen in Compose. BaseScannerScreen requests camera permission
 * and composes the Scanner only while the status is Granted. BaseScannerPage is stacked on top
 * with the same status passed in as a parameter. It draws a dimmed overlay with a clear square
 * window, a frame image, a hint or a permission prompt, and a close button. ScannerScreen wraps
 * the base screen and shows the latest decoded text. Each decoded result flows out through
 * onScanned together with a resumeScanning callback, and the handler decides whether to call it.
 */
package tw.gov.dordador.imc.newtaipay.ui.scan

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_camera_permission_denied
import briraren.composeapp.generated.resources.go_setting
import briraren.composeapp.generated.resources.ic_arrow_right
import briraren.composeapp.generated.resources.ic_close
import briraren.composeapp.generated.resources.scan_hint
import briraren.composeapp.generated.resources.scan_region

import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.PermissionDialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.localCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.clearClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlineVariant
import tw.gov.dordador.imc.newtaipay.ui.base.theme.secondary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.utils.PermissionStatus
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.scanner.CameraPermissionManager
import tw.gov.dordador.imc.newtaipay.utils.scanner.CameraPosition
import tw.gov.dordador.imc.newtaipay.utils.scanner.CodeType
import tw.gov.dordador.imc.newtaipay.utils.scanner.Scanner

@Composable
fun ScannerScreen() {
    // 添加一个状态来存储扫描结果
    var text by remember { mutableStateOf("") }

    Box(modifier = Modifier.fillMaxSize()) {
        // 扫描器覆盖整个屏幕
        BaseScannerScreen(
            onScanned = { result, resumeScanning ->
                text = result

                if (!text.startsWith("https://")) {
                    resumeScanning()
                }
            },
        )

        // 在顶部显示扫描结果
        Text(
            text = text,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            color = surface,
            modifier =
                Modifier
                    .padding(horizontal = 20.dp)
                    .padding(top = 48.dp),
        )
    }
}

/**
 * The onScanned lambda is passed unchanged to Scanner, so callers receive each result along with
 * the callback that lets them continue scanning.
 */
@Composable
fun BaseScannerScreen(onScanned: (String, () -> Unit) -> Unit) {
    // The dialog host may be absent; the safe call on it below then skips the permission alert
    // rather than failing.
    val dialog = localCustomDialog.current

    // 使用remember创建CameraPermissionManager实例，确保在recomposition时不会重复创建
    val cameraPermissionManager = remember { CameraPermissionManager() }

    // 跟踪权限状态
    var permissionStatus by remember { mutableStateOf<PermissionStatus>(PermissionStatus.Denied) }

    // 请求权限的 LaunchedEffect
    LaunchedEffect(Unit) {
        // 使用暂停函数获取权限状态
        val status = cameraPermissionManager.requestPermission()
        // The state starts as Denied, so until this request returns (or the screen resumes with
        // camera access granted) the scanner is not composed and the page shows the
        // permission-denied prompt.
        permissionStatus = status

        // 如果权限被拒绝，则显示权限被拒绝的对话框
        if (status != PermissionStatus.Granted) {
            // LaunchedEffect(Unit) runs once when the screen enters composition, so this alert
            // appears at most once per visit, not on each recomposition.
            dialog?.showDialog(DialogType.PermissionAlert(PermissionDialogType.CAMERA))
        }
    }

    // Camera access granted in the app settings counts once the screen resumes, without asking again.
    val context = LocalContext.current
    // This only ever raises the status to Granted and never lowers it back to Denied. A permission
    // revoked while the screen is paused therefore leaves the status unchanged.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            permissionStatus = PermissionStatus.Granted
        }
    }

    // The Scanner is declared before the page, so the overlay and its controls are drawn above the
    // camera view.
    Box(modifier = Modifier.fillMaxSize()) {
        // 扫描器覆盖整个屏幕
        if (permissionStatus == PermissionStatus.Granted) {
            // Four 2D formats are requested from the back camera; a code of any type outside this
            // list is never reported to onScanned.
            Scanner(
                modifier = Modifier.fillMaxSize(),
                onScanned = onScanned,
                codeTypes =
                    listOf(
                        CodeType.QR,
                        CodeType.DataMatrix,
                        CodeType.Aztec,
                        CodeType.PDF417,
                    ),
                cameraPosition = CameraPosition.BACK,
            )
        }

        // 根据权限状态显示适当的内容
        BaseScannerPage(permissionStatus)
    }
}

/**
 * Stateless apart from the navigation controller: everything shown depends only on
 * permissionStatus, which is why the preview can render it without a camera.
 */
@Composable
fun BaseScannerPage(permissionStatus: PermissionStatus) {
    val rootNavController = localRootNavController.current

    ConstraintLayout(
        modifier =
            Modifier
                .fillMaxSize()
                // 離屏合成，讓鏤空區域的 BlendMode.Clear 生效
                .graphicsLayer {
                    // With an offscreen layer, the Clear blend below erases only this layer's
                    // pixels, including the half-black background. The camera view underneath then
                    // shows through the window at full brightness.
                    compositingStrategy = CompositingStrategy.Offscreen
                }.background(Color.Black.copy(alpha = 0.5f)),
    ) {
        // Only two constraint references are needed: the content column is centered in the parent,
        // and the close button is pinned to the top-end corner.
        val (refContent, refCloseBtn) = createRefs()

        Column(
            modifier =
                Modifier.constrainAs(refContent) {
                    centerTo(parent)
                },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                Modifier.wrapContentSize(),
            ) {
                // 半透明背景與特定區域鏤空
                Box(
                    Modifier
                        .align(Alignment.Center)
                        .size(300.dp)
                        .drawWithContent {
                            drawContent()
                            // drawRect with no size fills the whole 300dp box. Clear ignores the
                            // colour and zeroes every pixel in that area, which produces the
                            // transparent square.
                            drawRect(color = Color.Black, blendMode = BlendMode.Clear)
                        },
                )
                // 添加 scan_region.png 背景圖片
                Image(
                    painter = painterResource(Res.drawable.scan_region),
                    contentDescription = null,
                    modifier = Modifier.size(305.dp),
                    contentScale = ContentScale.Fit,
                )
            }
            // Any status other than Granted shows the prompt. Because the state starts as Denied,
            // the prompt is visible until the request returns Granted or a resume check succeeds.
            if (permissionStatus != PermissionStatus.Granted) {
                Text(
                    text = stringResource(Res.string.alert_camera_permission_denied),
                    modifier =
                        Modifier
                            .padding(horizontal = 20.dp)
                            .padding(top = 48.dp, bottom = 20.dp),
                    color = surface,
                    textAlign = TextAlign.Center,
                    style = medium16,
                )

                // Border and clip come before lightClick, and padding comes after it. The
                // clickable area therefore follows the stadium shape and includes the 12dp by 8dp
                // padding around the text and arrow.
                Row(
                    modifier =
                        Modifier
                            .wrapContentSize()
                            .border(
                                width = 1.dp,
                                color = outlineVariant,
                                shape = stadiumShape,
                            ).clip(stadiumShape)
                            .lightClick {
                                // After the user returns from settings, the ON_RESUME check in
                                // BaseScannerScreen picks up a newly granted permission and swaps
                                // this prompt for the scan hint.
                                OpenAppSettingsAction().invoke()
                            }.padding(
                                horizontal = 12.dp,
                                vertical = 8.dp,
                            ),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(Res.string.go_setting),
                        modifier =
                            Modifier
                                .padding(bottom = 1.dp)
                                .padding(horizontal = 1.dp),
                        color = surface,
                        letterSpacing = 0.6.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 14.sp,
                        style = medium14,
                    )
                    Image(
                        painter = painterResource(Res.drawable.ic_arrow_right),
                        contentDescription = null,
                        modifier = Modifier.size(15.dp),
                        colorFilter = ColorFilter.tint(secondary),
                    )
                }
            } else {
                // Shown only in the Granted case, in the same position and style as the denial
                // message, so the layout under the window does not shift.
                Text(
                    text = stringResource(Res.string.scan_hint),
                    modifier =
                        Modifier
                            .padding(horizontal = 20.dp)
                            .padding(top = 48.dp),
                    color = surface,
                    textAlign = TextAlign.Center,
                    style = medium16,
                )
            }
        }

        // statusBarsPadding is applied before clearClick, so the tap target starts below the
        // status bar. The padding after the click modifier enlarges the target: 20dp icon plus
        // padding gives a 60dp by 40dp touch area.
        Image(
            modifier =
                Modifier
                    .constrainAs(refCloseBtn) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }.statusBarsPadding()
                    .clearClick {
                        // This pops the root controller, so closing leaves the scanner destination
                        // itself and does not go back within a nested graph.
                        rootNavController.popBackStack()
                    }.padding(horizontal = 20.dp, vertical = 10.dp)
                    .size(20.dp),
            painter = painterResource(Res.drawable.ic_close),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(surface),
        )
    }
}

/**
 * Previews the Denied layout: the overlay, frame, denial message, settings button and close icon,
 * with no camera view beneath.
 */
@Preview
@Composable
private fun ScanPreview() =
    PreviewWrapper {
        BaseScannerPage(PermissionStatus.Denied)
    }
