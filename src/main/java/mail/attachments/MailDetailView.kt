/*
 * Renders a mail's detail screen and its reply cards, with copy-to-clipboard sections and
 * attachment lists. showMailScreen asks the view model to load the mail once, then hands
 * MailDetailContent a copy callback from rememberActionCallback and a navigation callback.
 * renderReplyDetail shows reply metadata, then uses renderLabeledContent for a copyable content
 * section and an optional attachments section. renderAttachmentList splits attachments into square
 * preview tiles from renderAttachmentPreview and text rows from renderAttachment, and passes the
 * caller's click handler through to both.
 */
package mail.attachments

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppShapes
import theme.AppTypography
import app.dispatch.ColorPaletteKeys
import app.location.DashCount
import app.format.isDocumentUrl
import app.format.isImageUrl
import app.format.textOrPlaceholder
import app.image.ViewLoadingImage
import app.mail.ComposeWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController as LocalNavController
import briraren.composeapp.generated.resources.Res
import app.resources.copied_message
import app.resources.copy_label
import app.resources.document_preview
import app.resources.ic_copy
import app.resources.ic_document
import app.resources.ic_file
import app.resources.ic_file_link
import app.resources.image_preview
import app.resources.reply_attachments
import app.resources.reply_contact
import app.resources.reply_content
import app.resources.reply_department
import app.resources.reply_time
import app.coroutines2.CardScreenContent
import app.text.TextHighlight
import app.toast.LocalToastState
import app.util.appClickable
import mail.detail.MailDetailContent
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.MailAttachmentItem
import tw.gov.dordador.imc.newtaipay.model.MailReplyItem

/**
 * Returns a callback that puts the given string on the clipboard as an AnnotatedString and then
 * shows the localized copied message as a toast. The same lambda instance is reused across
 * recompositions.
 */
@Composable
fun rememberActionCallback(): (String) -> Unit {
    val toastState = LocalToastState.current
    val clipboardManager = LocalClipboardManager.current
    // The message is resolved here because stringResource is composable and cannot be called
    // inside the plain lambda below.
    val copiedMessage = stringResource(Res.string.copied_message)
    // The message is captured once; only the toast state and clipboard are keys
    return remember(toastState, clipboardManager) {
        { text: String ->
            clipboardManager.setText(AnnotatedString(text))
            toastState.show(copiedMessage)
        }
    }
}

/**
 * Entry composable for one mail, drawn on the surface-coloured card container that wraps the
 * detail content.
 */
@Composable
fun showMailScreen(mailId: Int, viewModel: MailViewModel = koinViewModel()) {
    val onCopy = rememberActionCallback()
    val navController = LocalNavController.current
    // The nav controller is read during composition, because composition locals cannot be read
    // inside the lambda; each route is passed with it to the view model.
    val onNavigate: (String) -> Unit = { route -> viewModel.navigate(navController, route) }
    // Keyed on Unit, the load starts once when the screen enters composition and is not repeated
    // on recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadMail(mailId)
    }
    CardScreenContent(viewModel, ColorPaletteKeys.surface) {
        MailDetailContent(viewModel, onCopy, onNavigate)
    }
}

/**
 * A section with a 3 by 17 dp accent bar, a title, an optional copy chip, and then the content 16
 * dp below. hasContent only decides whether the chip is shown, and onAction is what a tap on the
 * chip runs; by default it does nothing.
 */
@Composable
fun renderLabeledContent(
    title: StringResource,
    accentColor: Color = ColorPaletteKeys.sectionBar,
    hasContent: Boolean = false,
    onAction: () -> Unit = {},
    content: @Composable () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(
                Modifier
                    .width(3.dp)
                    .height(17.dp)
                    .background(accentColor)
            )
            Text(
                text = stringResource(title),
                modifier = Modifier.weight(1f),
                color = ColorPaletteKeys.textPrimary,
                style = AppTypography.sectionTitle
            )
            if (hasContent) {
                Row(
                    modifier = Modifier
                        .border(1.dp, ColorPaletteKeys.border, AppShapes.button)
                        .clip(AppShapes.button)
                        .background(ColorPaletteKeys.surface)
                        .appClickable(onAction)
                        .padding(6.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(Res.drawable.ic_copy),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        colorFilter = ColorFilter.tint(ColorPaletteKeys.primary)
                    )
                    Text(
                        text = stringResource(Res.string.copy_label),
                        modifier = Modifier,
                        color = ColorPaletteKeys.textSecondary,
                        style = AppTypography.label.copy(
                            platformStyle = PlatformTextStyle(includeFontPadding = false),
                            lineHeightStyle = LineHeightStyle(
                                alignment = LineHeightStyle.Alignment.Center,
                                trim = LineHeightStyle.Trim.None
                            )
                        )
                    )
                }
            }
        }
        // The content sits below the header row, separated by the column's 16 dp spacing.
        content()
    }
}

