/*
 * Shows the detail of one mail case: a header with case number, status, type and subject, then
 * optional location, content and attachment sections, then the replies and, for closed cases, a
 * questionnaire prompt. MailRecordDetailScreen asks the view model for the record once and renders
 * nothing below the app bar until viewModel.mailData is non-null. Every attachment tile or row, in
 * the main body or in a reply, reports clicks through one onFileClick lambda, which either opens a
 * media web view route or asks the view model to download the file. MediaList sorts attachments
 * into thumbnails and file rows, Section supplies the titled block with an optional copy button,
 * and rememberTextClipboard builds the copy callback that also shows a success toast.
 */
package tw.gov.dordador.imc.newtaipay.ui.mail.record.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_copy_success_title
import briraren.composeapp.generated.resources.copy
import briraren.composeapp.generated.resources.ic_attachment_file
import briraren.composeapp.generated.resources.ic_copy
import briraren.composeapp.generated.resources.ic_mail_reply
import briraren.composeapp.generated.resources.mail_record_detail_content
import briraren.composeapp.generated.resources.mail_record_detail_fill_questionnaire
import briraren.composeapp.generated.resources.mail_record_detail_photo
import briraren.composeapp.generated.resources.mail_record_detail_place
import briraren.composeapp.generated.resources.mail_record_detail_questionnaire_link
import briraren.composeapp.generated.resources.mail_record_detail_questionnaire_text
import briraren.composeapp.generated.resources.mail_record_detail_reply
import briraren.composeapp.generated.resources.mail_record_detail_reply_attachment
import briraren.composeapp.generated.resources.mail_record_detail_reply_contact
import briraren.composeapp.generated.resources.mail_record_detail_reply_content
import briraren.composeapp.generated.resources.mail_record_detail_reply_time
import briraren.composeapp.generated.resources.mail_record_detail_reply_unit
import briraren.composeapp.generated.resources.mail_record_detail_title
import briraren.composeapp.generated.resources.video_attachment
import tw.gov.dordador.imc.newtaipay.model.LinkValue
import tw.gov.dordador.imc.newtaipay.model.MailAttachmentItem
import tw.gov.dordador.imc.newtaipay.model.MailReplyItem
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.localCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.image.ImageLoader
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.listCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outline
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlinePrimeFocus
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlinePrimeFocusDark
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlineVariant
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfacePlaceholder300
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDisable100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.qAListShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.secondary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold20
import tw.gov.dordador.imc.newtaipay.ui.base.theme.storeCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surfaceVariantPrime
import tw.gov.dordador.imc.newtaipay.ui.base.theme.getPlatformTextStyle
import tw.gov.dordador.imc.newtaipay.ui.base.view.StringLink
import tw.gov.dordador.imc.newtaipay.ui.base.view.LinkText
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.isImageUrl
import tw.gov.dordador.imc.newtaipay.utils.isVideoUrl
import tw.gov.dordador.imc.newtaipay.utils.openBrowser
import tw.gov.dordador.imc.newtaipay.utils.orTwoDash
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper

/**
 * Entry composable for one case, identified by id; the view model defaults to the instance
 * resolved by Koin for this composition.
 */
