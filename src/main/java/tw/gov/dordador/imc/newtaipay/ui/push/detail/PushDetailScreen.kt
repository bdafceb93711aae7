/*
 * Shows one push message, looked up by the given id, with a delete flow and a share button. On
 * entry the screen asks the view model to load the message, then renders tag, title, time, body,
 * attachment links and a share button from the view model's pushData. Deleting goes through a
 * confirm dialog that calls deletePush, and the result comes back on the deleteSuccess flow. A
 * true value there shows a success toast whose finish callback pops this screen off the root
 * navigation stack.
 */
package tw.gov.dordador.imc.newtaipay.ui.push.detail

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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlinx.coroutines.launch

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_delete_push_subtitle
import briraren.composeapp.generated.resources.alert_delete_push_success_title
import briraren.composeapp.generated.resources.alert_delete_push_title
import briraren.composeapp.generated.resources.cancel
import briraren.composeapp.generated.resources.confirm_delete
import briraren.composeapp.generated.resources.ic_share
import briraren.composeapp.generated.resources.push_detail_title
import briraren.composeapp.generated.resources.share_message

import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel

import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DeleteAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.localCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outline
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlineVariant
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant50
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal12
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold12
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold20
import tw.gov.dordador.imc.newtaipay.ui.base.view.LinkText
import tw.gov.dordador.imc.newtaipay.ui.base.view.StringLink
import tw.gov.dordador.imc.newtaipay.utils.DatePattern
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.isPreview
import tw.gov.dordador.imc.newtaipay.utils.isoToFormat
import tw.gov.dordador.imc.newtaipay.utils.shareText

/**
 * Entry composable for the detail page; id is only read by the fetch effect below, and the view
 * model comes from Koin unless a caller passes one.
 */