/**
 * Lays out a list of attachments as previews first, then file rows. Either group is left out when
 * it is empty, so an empty list draws an empty column.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun renderAttachmentList(
    isLink: Boolean,
    attachments: List<MailAttachmentItem>,
    onClick: (MailAttachmentItem) -> Unit
) {
    // Previewable files go into the grid, the rest are listed as file rows
    val (previews, files) = remember(attachments) {
        // partition keeps the original order within each group. For example, if only the first of
        // three attachments passes either check, previews holds that one and files holds the other
        // two.
        attachments.partition { isDocumentUrl(it.fileUrl) || isImageUrl(it.fileUrl) }
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        modifier = Modifier
    ) {
        if (previews.isNotEmpty()) {
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The tiles wrap onto a new line when a row fills, with 16 dp between them in both
                // directions.
                previews.forEach { renderAttachmentPreview(it, onClick) }
            }
        }

        if (files.isNotEmpty()) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                for (item in files) {
                    // isLink only affects these rows; the preview tiles ignore it.
                    renderAttachment(isLink, item, onClick)
                }
            }
        }
    }
}

/**
 * A surface card for one reply: time, department and contact lines, then the reply text with a
 * copy chip, then any attachments. Clicks on attachments go to onAction.
 */
@Composable
fun renderReplyDetail(
    item: MailReplyItem,
    onAction: (MailAttachmentItem) -> Unit
) {
    // This card gets its own callback instance, with the same clipboard and toast behaviour as the
    // screen's.
    val copyToClipboard = rememberActionCallback()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(AppShapes.card)
            .background(ColorPaletteKeys.surface)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(Res.string.reply_time, item.replyAt.replace("-", "/")),
                modifier = Modifier.fillMaxWidth(),
                color = ColorPaletteKeys.textSecondary,
                style = AppTypography.caption
            )
            Text(
                text = stringResource(
                    Res.string.reply_department,
                    textOrPlaceholder(item.replyDepartmentName, DashCount.TWO_DASH)
                ),
                modifier = Modifier.fillMaxWidth(),
                color = ColorPaletteKeys.textSecondary,
                style = AppTypography.caption
            )
            Text(
                text = stringResource(
                    Res.string.reply_contact,
                    textOrPlaceholder(item.contactInfo, DashCount.TWO_DASH)
                ),
                modifier = Modifier.fillMaxWidth(),
                color = ColorPaletteKeys.textSecondary,
                style = AppTypography.caption
            )
        }
        val accent = ColorPaletteKeys.accent
        // Passing true turns on the copy chip, and a tap on it copies the full reply content.
        renderLabeledContent(
            Res.string.reply_content,
            accent,
            true,
            { copyToClipboard(item.replyContent) }
        ) {
            Text(text = item.replyContent)
        }
        // The attachments section is omitted when the reply has none. hasContent is left at its
        // default of false, so this section has no copy chip.
        if (item.attachments.isNotEmpty()) {
            renderLabeledContent(Res.string.reply_attachments, accent) {
                // Replies always pass isLink as true, so their non-previewable attachments get the
                // link icon and an underlined, accent-coloured name.
                renderAttachmentList(true, item.attachments, onAction)
            }
        }
    }
}

/**
 * One non-previewable attachment row: an 18 dp icon aligned to the top, next to the file name,
 * which takes the remaining width.
 */
@Composable
fun renderAttachment(
    isLink: Boolean,
    item: MailAttachmentItem,
    onClick: (MailAttachmentItem) -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
    ) {
        Image(
            painter = painterResource(if (isLink) Res.drawable.ic_file_link else Res.drawable.ic_file),
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )

        val fileName = item.fileName
        // Linked files get their whole name underlined as a clickable span
        val list = if (isLink) {
            listOf(
                TextHighlight(
                    item.fileName,
                    item.fileName,
                    SpanStyle(color = ColorPaletteKeys.accent, textDecoration = TextDecoration.Underline)
                )
            )
        } else {
            // Without link styling no highlight is passed, so the name keeps the base 14 sp
            // secondary-coloured style.
            emptyList()
        }

        // The last argument forwards this row's item to onClick.
        ComposeWrapper(
            fileName,
            list,
            Modifier.weight(1f),
            TextStyle(color = ColorPaletteKeys.textSecondary, fontSize = 14.sp),
            { onClick(item) }
        )
    }
}

/**
 * A 70 dp square thumbnail for a previewable attachment; a tap passes the item to onClick.
 */
@Composable
fun renderAttachmentPreview(
    item: MailAttachmentItem,
    onClick: (MailAttachmentItem) -> Unit
) {
    // Both branches share one modifier, so document icons and image previews get the same size,
    // clip shape and tap handling.
    val mod = Modifier
        .size(70.dp)
        .clip(AppShapes.thumbnail)
        .appClickable {
            onClick(item)
        }

    // The document check comes first, so a URL that passes both checks gets the document icon
    // instead of a loaded image.
    if (isDocumentUrl(item.fileUrl)) {
        Image(
            painter = painterResource(Res.drawable.ic_document),
            contentDescription = stringResource(Res.string.document_preview),
            modifier = mod,
            contentScale = ContentScale.Crop
        )
    } else {
        // Anything that is not a document URL is loaded from fileUrl as an image and cropped to
        // fill the square.
        ViewLoadingImage(
            model = item.fileUrl,
            modifier = mod,
            contentDescription = stringResource(Res.string.image_preview),
            contentScale = ContentScale.Crop
        )
    }
}
