/*
 * Shows a two-tab screen for adding an invoice: one tab reads invoice codes from the camera and
 * the other is a typed form, both sending their data to the same InvoiceAddViewModel from Koin.
 * The view model's one-off UI events are collected for the life of the screen and handed to
 * InvoiceAddEventCollector along with the dialog host. A shared torchState Boolean ties the tab
 * bar to the scanner, so switching tabs or leaving the scanner turns the torch off. A scanned code
 * is parsed by fixed character positions into an AddInvoiceRequest, while the form page resets its
 * fields on entry and leaves validation and submission to checkAndSubmit.
 */
package tw.gov.dordador.imc.newtaipay.ui.invoice.add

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
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.*
import tw.gov.dordador.imc.newtaipay.model.AddInvoiceRequest
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.PermissionDialogType
import tw.gov.dordador.imc.newtaipay.ui.base.input.ArrowDatePicker
import tw.gov.dordador.imc.newtaipay.ui.base.input.GrayTextField
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.clearClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.tab.TextTab
import tw.gov.dordador.imc.newtaipay.ui.base.theme.background
import tw.gov.dordador.imc.newtaipay.ui.base.theme.inputAlert
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlineVariant
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.utils.PermissionStatus
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.isPreview
import tw.gov.dordador.imc.newtaipay.utils.toggle
import tw.gov.dordador.imc.newtaipay.utils.triggerVibrationOnce
import tw.gov.dordador.imc.newtaipay.utils.scanner.CameraPermissionManager
import tw.gov.dordador.imc.newtaipay.utils.scanner.CameraPosition
import tw.gov.dordador.imc.newtaipay.utils.scanner.CodeType
import tw.gov.dordador.imc.newtaipay.utils.scanner.Scanner
import tw.gov.dordador.imc.newtaipay.utils.scanner.TorchState

@Composable
fun InvoiceAddScreen(
    viewModel: InvoiceAddViewModel = koinViewModel()
) {
    val dialog = LocalCustomDialog.current
    // Keyed on Unit, so the collection starts once when the screen enters composition and is
    // cancelled when it leaves; the dialog value captured at that moment is the one the collector
    // keeps.
    LaunchedEffect(Unit) {
        viewModel.uiEvent.collect(InvoiceAddEventCollector(dialog))
    }
    BaseColumnViewWrapper(viewModel, background) {
        DefaultAppBar(stringResource(Res.string.enter_invoice_title), false)
        val tabSet = listOf(
            stringResource(Res.string.enter_invoice_tab_scan),
            stringResource(Res.string.enter_invoice_tab_type),
        )
        // The page count is read from tabSet, so there are two pages, and their indices match the
        // tab order below.
        val pagerState = rememberPagerState(pageCount = { tabSet.size })
        val scope = rememberCoroutineScope()
        val tabScrollState = androidx.compose.foundation.rememberScrollState()
        // The torch flag is held here rather than in the scanner page so that the tab handler can
        // also clear it; false means off.
        val torchState = remember { mutableStateOf(false) }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(surface)
        ) {
            HorizontalDivider(
                modifier = Modifier.align(Alignment.BottomCenter),
                color = outlineVariant
            )
            TextTab(
                modifier = Modifier.padding(horizontal = 12.dp),
                selectedIndex = pagerState.currentPage,
                tabs = tabSet,
            ) { currentTabIndex ->
                scope.launch {
                    // Cleared before the page animation starts, so the torch goes off at once
                    // instead of only when the scanner page is disposed.
                    torchState.value = false
                    // Inside the coroutine these run in sequence: animateScrollToPage suspends
                    // until the pager settles, and only then is the tab scroll reset.
                    pagerState.animateScrollToPage(currentTabIndex)
                    tabScrollState.animateScrollTo(0)
                }
            }
        }
        // Swiping is disabled, so the page changes only through the tab handler, which is the path
        // that also clears the torch; weight(1f) gives the pager the column height left under the
        // tab bar.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth().weight(1f),
            verticalAlignment = Alignment.Top,
            userScrollEnabled = false,
        ) { page ->
            when (page) {
                0 -> ScanQRCodePage(viewModel, torchState)
                1 -> InvoiceTypePage(viewModel)
            }
        }
    }
}

