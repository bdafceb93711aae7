/*
 * Compose screen where a user uploads identity-card photos to apply for advanced member
 * verification. Each photo slot is a nullable MediaFile MutableState owned by AdvancedViewModel.
 * UploadCell writes a picked image into that state, which redraws the cell and recomputes whether
 * the send button is enabled. The send button calls viewModel.apply(), and success events from
 * applySuccess are handed to AdvancedResultCollector. The isFromResister flag decides the top bar,
 * whether back presses are swallowed, and whether existing data is fetched on entry.
 */
package tw.gov.dordador.imc.newtaipay.ui.register.advanced

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.backhandler.BackHandler
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.advanced_back_side_upload
import briraren.composeapp.generated.resources.advanced_double_side_hint
import briraren.composeapp.generated.resources.advanced_driving_title
import briraren.composeapp.generated.resources.advanced_front_side_upload
import briraren.composeapp.generated.resources.advanced_health_title
import briraren.composeapp.generated.resources.advanced_national_title
import briraren.composeapp.generated.resources.advanced_single_side_hint
import briraren.composeapp.generated.resources.advanced_single_side_upload
import briraren.composeapp.generated.resources.advanced_status_reject_subtitle
import briraren.composeapp.generated.resources.advanced_status_reject_title
import briraren.composeapp.generated.resources.advanced_status_review_subtitle
import briraren.composeapp.generated.resources.advanced_status_review_title
import briraren.composeapp.generated.resources.advanced_verify_subtitle
import briraren.composeapp.generated.resources.advanced_verify_title
import briraren.composeapp.generated.resources.ic_advanced_member
import briraren.composeapp.generated.resources.send_info
import briraren.composeapp.generated.resources.skip
import tw.gov.dordador.imc.newtaipay.model.AdvanceStatus
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.image.ImageLoader
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.*
import tw.gov.dordador.imc.newtaipay.ui.base.view.ActionButton
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.isPreview
import tw.gov.dordador.imc.newtaipay.utils.photo.MediaFile

/**
 * Builds the whole page. The registration flow passes isFromResister = true and gets a skip button
 * instead of an app bar. Any other caller keeps the default false and gets a normal app bar plus a
 * data fetch. The view model comes from Koin unless a caller supplies one.
 */
