/*
 * Builds the settings form, the home screen, a barcode scanner panel with its viewfinder overlay,
 * and the labelled wrapper the form fields use. SettingsScreen takes an InvoiceState from Koin,
 * starts JsonCallback once, and shows SettingsContent, which loads the state, lays out five
 * InvoiceScreenContent fields and saves on confirm. ScannerSection keeps its camera gated behind
 * readFlagLocal and a collected location state, while the flash flag is owned by the caller and
 * reset when the panel leaves composition. InsertSettingsSection joins the two by sending each
 * scan result to InvoiceState.onScanResult.
 */
package app.ui5

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.camera2.CameraStateCollector
import app.location.LoginState
import camera.defaultLocation
import camera.readFlagLocal
import components.ScanScreen
import components.clickableButton
import components.clickableIcon
import app.dialogs.DialogQueue
import dialog.LocalDialogQueue
import app.compose.screens.PageLoader
import app.compose.screens.ScreenContent
import app.invoice.InvoiceScreenContent
import app.invoice.InvoiceState
import app.navigation2.JsonCallback
import navigation.sharedIconFactory
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import briraren.composeapp.generated.resources.Res
import resources.button_confirm
import resources.flash_icon
import resources.flash_toggle
import resources.label_extra
import resources.label_long
import resources.label_main
import resources.label_secondary
import resources.label_short
import resources.scan_frame
import resources.scan_hint
import app.scanner.BarcodeFormat
import app.scanner.CameraFacing
import app.scanner.EmptyCameraResult
import app.scanner.FlashState
import theme.AppShapes
import theme.AppTypography
import theme.Color2

@Composable
fun SettingsScreen(
    state: InvoiceState = koinViewModel(),
) {
    val dialogQueue: DialogQueue = LocalDialogQueue.current
    // Keyed on Unit, so JsonCallback starts once when the screen enters composition and is
    // cancelled when it leaves; recomposition does not restart it.
    LaunchedEffect(Unit) {
        JsonCallback(
            state = state,
            dialogQueue = dialogQueue,
        )
    }

    showContent(
        pageLoader = state,
        topBarContainerColor = Color2.settingsBackground,
    ) {
        SettingsContent(state)
    }
}

@Composable
fun SettingsContent(
    state: InvoiceState,
) {
    val focusManager = LocalFocusManager.current
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // Because this effect is keyed on Unit, load runs once each time SettingsContent enters
        // composition, so leaving and coming back reloads the form.
        LaunchedEffect(Unit) {
            state.load()
        }
        // Modifier order matters: background comes before padding so the colour fills the whole
        // area, and imePadding comes before verticalScroll so the keyboard shrinks the scroll
        // viewport and lower fields can still be scrolled into view.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color2.background)
                .navigationBarsPadding()
                .imePadding()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp, vertical = 28.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // Each block passes the same state with a different number from 1 to 5 to
            // InvoiceScreenContent, and that number is all that tells the five fields apart.
            FieldLabel(
                stringResource(Res.string.label_main),
                true,
            ) {
                InvoiceScreenContent(
                    state,
                    1
                )
            }
            FieldLabel(
                stringResource(Res.string.label_secondary),
                true,
            ) {
                InvoiceScreenContent(
                    state,
                    2
                )
            }

            // The weights split the row width 2:3 after the 16dp gap; for a 300dp row, 284dp
            // remains, giving 113.6dp to the short field and 170.4dp to the long one.
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Passing false leaves this field without the required asterisk, unlike the other
                // four.
                FieldLabel(
                    stringResource(Res.string.label_short),
                    false,
                    Modifier.weight(2f),
                ) {
                    InvoiceScreenContent(
                        state,
                        3
                    )
                }
                FieldLabel(
                    stringResource(Res.string.label_long),
                    true,
                    Modifier.weight(3f),
                ) {
                    InvoiceScreenContent(
                        state,
                        4
                    )
                }
            }

            FieldLabel(
                stringResource(Res.string.label_extra),
                true,
            ) {
                InvoiceScreenContent(
                    state,
                    5
                )
            }
            // The confirm button is a styled Text, with the screen background colour reused as its
            // text colour so it stands out against the button fill.
            Text(
                text = stringResource(Res.string.button_confirm),
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(AppShapes.button)
                    .background(Color2.buttonBackground)
                    .clickableButton {
                        // Focus is cleared before save so the keyboard closes and no field stays
                        // focused while the state is saved.
                        focusManager.clearFocus()
                        state.save()
                    }
                    .padding(vertical = 12.dp),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = Color2.background,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}