@Composable
private fun ScanQRCodePage(
    model: InvoiceAddViewModel,
    torchState: MutableState<Boolean>
) {
    // Every path must end in either resume() or a hand-off of resume, or the scanner stays paused.
    // Text that starts with "**", lacks "==", is shorter than 77 characters or has no number at
    // 10..12 is ignored and scanning continues at once.
    QRCodeScannerView(torchState) { qrcode, resume ->
        if (!qrcode.startsWith("**") && qrcode.contains("==") && qrcode.length >= 77 &&
            qrcode.substring(10..12).toIntOrNull() != null
        ) {
            // Slices the text at fixed positions, which the guard above keeps in bounds: index 76
            // is the last one read, hence the 77-character minimum. Characters 0..9 are invoiceNo,
            // 10..12 are a year number, 13..14 and 15..16 go into the date unchanged, 17..20 are
            // randomNumber, 45..52 are sellerTaxId and 53..76 are encrypt; characters 21..44 are
            // not used. For example, year digits 113 give 113 + 1911 = 2024, so the date string
            // starts with "2024/". The month and day are not checked.
            val invoice = AddInvoiceRequest(
                invoiceNo = qrcode.substring(0..9),
                invoiceDate = "${
                    (qrcode.substring(10..12).toInt() + 1911)
                }/${
                    qrcode.substring(13..14)
                }/${
                    qrcode.substring(15..16)
                }",
                randomNumber = qrcode.substring(17..20),
                sellerTaxId = qrcode.substring(45..52),
                encrypt = qrcode.substring(53..76),
                source = 1
            )
            // Vibrates only for text that passed the checks, not for ignored codes.
            triggerVibrationOnce()
            // The view model receives resume, so scanning restarts only when the view model calls
            // it.
            model.addInvoice(invoice, resume)
        } else {
            resume()
        }
    }
}

@Composable
private fun QRCodeScannerView(
    torchState: MutableState<Boolean>,
    onQRCodeScanned: (String, () -> Unit) -> Unit,
) {
    val dialog = LocalCustomDialog.current
    // When the scanner leaves composition, whether through a tab switch or by leaving the screen,
    // the torch flag is reset so the camera starts with the torch off next time.
    DisposableEffect(Unit) {
        onDispose {
            torchState.value = false
        }
    }
    // The box has a fixed width-to-height ratio, and clipping keeps the camera preview inside it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.4204545f)
            .clip(RectangleShape),
    ) {
        // In previews the camera and the permission request are skipped, but the overlay below is
        // still drawn.
        if (!isPreview()) {
            // Remembered so that recomposition reuses the same manager instead of creating a new
            // one.
            val manager = remember { CameraPermissionManager() }
            // Starts as Denied, so the Scanner is not composed until the permission request has
            // returned Granted.
            val currentPermissionState =
                remember { mutableStateOf<PermissionStatus>(PermissionStatus.Denied) }

            // Asks for permission once per entry into composition; any result other than Granted
            // shows the camera permission dialog, and nothing is shown if no dialog host is
            // provided.
            LaunchedEffect(Unit) {
                val status = manager.requestPermission()
                currentPermissionState.value = status

                if (status != PermissionStatus.Granted) {
                    dialog?.showDialog(DialogType.PermissionAlert(PermissionDialogType.CAMERA))
                }
            }
            // Writing the state in the effect triggers recomposition, and that is when the Scanner
            // first appears.
            if (currentPermissionState.value == PermissionStatus.Granted) {
                // The Boolean torch flag is mapped to TorchState on every recomposition, so
                // toggling it recomposes the Scanner with the new torch state.
                Scanner(
                    modifier = Modifier.fillMaxSize(),
                    onScanned = onQRCodeScanned,
                    codeTypes = listOf(CodeType.QR, CodeType.DataMatrix, CodeType.Aztec, CodeType.PDF417, ),
                    cameraPosition = CameraPosition.BACK,
                    torchState = if (torchState.value) TorchState.ON else TorchState.OFF
                )
            }
        }
        // Covers the preview with 20% black, and the frames below cut through this layer.
        Box(
            modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.2f))
        ) {
            Row(
                modifier = Modifier.align(Alignment.Center),
                horizontalArrangement = Arrangement.spacedBy(18.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Two frames of 102dp each sit side by side with an 18dp gap, so the row is 222dp
                // wide and centred.
                repeat(2) {
                    Box(modifier = Modifier.size(102.dp)) {
                        // Punch a transparent rounded hole through the dimmed overlay
                        Box(modifier = Modifier.align(Alignment.Center).fillMaxSize()
                            .drawWithContent {
                                val radius = 6.dp.toPx()
                                // With BlendMode.Clear the drawn pixels are erased whatever the
                                // colour, so White has no visible effect; drawContent is not
                                // called, so this Box draws nothing else.
                                drawRoundRect(
                                    color = Color.White,
                                    size = size,
                                    cornerRadius = CornerRadius(radius),
                                    blendMode = BlendMode.Clear,
                                )
                            }
                        )
                        // The frame image is drawn at the same size over the cleared area.
                        Image(
                            painter = painterResource(Res.drawable.ic_invoice_scan),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Fit
                        )
                    }
                }
            }
            Text(
                text = stringResource(Res.string.enter_invoice_scan_invoice),
                color = onPrimary,
                style = medium16,
                modifier = Modifier.align(Alignment.BottomCenter).padding(28.dp),
            )
            // Because clearClick comes before the padding, the touch area includes the padding: 35
            // + 2×14 = 63dp wide and 35 + 2×10 = 55dp tall.
            Image(
                painter = painterResource(Res.drawable.ic_torch),
                contentDescription = null,
                modifier = Modifier.align(Alignment.BottomStart)
                    .clearClick {
                        // This flag is the only input for the Scanner's torch, so flipping it here
                        // turns the light on or off.
                        torchState.toggle()
                    }
                    .padding(horizontal = 14.dp, vertical = 10.dp)
                    .size(35.dp),
                contentScale = ContentScale.Fit
            )
        }
    }
}