@Composable
fun PushDetailScreen(
    id: Int,
    viewModel: PushDetailViewModel = koinViewModel(),
) {
    val controller = localRootNavController.current
    val dialog = localCustomDialog.current
    // A composition-bound scope is needed because the app bar's delete callback is not suspending,
    // while getString and showDialog are called from a coroutine.
    val scope = rememberCoroutineScope()
    // Keyed on Unit, so the fetch runs once when the screen enters composition and is not repeated
    // on recomposition; a new id passed while the screen stays composed does not trigger another
    // fetch.
    LaunchedEffect(Unit) {
        viewModel.fetchData(id)
    }
    // Collects delete results for as long as the screen is composed; false values are ignored, and
    // so is every value when no dialog host is provided.
    LaunchedEffect(Unit) {
        viewModel.deleteSuccess.collect { success ->
            if (!success || dialog == null) return@collect
            // getString is the suspending counterpart of stringResource, usable here because the
            // collector runs in a coroutine rather than in composition.
            val msg = getString(Res.string.alert_delete_push_success_title)
            dialog.showDialog(
                dialogType = DialogType.SuccessToast(
                    title = msg,
                    onFinished = {
                        controller.popBackStack()
                    }
                )
            )
        }
    }
    BaseViewWrapper(viewModel) {
        // Plain Int so the same width can be turned into dp for the divider, the tag border and
        // the share button border.
        val strokeWidth = 1
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(surface)
        ) {
            // Only a logged-out user outside preview gets the bar without a delete action;
            // previews always get the delete bar, whatever the login state.
            if (!isPreview() && !Utils.isLogin()) {
                DefaultAppBar(
                    title = stringResource(Res.string.push_detail_title)
                )
            } else {
                DeleteAppBar(
                    title = stringResource(Res.string.push_detail_title),
                    deleteAction = {
                        scope.launch {
                            // Without a dialog host the delete tap does nothing at all, since the
                            // confirm dialog is the only path to deletePush.
                            if (dialog == null) return@launch
                            // All four strings are loaded inside the coroutine because the
                            // callback runs outside composition, where stringResource cannot be
                            // used.
                            val title = getString(Res.string.alert_delete_push_title)
                            val subTitle = getString(Res.string.alert_delete_push_subtitle)
                            val confirmText = getString(Res.string.confirm_delete)
                            val cancelText = getString(Res.string.cancel)
                            // deletePush runs only on the OK button; cancelling leaves the message
                            // untouched, and success is reported through the deleteSuccess
                            // collector above, not here.
                            dialog.showDialog(
                                dialogType = DialogType.SystemAlert(
                                    title = title,
                                    message = subTitle,
                                    cancelTitle = cancelText,
                                    okTitle = confirmText,
                                    onOkClick = { viewModel.deletePush() }
                                )
                            )
                        }
                    }
                )
            }

            HorizontalDivider(thickness = strokeWidth.dp, color = outline)
            // While pushData is null only the app bar and divider are drawn, so the body stays
            // empty until the fetch fills it in.
            viewModel.pushData?.let { pushData ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // isNotBlank hides the tag chip for an empty or whitespace-only tag name as
                    // well.
                    if (pushData.tagName.isNotBlank()) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Modifier order matters: the border is drawn first, then clip keeps
                            // the tinted background inside the stadium shape, and the last padding
                            // spaces the text inside the chip.
                            Text(
                                text = pushData.tagName,
                                modifier = Modifier
                                    .border(strokeWidth.dp, surface, stadiumShape)
                                    .clip(stadiumShape)
                                    .background(primaryVariant50)
                                    .padding(horizontal = 6.dp, vertical = 2.dp),
                                color = primaryVariant500,
                                style = semiBold12
                            )
                        }
                    }
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 0.dp, vertical = 6.dp),
                        text = pushData.title,
                        color = onSurfaceVariantDark800,
                        style = semiBold20
                    )
                    // notifiedAt is reformatted with the SLASH_DATE_TIME_MINUTE pattern through
                    // isoToFormat before display.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth(),
                        text = pushData.notifiedAt.isoToFormat(DatePattern.SLASH_DATE_TIME_MINUTE),
                        color = onSurfaceVariantGray400,
                        style = normal12
                    )
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 20.dp),
                        text = pushData.content,
                        color = onSurfaceVariantUnedit600,
                        style = normal14
                    )

                    // A null file list is treated as empty; LinkText is still composed then, with
                    // empty text and no links, so it only adds its top padding.
                    val allLink = pushData.files ?: emptyList()
                    val links = allLink.map { linkValue ->
                        StringLink(
                            keyword = linkValue.text,
                            link = linkValue.url,
                            style = SpanStyle(
                                color = primaryVariant500,
                                textDecoration = TextDecoration.Underline
                            )
                        )
                    }
                    // Every file name appears in one text joined by "、", and each name is styled
                    // and made clickable by the StringLink with the same keyword. For files
                    // "A.pdf" and "B.pdf" the text is "A.pdf、B.pdf" with both names underlined.
                    // The click handler receives a URL and finds the first file with that URL, so
                    // files sharing a URL all resolve to the first entry.
                    LinkText(
                        text = allLink.joinToString("、") { it.text },
                        stringLink = links,
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        style = TextStyle(
                            color = onSurfaceVariantUnedit600,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal
                        )
                    ) { url ->
                        allLink.find { it.url == url }?.let {
                            // The whole file entry is passed on, not just its URL, so the view
                            // model gets both its text and its url.
                            viewModel.downloadFile(it)
                        }
                    }

                    // The outer 34dp vertical padding sits outside the border and click area, so
                    // the gap around the button is not tappable; darkClick comes after clip, so
                    // the tap area follows the stadium shape, and the inner padding spaces the
                    // label from the border.
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 0.dp, vertical = 34.dp)
                            .border(strokeWidth.dp, outlineVariant, stadiumShape)
                            .clip(stadiumShape)
                            .background(surface)
                            .darkClick {
                                // Only the message body is shared; title, tag and attachment links
                                // are left out.
                                shareText(pushData.content)
                            }
                            .padding(horizontal = 16.dp, vertical = 10.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(Res.string.share_message),
                            color = primary,
                            style = semiBold16
                        )
                        // The icon has no content description because the text beside it already
                        // names the action.
                        Image(
                            modifier = Modifier.size(24.dp),
                            painter = painterResource(Res.drawable.ic_share),
                            contentDescription = null
                        )
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun PagePreview() = PreviewWrapper {
    // Renders with id 0; because isPreview is true here, the preview always shows the delete app
    // bar.
    PushDetailScreen(0)
}