@Composable
fun AdvancedScreen(
    isFromResister: Boolean = false,
    viewModel: AdvancedViewModel = koinViewModel()
) {
    // The root nav controller is read once here and used both by the skip button and by the
    // success collector.
    val route = LocalRootNavController.current
    // The dialog host is passed to the result collector so success handling can show its alert
    // from within the coroutine.
    val customDialog = LocalCustomDialog.current

    // Collects the view model's success events for as long as this screen is composed. From
    // registration, the alert's action leaves this screen for WalletCheck. Otherwise the data is
    // fetched again so the status banner shows the new state.
    LaunchedEffect(Unit) {
        viewModel.applySuccess.collect(AdvancedResultCollector(customDialog, isFromResister, route, viewModel))
    }

    // Keyed on Unit, so this runs once per time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        // From registration there is no earlier application to load, so only the other entry path
        // fetches the current status and images.
        if (!isFromResister) {
            viewModel.fetchData()
        }
    }

    // All page content is nested inside BaseViewWrapper, which is given the same view model the
    // rest of the screen reads.
    BaseViewWrapper(viewModel) {
        Column(
            Modifier
                .fillMaxSize()
                .background(Surface)
                .navigationBarsPadding()
        ) {
            // The two entry modes differ only in this top area. Everything below it is shared.
            if (isFromResister) {
                // Swallow back presses while coming from registration
                BackHandler {
                }
                // zIndex lifts the skip button's box slightly above siblings drawn at the default
                // zero.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .statusBarsPadding()
                        .padding(horizontal = 12.dp, vertical = 8.dp)
                        .zIndex(0.01f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The skip action is a clickable text pill aligned to the end of the
                    // full-width box, not a button component.
                    Text(
                        text = stringResource(Res.string.skip),
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .clip(StadiumShape)
                            .background(Primary)
                            .lightClick {
                                // The current screen is popped first and WalletCheck is pushed
                                // afterwards. Back from WalletCheck therefore goes to whatever was
                                // below this screen, not back here.
                                route.popBackStack()
                                if (isFromResister)
                                    route.navigate(RootRoute.WalletCheck())
                            }
                            .padding(horizontal = 12.dp, vertical = 9.dp),
                        color = OnPrimary,
                        style = bold14
                    )
                }
            } else {
                // The app bar is given an empty title because the large heading inside the
                // scrolling content serves as the page title.
                DefaultAppBar("")
            }
            // This Box stacks two layers: the scrolling form underneath and the send button
            // aligned to its bottom edge on top.
            Box(
                Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart
            ) {
                // Only this inner column scrolls, so the top bar and the bottom button stay fixed
                // in place.
                Column(
                    Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(vertical = 8.dp)
                ) {

                    // The header block uses a wider 30dp side padding than the upload section's
                    // 16dp.
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 30.dp)
                    ) {
                        // The title takes weight(1f), so long text wraps while the 80dp member
                        // icon keeps its size at the end of the row.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(20.dp)
                        ) {
                            Text(
                                modifier = Modifier.weight(1f),
                                text = stringResource(Res.string.advanced_verify_title),
                                color = OnSurfaceVariantDark800,
                                style = medium36
                            )
                            Image(
                                modifier = Modifier.size(80.dp),
                                painter = painterResource(Res.drawable.ic_advanced_member),
                                contentDescription = null
                            )
                        }
                        // 認證說明
                        Column(
                            Modifier
                                .fillMaxWidth()
                                .padding(top = 16.dp, bottom = 12.dp),
                            verticalArrangement = Arrangement.spacedBy(7.dp)
                        ) {
                            // The fixed subtitle comes from string resources. An optional
                            // server-style tip may follow it.
                            Text(
                                text = stringResource(Res.string.advanced_verify_subtitle),
                                color = OnSurfaceVariantDarkGray700,
                                style = semiBold16
                            )
                            // The tip is shown only when it has non-blank text. In preview mode
                            // the preference is never read at all.
                            if (!isPreview() && PreferenceManager.advanceTipMessage.isNotBlank())
                                Text(
                                    text = PreferenceManager.advanceTipMessage,
                                    color = OnSurfaceVariantUnedit600,
                                    style = normal16
                                )
                        }
                    }

                    // 審核狀態
                    if (viewModel.status == AdvanceStatus.REVIEWING || viewModel.status == AdvanceStatus.REJECT) {
                        // A banner appears only for REVIEWING or REJECT; any other status shows
                        // nothing here. Every color and string in the banner switches on the same
                        // check: REVIEWING uses the primary palette, and REJECT uses the error
                        // palette.
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .padding(top = 4.dp, bottom = 18.dp)
                                .background(
                                    if (viewModel.status == AdvanceStatus.REVIEWING)
                                        PrimaryVariant50
                                    else
                                        ErrorContainer
                                )
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(12.dp)
                        ) {
                            Text(
                                text = stringResource(
                                    if (viewModel.status == AdvanceStatus.REVIEWING)
                                        Res.string.advanced_status_review_title
                                    else
                                        Res.string.advanced_status_reject_title
                                ),
                                style = medium16,
                                color = if (viewModel.status == AdvanceStatus.REVIEWING)
                                    Primary
                                else
                                    Error
                            )
                            // This is a thin vertical rule, 1dp wide and 24dp tall, between the
                            // banner title and its explanation. Its color follows the same status
                            // switch.
                            Box(
                                Modifier
                                    .width(1.dp)
                                    .height(24.dp)
                                    .background(
                                        if (viewModel.status == AdvanceStatus.REVIEWING)
                                            OutlinePrimeFocusDark
                                        else
                                            InputAlert
                                    )
                            )
                            // weight(1f) gives the explanation the remaining width, so longer text
                            // wraps instead of pushing the title aside.
                            Text(
                                text = stringResource(
                                    if (viewModel.status == AdvanceStatus.REVIEWING)
                                        Res.string.advanced_status_review_subtitle
                                    else
                                        Res.string.advanced_status_reject_subtitle
                                ),
                                modifier = Modifier.weight(1f),
                                style = medium14,
                                color = OnSurfaceVariantUnedit600
                            )
                        }
                    }

                    Column(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                    ) {
                        // 身分證
                        SectionTitle(
                            Res.string.advanced_national_title,
                            Res.string.advanced_double_side_hint
                        )
                        // Each upload row is fixed at 110dp tall. Every UploadCell uses
                        // fillMaxHeight and weight(1f), so two cells share the width equally with
                        // a 16dp gap between them.
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .height(110.dp),
                            horizontalArrangement = Arrangement.spacedBy(16.dp)
                        ) {
                            // The front/back upload string is a format resource, and the document
                            // name is passed in as its argument. One pair of strings therefore
                            // covers both the national ID and the driving licence.
                            UploadCell(
                                title = stringResource(
                                    Res.string.advanced_front_side_upload,
                                    stringResource(Res.string.advanced_national_title)
                                ),
                                data = viewModel.nationalFront
                            )

                            // Back side of the national ID. It writes straight into
                            // viewModel.nationalBack when an image is picked.
                            UploadCell(
                                title = stringResource(
                                    Res.string.advanced_back_side_upload,
                                    stringResource(Res.string.advanced_national_title)
                                ),
                                data = viewModel.nationalBack
                            )
                        }

                        // 駕照
                        SectionTitle(
                            Res.string.advanced_driving_title,
                            Res.string.advanced_double_side_hint
                        )
                        // The driving licence row has the same fixed 110dp layout as the national
                        // ID row above it.
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .height(110.dp),
                            horizontalArrangement = Arrangement.spacedBy(16.dp)
                        ) {
                            // Front side of the driving licence. Both driving sides must be set
                            // for this option to count toward enabling send.
                            UploadCell(
                                title = stringResource(
                                    Res.string.advanced_front_side_upload,
                                    stringResource(Res.string.advanced_driving_title)
                                ),
                                data = viewModel.drivingFront
                            )
                            // Back side of the driving licence. Its state is backed by
                            // viewModel.drivingBack.
                            UploadCell(
                                title = stringResource(
                                    Res.string.advanced_back_side_upload,
                                    stringResource(Res.string.advanced_driving_title)
                                ),
                                data = viewModel.drivingBack
                            )
                        }

                        // 健保卡
                        SectionTitle(
                            Res.string.advanced_health_title,
                            Res.string.advanced_single_side_hint
                        )
                        // The health card needs only one image but reuses the two-column row
                        // layout.
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .height(110.dp),
                            horizontalArrangement = Arrangement.spacedBy(16.dp)
                        ) {
                            // If only the health card is set, alongside both national ID sides,
                            // that is already enough to enable sending, without any driving
                            // licence images.
                            UploadCell(
                                title = stringResource(
                                    Res.string.advanced_single_side_upload,
                                    stringResource(Res.string.advanced_health_title)
                                ),
                                data = viewModel.healthFront
                            )
                            // This weighted spacer takes the empty second column. It keeps the
                            // single health card cell at the same half width as the cells above
                            // it.
                            Spacer(Modifier.weight(1f))
                        }
                    }
                    // The 166dp of trailing space (86 + 80) lets the last upload row scroll clear
                    // of the button that overlays the bottom of the form.
                    Spacer(Modifier.height(86.dp + 80.dp)) // 留出 BottomButton 高度
                }

                // 送出 按鈕 (Bottom)
                val canSend by remember {
                    // Rule: both national ID sides are required, plus either both driving licence
                    // sides or the health card front. Example: national front and back plus health
                    // front gives true. National front and back plus only the driving front, with
                    // no health card, gives false. Only the national front gives false. Reading
                    // the MutableState values inside derivedStateOf makes this recompute whenever
                    // any slot changes, even though remember has no keys.
                    derivedStateOf {
                        (viewModel.nationalFront.value != null && viewModel.nationalBack.value != null) &&
                                (
                                        (viewModel.drivingFront.value != null && viewModel.drivingBack.value != null)
                                                ||
                                                (viewModel.healthFront.value != null)
                                        )
                    }
                }

                // The button is drawn after the scrolling column, so it sits on top of it at the
                // bottom. Its navigation-bar padding repeats the outer column's inset handling.
                ActionButton(
                    stringResource(Res.string.send_info),
                    Modifier
                        .align(Alignment.BottomCenter)
                        .navigationBarsPadding()
                        .padding(horizontal = 24.dp, vertical = 22.dp),
                    isEnable = canSend
                ) {
                    // Submission goes through the view model. The result comes back through the
                    // applySuccess flow collected at the top of the screen.
                    viewModel.apply()
                }
            }
        }
    }
}