@Composable
fun MailRecordDetailScreen(
    id: Int,
    viewModel: MailRecordDetailViewModel = koinViewModel(),
) {
    // Copy callback for the location and content sections of the main body; each MailReplyCard
    // builds its own for its reply text.
    val textClipboard = rememberTextClipboard()
    // Read once here so that the onFileClick lambda below captures the navigation controller
    // instead of reading the composition local itself.
    val controller = localRootNavController.current
    // Uses the same test as MediaList's partition (video URL or image URL), so a thumbnail click
    // always opens the viewer and a file-row click always downloads. If the two tests ever
    // diverge, a tile could trigger a download or a file row could open the viewer.
    val onFileClick = { file: MailAttachmentItem ->
        val fileUrl = file.fileUrl
        val fileName = file.fileName
        if (fileUrl.isVideoUrl() || fileUrl.isImageUrl()) {
            // Image and video URLs open in the in-app media web view route with the file URL.
            controller.navigate(
                RootRoute.MediaWebView(
                    title = "",
                    url = fileUrl,
                ),
            )
        } else {
            // Any other file is wrapped as LinkValue(url, name) and handed to the view model,
            // which owns the download.
            viewModel.downloadFile(
                LinkValue(
                    fileUrl,
                    fileName,
                ),
            )
        }
    }

    // Keyed on Unit, so fetchData runs once when the screen enters composition; a different id
    // passed while the screen stays composed does not trigger a new fetch.
    LaunchedEffect(Unit) {
        viewModel.fetchData(id)
    }

    // surface is passed positionally as the wrapper's second argument, after the view model.
    BaseColumnViewWrapper(
        viewModel = viewModel,
        surface,
    ) {
        DefaultAppBar(
            title = stringResource(Res.string.mail_record_detail_title),
            showArrow = true,
        )
        // Lets the user select and copy any text on the page by hand, alongside the explicit copy
        // buttons.
        SelectionContainer {
            // Until the fetch fills mailData, only the app bar is shown. Inside this block `it` is
            // the mail record, except within replies.forEach below, where it is shadowed by each
            // reply.
            viewModel.mailData?.let {
                Column(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .navigationBarsPadding()
                            .verticalScroll(rememberScrollState()),
                ) {
                    // 內容
                    Column(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 24.dp, vertical = 20.dp),
                        verticalArrangement = Arrangement.spacedBy(24.dp),
                    ) {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                        ) {
                            // The case number takes weight(1f), so the status text keeps its
                            // natural width at the end of the row and a long case number yields
                            // the remaining space.
                            Row(
                                modifier = Modifier.padding(bottom = 12.dp),
                                horizontalArrangement = Arrangement.spacedBy(10.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // 案號
                                Text(
                                    text = it.caseNo,
                                    modifier = Modifier.weight(1f),
                                    color = onSurfaceVariantDarkGray700,
                                    style = semiBold18,
                                )
                                // 狀態
                                Text(
                                    text = it.statusText,
                                    color =
                                        if (it.isCaseInProgress) {
                                            // Cases in progress show their status in the secondary
                                            // color.
                                            secondary
                                        } else {
                                            // Every other status, closed or otherwise, uses the
                                            // muted placeholder color.
                                            onSurfacePlaceholder300
                                        },
                                    style = semiBold18,
                                )
                            }
                            // 案件
                            Text(
                                text = it.caseType,
                                color = onSurfaceVariantDarkGray700,
                                lineHeight = 24.sp,
                                style = normal16,
                            )
                            // Subject sits 2dp below the case type in the largest text style of
                            // the header.
                            Text(
                                text = it.subject,
                                color = onSurfaceVariantDarkGray700,
                                style = semiBold20,
                                modifier = Modifier.padding(top = 2.dp),
                            )
                            // Divider that closes the header block, 12dp below the subject.
                            HorizontalDivider(
                                modifier = Modifier.padding(top = 12.dp),
                                color = outline,
                                thickness = 1.dp,
                            )
                        }
                        // isNotBlank, so an address made only of whitespace hides the whole
                        // section, copy button included.
                        if (it.locationAddress.isNotBlank()) {
                            // 地點
                            Section(
                                title = Res.string.mail_record_detail_place,
                                showCopy = true,
                                onCopyClick = {
                                    textClipboard(it.locationAddress)
                                },
                            ) {
                                // The copy button copies exactly this address string, not any
                                // formatted version.
                                Text(
                                    text = it.locationAddress,
                                    color = onSurfaceVariantUnedit600,
                                    style = normal16,
                                    modifier = Modifier.fillMaxWidth(),
                                )
                            }
                        }

                        // Same rule as the location: blank content hides the section.
                        if (it.content.isNotBlank()) {
                            // 內容
                            Section(
                                title = Res.string.mail_record_detail_content,
                                showCopy = true,
                                onCopyClick = {
                                    textClipboard(it.content)
                                },
                            ) {
                                // Full content text; its copy button copies the same string.
                                Text(
                                    text = it.content,
                                    color = onSurfaceVariantUnedit600,
                                    style = normal16,
                                    modifier = Modifier.fillMaxWidth(),
                                )
                            }
                        }

                        // The section is omitted when there are no attachments. Its title resource
                        // is the photo one, but MediaList also renders non-media files in it as
                        // linked rows.
                        if (it.attachments.isNotEmpty()) {
                            // 照片
                            Section(
                                title = Res.string.mail_record_detail_photo,
                            ) {
                                MediaList(
                                    list = it.attachments,
                                    onFileClick = onFileClick,
                                )
                            }
                        }
                    }
                    // Read before the branch because it decides both the spacer height under the
                    // replies and whether the questionnaire block is shown.
                    val caseClose = it.isCaseClose
                    // With no replies, only a 40dp bottom spacer is drawn. Because the
                    // questionnaire block sits in the else branch, a closed case with no replies
                    // shows no questionnaire prompt.
                    if (it.replies.isEmpty()) {
                        Spacer(Modifier.height(40.dp))
                    } else {
                        // Thicker 2dp divider separating the case body from the reply area.
                        HorizontalDivider(
                            thickness = 2.dp,
                            color = outlinePrimeFocusDark,
                        )
                        // 回覆
                        Column(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .background(surfaceVariantPrime)
                                    .padding(20.dp),
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                        ) {
                            // Header row of the reply area: icon followed by the reply title.
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // Decorative icon, so contentDescription is null and screen
                                // readers skip it.
                                Image(
                                    painter = painterResource(Res.drawable.ic_mail_reply),
                                    modifier = Modifier.size(28.dp),
                                    contentDescription = null,
                                )
                                Text(
                                    text = stringResource(Res.string.mail_record_detail_reply),
                                    color = primary,
                                    style = semiBold20,
                                )
                            }
                            // Thin divider between the reply header and the first reply card.
                            HorizontalDivider(
                                thickness = 1.dp,
                                color = outlinePrimeFocus,
                            )
                            // Here `it` is each MailReplyItem, shadowing the mail record; cards
                            // appear in list order with 16dp between them from the column
                            // arrangement.
                            it.replies.forEach {
                                // All reply cards share the screen's onFileClick, so reply
                                // attachments follow the same view-or-download rule as the main
                                // body.
                                MailReplyCard(
                                    item = it,
                                    onFileClick = onFileClick,
                                )
                            }
                            // A closed case gets only 4dp here because the questionnaire block
                            // follows directly with its own 18dp top padding; otherwise 24dp ends
                            // the reply area.
                            Spacer(
                                modifier = Modifier.height(if (caseClose) 4.dp else 24.dp),
                            )
                        }
                        // Shown only when the case is closed and has at least one reply.
                        if (caseClose) {
                            // Rendered on the plain surface color, outside the tinted reply
                            // background.
                            Column(
                                modifier =
                                    Modifier
                                        .fillMaxWidth()
                                        .background(surface)
                                        .padding(
                                            start = 20.dp,
                                            top = 18.dp,
                                            end = 20.dp,
                                            bottom = 24.dp,
                                        ),
                                verticalArrangement = Arrangement.spacedBy(4.dp),
                            ) {
                                // The fill-questionnaire string receives it.questionnaire.isDone
                                // as its format argument.
                                Text(
                                    text =
                                        stringResource(
                                            Res.string.mail_record_detail_fill_questionnaire,
                                            it.questionnaire.isDone,
                                        ),
                                    color = onSurfaceVariantUnedit600,
                                    style = normal16,
                                    modifier = Modifier.fillMaxWidth(),
                                )
                                // LinkText styles the span matching the questionnaire-link keyword
                                // in blue with an underline. The onClick lambda ignores its
                                // argument and opens it.questionnaire.link through openBrowser, so
                                // the StringLink's link field is not what gets opened. The text
                                // uses a 16sp font with an 18sp line height.
                                LinkText(
                                    text = stringResource(Res.string.mail_record_detail_questionnaire_text),
                                    stringLink =
                                        listOf(
                                            StringLink(
                                                keyword = stringResource(Res.string.mail_record_detail_questionnaire_link),
                                                link = "",
                                                style =
                                                    SpanStyle(
                                                        color = primaryVariant500,
                                                        textDecoration = TextDecoration.Underline,
                                                    ),
                                            ),
                                        ),
                                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                                    style =
                                        TextStyle(
                                            color = onSurfaceVariantUnedit600,
                                            fontSize = 16.sp,
                                            fontWeight = FontWeight.Normal,
                                            lineHeight = 18.sp,
                                        ),
                                    onClick = { _ ->
                                        openBrowser(it.questionnaire.link ?: "")
                                    },
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one reply: time, department and contact lines, the reply content with a copy button, and
 * the reply's attachments when there are any.
 */
@Composable
private fun MailReplyCard(
    item: MailReplyItem,
    onFileClick: (MailAttachmentItem) -> Unit = {},
) {
    // Separate copy callback so this card's copy button copies only this reply's content.
    val copyText = rememberTextClipboard()
    // Card clipped to storeCardShape before the surface background, so the background follows the
    // card's rounded shape.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(storeCardShape)
                .background(surface)
                .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Metadata lines grouped with 4dp spacing, apart from the 24dp spacing between the card's
        // larger blocks.
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Every "-" in replyAt becomes "/" before formatting, so "12-34" would be shown as
            // "12/34"; any other characters pass through unchanged.
            Text(
                text =
                    stringResource(
                        Res.string.mail_record_detail_reply_time,
                        item.replyAt.replace("-", "/"),
                    ),
                color = onSurfaceVariantUnedit600,
                style = normal16,
                modifier = Modifier.fillMaxWidth(),
            )
            // Department name passes through orTwoDash before it is inserted into the unit string.
            Text(
                text =
                    stringResource(
                        Res.string.mail_record_detail_reply_unit,
                        item.replyDepartmentName.orTwoDash(),
                    ),
                color = onSurfaceVariantUnedit600,
                style = normal16,
                modifier = Modifier.fillMaxWidth(),
            )

            // Contact info is treated the same way as the department name.
            Text(
                text =
                    stringResource(
                        Res.string.mail_record_detail_reply_contact,
                        item.contactInfo.orTwoDash(),
                    ),
                color = onSurfaceVariantUnedit600,
                style = normal16,
                modifier = Modifier.fillMaxWidth(),
            )
        }

        // decoColor primaryVariant500 marks sections inside reply cards, unlike the secondary
        // default used by the main body's sections.
        Section(
            title = Res.string.mail_record_detail_reply_content,
            decoColor = primaryVariant500,
            showCopy = true,
            onCopyClick = {
                copyText(item.replyContent)
            },
        ) {
            // Reply content is always shown, even when blank, unlike the main body's content
            // section.
            Text(
                text = item.replyContent,
                color = onSurfaceVariantUnedit600,
                style = normal16,
                modifier = Modifier.fillMaxWidth(),
            )
        }

        // The attachment section is left out entirely when the reply has no attachments.
        if (item.attachments.isNotEmpty()) {
            Section(
                title = Res.string.mail_record_detail_reply_attachment,
                decoColor = primaryVariant500,
            ) {
                // Shares the screen's onFileClick, passed down through the card's parameter.
                MediaList(
                    list = item.attachments,
                    onFileClick = onFileClick,
                )
            }
        }
    }
}

/**
 * Splits one attachment list into a grid of media thumbnails followed by a column of file rows,
 * with 16dp between the two groups.
 */
@Composable
private fun MediaList(
    list: List<MailAttachmentItem>,
    onFileClick: (MailAttachmentItem) -> Unit = {},
) {
    // remember(list) reruns the partition only when list is unequal to the one from the previous
    // composition, not on every recomposition.
    val (mediaItems, fileItems) =
        remember(list) {
            // partition keeps the original order in each half. For [img, doc, vid], where img and
            // vid match the image or video test, the thumbnails are [img, vid] and the file rows
            // are [doc].
            list.partition { it.fileUrl.isVideoUrl() || it.fileUrl.isImageUrl() }
        }
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // Each group is skipped when empty, so a list with only files produces no empty FlowRow.
        if (mediaItems.isNotEmpty()) {
            // FlowRow wraps the 70dp tiles onto extra lines when they do not fit the width, with
            // 16dp gaps in both directions.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                mediaItems.forEach {
                    MediaItemView(it, onFileClick)
                }
            }
        }
        if (fileItems.isNotEmpty()) {
            // File rows are stacked with 6dp between them, each filling the width.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                fileItems.forEach {
                    FileAttachmentRow(it, onFileClick)
                }
            }
        }
    }
}