@Composable
fun HomeScreen(
    pageLoader: PageLoader = koinViewModel(),
) {
    val navController = sharedIconFactory.current as NavHostController
    showContent(
        pageLoader,
        topBarContainerColor = Color2.background,
    ) {
        // The home screen adds nothing of its own and hands the page loader to ScreenContent with
        // false as its second argument.
        ScreenContent(pageLoader, false)
    }
}

@Composable
fun ScannerSection(
    flashState: MutableState<Boolean>,
    onResult: (String, BarcodeFormat) -> Unit,
) {
    val dialogQueue: DialogQueue = LocalDialogQueue.current
    // The flash flag belongs to the caller, so it is set back to false on dispose; otherwise the
    // next time the panel appears it would start with the flash on.
    DisposableEffect(Unit) {
        onDispose {
            flashState.value = false
        }
    }
    // The panel height follows its width: at 360dp wide it is 360 / 1.4204545, about 253.4dp, and
    // the clip keeps the camera preview inside that box.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.4204545f)
            .clip(RectangleShape)
    ) {
        // The camera part is composed only when readFlagLocal returns false, but the overlay below
        // is drawn either way.
        if (!readFlagLocal()) {
            // remember keeps the same result and location objects across recompositions, so the
            // collector keeps writing into the state that the check below reads.
            val cameraResult = remember { EmptyCameraResult() }
            val locationState = remember { mutableStateOf(defaultLocation) }
            LaunchedEffect(Unit) {
                CameraStateCollector(
                    cameraResult = cameraResult,
                    locationState = locationState,
                    dialogQueue = dialogQueue,
                )
            }
            // The preview appears only once the collected location state equals LoginState; until
            // then only the dimmed overlay is shown.
            if (locationState.value == LoginState) {
                // The scanner reads QR, Data Matrix, Aztec and PDF417 codes with the back camera,
                // and the boolean flash flag is mapped to FlashState on every recomposition.
                ScanScreen(
                    Modifier.fillMaxSize(),
                    onResult,
                    listOf(
                        BarcodeFormat.QR,
                        BarcodeFormat.DataMatrix,
                        BarcodeFormat.Aztec,
                        BarcodeFormat.PDF417
                    ),
                    CameraFacing.BACK,
                    if (flashState.value) FlashState.ON else FlashState.OFF
                )
            }
        }

        // Dimmed overlay with the two viewfinder frames, the hint and the flash toggle
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.2f))
        ) {
            Row(
                modifier = Modifier.align(Alignment.Center),
                horizontalArrangement = Arrangement.spacedBy(18.dp)
            ) {
                // Two 102dp frames with an 18dp gap make a 222dp-wide pair centred in the panel.
                repeat(2) {
                    Box(
                        modifier = Modifier.size(102.dp)
                    ) {
                        Box(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .fillMaxSize()
                                .drawBehind {
                                    // BlendMode.Clear sets the pixels under this rectangle to
                                    // transparent instead of painting over them, which cuts the
                                    // frame interiors out of the dim layer.
                                    drawRect(Color.Transparent, blendMode = BlendMode.Clear)
                                }
                        )
                        Image(
                            painter = painterResource(Res.drawable.scan_frame),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Fit
                        )
                    }
                }
            }
            // The hint sits at the bottom centre, 28dp in from the edges.
            Text(
                text = stringResource(Res.string.scan_hint),
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(28.dp),
                color = Color2.hintText,
                style = AppTypography.body
            )
            // clickableIcon comes before padding, so the tap area includes the padding: 35dp plus
            // 28dp is 63dp wide, and 35dp plus 20dp is 55dp tall.
            Image(
                painter = painterResource(Res.drawable.flash_icon),
                contentDescription = stringResource(Res.string.flash_toggle),
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .clickableIcon { flashState.value = !flashState.value }
                    .padding(horizontal = 14.dp, vertical = 10.dp)
                    .size(35.dp),
                contentScale = ContentScale.Fit
            )
        }
    }

}

/**
 * This wraps the scanner and sends every decoded value and its format to the invoice state, with
 * flash control left to the caller.
 */
@Composable
fun InsertSettingsSection(
    state: InvoiceState,
    flashState: MutableState<Boolean>,
) {
    ScannerSection(
        flashState = flashState,
    ) { result, format ->
        state.onScanResult(result, format)
    }
}

/**
 * The label is shown above the field, with 6dp of space between them; the caller's modifier goes
 * on the outer Column, so weights set in a Row apply to the label and field together.
 */
@Composable
fun FieldLabel(
    label: String,
    required: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = label,
                color = Color2.labelText,
                style = AppTypography.body,
            )
            // The asterisk is a separate Text in the required-mark colour, so it only appears when
            // required is true.
            if (required) {
                Text(
                    text = "*",
                    color = Color2.requiredMark,
                    style = AppTypography.body
                )
            }
        }
        content()
    }
}