@Composable
private fun InvoiceTypePage(model: InvoiceAddViewModel) {
    val focusManager = LocalFocusManager.current
    Box(
        modifier = Modifier
            .fillMaxSize()
    ){
        // Runs each time this page enters composition, so the fields start from whatever
        // resetInputData sets and not from earlier input.
        LaunchedEffect(Unit) {
            model.resetInputData()
        }
        // The navigation-bar and IME insets are applied before verticalScroll, so the scroll
        // viewport shrinks above the keyboard and lower fields can still be scrolled into view;
        // the padding after verticalScroll belongs to the scrolling content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(surface)
                .navigationBarsPadding()
                .imePadding()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp, vertical = 28.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            TitleWithContent(
                title = stringResource(Res.string.input_invoice_date_title),
                isRequired = true
            ) {
                // The date field is backed by model.birthday and has no error hint here, unlike
                // the other required fields.
                ArrowDatePicker(
                    text = model.birthday,
                    modifier = Modifier,
                    placeholder = stringResource(Res.string.input_date_placeholder),
                )
            }

            TitleWithContent(
                title = stringResource(Res.string.input_invoice_no_title),
                isRequired = true
            ) {
                // The invoice number is split into a prefix with an ASCII keyboard and a numeric
                // suffix, sharing the row 2:3, which is 40% and 60%.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Each error flag lives in the view model, which raises it; the clearError
                    // callback only lowers it again.
                    GrayTextField(
                        state = model.noPrefix,
                        modifier = Modifier.weight(2f),
                        placeholder = stringResource(Res.string.input_invoice_no_prefix_placeholder),
                        keyboardType = KeyboardType.Ascii,
                        isError = model.invoiceNoPrefixError.value,
                        errorHintText = stringResource(Res.string.input_error_empty),
                        clearError = { model.invoiceNoPrefixError.value = false }
                    )
                    GrayTextField(
                        state = model.noSuffix,
                        modifier = Modifier.weight(3f),
                        placeholder = stringResource(Res.string.input_invoice_no_suffix_placeholder),
                        keyboardType = KeyboardType.Number,
                        isError = model.invoiceNoSuffixError.value,
                        errorHintText = stringResource(Res.string.input_error_eight_digit),
                        clearError = { model.invoiceNoSuffixError.value = false }
                    )
                }
            }

            // Note and price share a row in the same 2:3 split as the invoice number; only price
            // is required.
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                TitleWithContent(
                    title = stringResource(Res.string.input_invoice_note_title),
                    isRequired = false,
                    modifier = Modifier.weight(2f)
                ) {
                    GrayTextField(
                        state = model.note,
                        modifier = Modifier,
                        placeholder = stringResource(Res.string.input_invoice_note_placeholder),
                    )
                }
                TitleWithContent(
                    title = stringResource(Res.string.input_invoice_price_title),
                    isRequired = true,
                    modifier = Modifier.weight(3f)
                ) {
                    // The numeric keyboard only changes the input method, and validation of the
                    // value is left to the view model.
                    GrayTextField(
                        state = model.price,
                        modifier = Modifier,
                        placeholder = stringResource(Res.string.input_invoice_price_placeholder),
                        keyboardType = KeyboardType.Number,
                        isError = model.invoicePriceError.value,
                        errorHintText = stringResource(Res.string.input_error_empty),
                        clearError = { model.invoicePriceError.value = false }
                    )
                }
            }

            TitleWithContent(
                title = stringResource(Res.string.input_invoice_store_name_title),
                isRequired = true,
            ) {
                GrayTextField(
                    state = model.storeName,
                    modifier = Modifier,
                    placeholder = stringResource(Res.string.input_invoice_store_name_placeholder),
                    isError = model.storeNameError.value,
                    errorHintText = stringResource(Res.string.input_error_empty),
                    clearError = { model.storeNameError.value = false }
                )
            }

            // Clip comes before background so the fill follows the stadium shape, and lightClick
            // comes before padding so the whole padded button is clickable.
            Text(
                text = stringResource(Res.string.add_invoice),
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(stadiumShape)
                    .background(primary)
                    .lightClick {
                        // Focus is cleared first, which hides the keyboard before checkAndSubmit
                        // either raises error flags or submits.
                        focusManager.clearFocus()
                        model.checkAndSubmit()
                    }
                    .padding(vertical = 12.dp),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = surface,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W600,
                )
            )
        }
    }
}

/**
 * Shows a label, with a red asterisk when isRequired is true, above its content with a 6dp gap;
 * the modifier goes on the outer Column so callers in a Row can give it a weight.
 */
@Composable
private fun TitleWithContent(
    title: String,
    isRequired: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                modifier = Modifier,
                color = onSurfaceVariantUnedit600,
                style = medium16,
            )

            if (isRequired) {
                Text(
                    text = "*",
                    color = inputAlert,
                    style = medium16,
                )
            }
        }
        content()
    }
}

@Preview
@Composable
private fun PagePreview() {
    PreviewWrapper {
    }
}