/**
 * One 70dp thumbnail: a text placeholder for a video and the loaded image for anything else.
 */
@Composable
private fun MediaItemView(
    item: MailAttachmentItem,
    onClick: (MailAttachmentItem) -> Unit,
) {
    // One modifier for both branches, so video placeholders and images share size, clip shape and
    // click handling. Clipping comes before darkClick, so the click modifier is applied inside the
    // clipped shape.
    val modifier =
        Modifier
            .size(70.dp)
            .clip(listCardShape)
            .darkClick { onClick(item) }
    // The video test runs first, so a URL that matches both tests is shown as a video placeholder.
    // Videos are never passed to ImageLoader.
    if (item.fileUrl.isVideoUrl()) {
        Box(
            modifier = modifier.background(onSurfaceVariantDisable100),
            contentAlignment = Alignment.Center,
        ) {
            // The placeholder shows only a label, with no frame from the video.
            Text(
                text = stringResource(Res.string.video_attachment),
                color = onSurfaceVariantGray400,
                style = semiBold14,
            )
        }
    } else {
        // Crop fills the whole 70dp square and trims any overflow instead of letterboxing.
        ImageLoader(
            url = item.fileUrl,
            modifier = modifier,
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * One non-media attachment: a file icon and the file name styled as a link.
 */
@Composable
private fun FileAttachmentRow(
    item: MailAttachmentItem,
    onClick: (MailAttachmentItem) -> Unit,
) {
    // Top alignment keeps the icon next to the first line when a long file name wraps.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Decorative icon with no content description.
        Image(
            painter = painterResource(Res.drawable.ic_attachment_file),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
        )
        // The whole file name is the keyword, so the entire text is styled as one link. The
        // onClick lambda ignores the clicked link value and passes the full item, so the screen
        // decides what to do from its URL.
        LinkText(
            text = item.fileName,
            stringLink =
                listOf(
                    StringLink(
                        keyword = item.fileName,
                        link = item.fileName,
                        style =
                            SpanStyle(
                                color = primaryVariant500,
                                textDecoration = TextDecoration.Underline,
                            ),
                    ),
                ),
            modifier = Modifier.weight(1f),
            style = TextStyle(color = primaryVariant500, fontSize = 14.sp),
            onClick = { onClick(item) },
        )
    }
}

/**
 * Titled block used by both the main body and reply cards: a colored bar, a title, an optional
 * copy button, then the caller's content 16dp below.
 */
@Composable
private fun Section(
    title: StringResource,
    decoColor: Color = secondary,
    showCopy: Boolean = false,
    onCopyClick: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // The Section fills the width, so the title row and the content span the parent.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // 3dp by 17dp vertical bar drawn in decoColor before the title.
            Box(
                modifier =
                    Modifier
                        .width(width = 3.dp)
                        .height(17.dp)
                        .background(decoColor),
            )
            // The title takes weight(1f), which pushes the copy button to the far end of the row.
            Text(
                text = stringResource(title),
                modifier = Modifier.weight(1f),
                color = onSurfaceVariantDarkGray700,
                style = medium16,
            )
            // The copy button exists only when showCopy is true; onCopyClick defaults to a no-op,
            // so a caller that only sets showCopy gets a button that does nothing.
            if (showCopy) {
                // Modifier order matters: border and clip use qAListShape, and darkClick is
                // applied before padding, so the 6dp padding lies inside the area darkClick
                // covers.
                Row(
                    modifier =
                        Modifier.border(1.dp, outlineVariant, qAListShape)
                            .clip(qAListShape)
                            .background(surface)
                            .darkClick(onCopyClick)
                            .padding(6.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Copy icon tinted with primary through a color filter, whatever colors the
                    // drawable itself has.
                    Image(
                        painter = painterResource(Res.drawable.ic_copy),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        colorFilter = ColorFilter.tint(primary),
                    )
                    // The label is centered in its line height with no trimming, combined with the
                    // platform style from getPlatformTextStyle(false).
                    Text(
                        text = stringResource(Res.string.copy),
                        color = onSurfaceVariantUnedit600,
                        style =
                            semiBold14.copy(
                                platformStyle = getPlatformTextStyle(false),
                                lineHeightStyle =
                                    LineHeightStyle(
                                        alignment = LineHeightStyle.Alignment.Center,
                                        trim = LineHeightStyle.Trim.None,
                                    ),
                            ),
                    )
                }
            }
        }
        // Caller content goes last, under the title row.
        content()
    }
}

/**
 * Returns a callback that puts a string on the clipboard and then asks the custom dialog host for
 * a success toast.
 */
@Composable
fun rememberTextClipboard(): (String) -> Unit {
    // Read from composition locals here because the returned lambda runs later, outside
    // composition, where they cannot be read.
    val customDialog = localCustomDialog.current
    val clipboard = LocalClipboardManager.current

    // Toast text is resolved during composition, because stringResource can only be called there.
    val successToast = stringResource(Res.string.alert_copy_success_title)

    // Remembered with the dialog host and clipboard as keys, so the same lambda instance comes
    // back on recomposition until either of them changes.
    return remember(customDialog, clipboard) {
        { text: String ->
            clipboard.setText(AnnotatedString(text))
            // The dialog host is nullable: without one, the text is still copied but no toast is
            // shown.
            customDialog?.showDialog(DialogType.SuccessToast(successToast))
        }
    }
}

@Preview
@Composable
private fun MailPreview() {
    PreviewWrapper {
    }
}