/**
 * One tappable photo slot. A tap opens the single-image picker dialog. A picked file is written
 * into the shared state, which redraws this cell and re-evaluates canSend in AdvancedScreen. A
 * null result, such as a dismissed picker, leaves any earlier image in place. When no dialog host
 * is provided through LocalCustomDialog, the safe call makes a tap do nothing.
 */
@Composable
private fun RowScope.UploadCell(
    title: String,
    data: MutableState<MediaFile?>
) {
    // The dialog host is read from a composition local, so the cell needs no callback parameter
    // from the screen.
    val customDialog = LocalCustomDialog.current
    Box(
        modifier = Modifier
            .weight(1f)
            .fillMaxHeight()
            .clip(StoreCardShape)
            .background(PrimaryVariant500)
            .lightClick {
                // The picker callback runs after composition, so it mutates the MutableState
                // passed in rather than returning a value.
                customDialog?.showDialog(
                    DialogType.PickSingleImage { file ->
                        if (file != null)
                            // Assigning the value replaces any previous picture for this slot.
                            // There is no way here to clear a slot back to null.
                            data.value = file
                    }
                )
            },
        contentAlignment = Alignment.TopStart
    ) {
        // 文字上傳提示：居中
        Text(
            text = title,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(8.dp),
            color = OnPrimary,
            style = semiBold18,
            textAlign = TextAlign.Center
        )
        // 已選圖片：覆蓋
        val pickFile = data.value
        // The image is drawn after the label in the same Box, so a chosen picture covers the
        // upload text completely. When the slot is empty, only the label shows.
        if (pickFile != null)
            // Crop scaling fills the whole cell at any image aspect ratio, trimming edges rather
            // than leaving bars. The cell's clip shape rounds the result.
            ImageLoader(
                pickFile.path,
                Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
    }
}

/**
 * Section header: a small colored square, the document name, a hint saying how many sides are
 * needed, and a divider line filling the rest of the row. The optional content slot is placed
 * below the header row, but every call in this file leaves it as the empty default.
 */
@Composable
private fun SectionTitle(
    title: StringResource,
    subtitle: StringResource,
    content: @Composable () -> Unit = {}
) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp)
    ) {
        // 區塊標題 + 提示
        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The 9dp square marker gets an extra 4dp of end padding on top of the row's 4dp
            // spacing.
            Box(
                Modifier
                    .padding(end = 4.dp)
                    .size(9.dp)
                    .background(Secondary)
            )

            // The title and hint are resolved from StringResource here, so callers pass resources
            // rather than strings.
            Text(
                stringResource(title),
                Modifier,
                color = PrimaryVariant800,
                style = semiBold16
            )
            Text(
                stringResource(subtitle),
                Modifier,
                color = OnSurfaceVariantUnedit600,
                style = normal14
            )

            // As the last child in the Row, the divider fills whatever horizontal space remains
            // after the marker, title and hint.
            HorizontalDivider(
                Modifier.padding(start = 4.dp),
                1.dp,
                color = OutlinePrimeFocus
            )
        }
        // Content is placed below the header row, not beside it.
        content()
    }
}

/**
 * Renders the screen with its defaults inside PreviewWrapper, which means the non-registration
 * layout with the app bar and a view model from koinViewModel.
 */
@Composable
private fun PagePreview() {
    PreviewWrapper {
        AdvancedScreen()
    }
}
