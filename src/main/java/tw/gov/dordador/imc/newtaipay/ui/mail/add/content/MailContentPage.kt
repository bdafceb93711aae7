/*
 * Builds a Compose screen for editing a mail body that is held in MailAddViewModel. The field
 * starts from viewModel.content, and edits stay in a local text field state until the confirm
 * button is pressed. A snapshotFlow watches those edits to decide two things: whether the button
 * is enabled and whether the length error is shown. Confirming writes the text back to
 * viewModel.content and calls goBack, while the app bar's back arrow calls goBack without saving.
 * A 2000 character cap on input is shared by the field transformation and the error check.
 */
package tw.gov.dordador.imc.newtaipay.ui.mail.add.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.maxLength
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import io.github.solrezo.compose.fastscroller.ScrollbarStyle
import io.github.solrezo.compose.fastscroller.ThumbStyle
import io.github.solrezo.compose.fastscroller.TrackStyle
import io.github.solrezo.compose.fastscroller.VerticalScrollbar
import io.github.solrezo.compose.fastscroller.rememberScrollbarAdapter

import kotlinx.coroutines.flow.collectLatest

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.confirm_input
import briraren.composeapp.generated.resources.input_error_mail_content_limit
import briraren.composeapp.generated.resources.input_mail_content_detail_placeholder
import briraren.composeapp.generated.resources.mail_content_hint
import briraren.composeapp.generated.resources.mail_content_limit
import briraren.composeapp.generated.resources.mail_content_title

import org.jetbrains.compose.resources.stringResource

import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.input.FreeText
import tw.gov.dordador.imc.newtaipay.ui.base.theme.error
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal12
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outline
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlineVariant
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.view.ActionButton
import tw.gov.dordador.imc.newtaipay.ui.mail.add.MailAddViewModel
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper

@Composable
fun MailContentPage(viewModel: MailAddViewModel, goBack: () -> Unit) {
    val focusManager = LocalFocusManager.current
    // Starts false, so the confirm button stays disabled until the collector below has seen text
    // that differs from the saved content.
    val isEnable = remember { mutableStateOf(false) }
    // viewModel.content is read only when this state is first remembered, so later changes to
    // viewModel.content do not reset what the user is typing.
    val content = rememberTextFieldState(viewModel.content.value)
    val showError = remember { mutableStateOf(false) }
    BaseColumnViewWrapper(viewModel, surface) {
        DefaultAppBar(
            title = stringResource(Res.string.mail_content_title),
            onBack = goBack,
            showArrow = true
        )
        // The weight lets this column take the height left between the app bar and the divider and
        // button at the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 32.dp, vertical = 20.dp)
        ) {
            Text(
                text = stringResource(Res.string.mail_content_hint),
                color = onSurfaceVariantUnedit600,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = normal16
            )
            Text(
                text = stringResource(Res.string.mail_content_limit),
                color = onSurfaceVariantGray400,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                textAlign = TextAlign.Center,
                style = normal14
            )
            // Keyed on the remembered state object, so the collector starts once and keeps running
            // while the text changes; it restarts only if the content object itself is replaced.
            LaunchedEffect(content) {
                snapshotFlow { content.text.toString() }.collectLatest {
                    // The button is enabled only for text that is not blank and differs from the
                    // saved value. For example, with "abc" saved, typing "abcd" enables it,
                    // deleting back to "abc" disables it, and text of only spaces disables it.
                    isEnable.value = it.isNotBlank() && it != viewModel.content.value
                    // The maxLength transformation keeps the text at 2000 characters or fewer, so
                    // this is true only when the field is exactly at the cap. At 1999 characters
                    // no error shows; at 2000 it does.
                    showError.value = it.length >= 2000
                }
            }
            // This one scroll state is passed to both FreeText and the scrollbar adapter, so the
            // scrollbar follows the text field's scroll position.
            val scrollState = rememberScrollState()
            // The weight gives the text area all the column height left over after the hint texts
            // and the error row.
            Box(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .weight(1f)
            ) {
                // InputTransformation.maxLength(2000) stops edits, typed or pasted, that would
                // make the text longer than 2000 characters. The error flag only reports that the
                // limit has been reached.
                FreeText(
                    placeholder = stringResource(Res.string.input_mail_content_detail_placeholder),
                    textFieldState = content,
                    modifier = Modifier.fillMaxSize(),
                    imeAction = ImeAction.None,
                    isShowError = showError.value,
                    contentPadding = PaddingValues(
                        start = 15.dp,
                        end = 20.dp,
                        top = 10.dp,
                        bottom = 10.dp
                    ),
                    inputTransformation = InputTransformation.maxLength(2000),
                    scrollState = scrollState
                )
                // The scrollbar sits on the right edge, and its 10dp top and bottom padding
                // matches the field's vertical content padding. The track is transparent, so only
                // the stadium-shaped thumb is visible.
                VerticalScrollbar(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .fillMaxHeight()
                        .padding(top = 10.dp, end = 6.dp, bottom = 10.dp),
                    adapter = rememberScrollbarAdapter(scrollState),
                    style = ScrollbarStyle(
                        minimalHeight = 16.dp,
                        thickness = 8.dp,
                        hoverDurationMillis = 300,
                        ThumbStyle(stadiumShape, outlineVariant, outlineVariant),
                        TrackStyle(RectangleShape, Color.Transparent, Color.Transparent)
                    ),
                )
            }
            // The 20dp minimum height reserves room for the error line, so the text area above
            // does not jump when the error appears or disappears.
            Box(Modifier.fillMaxWidth().defaultMinSize(minHeight = 20.dp)) {
                if (showError.value) {
                    Text(
                        modifier = Modifier.align(Alignment.BottomEnd).padding(horizontal = 8.dp),
                        text = stringResource(Res.string.input_error_mail_content_limit),
                        color = error,
                        style = normal12,
                        textAlign = TextAlign.End,
                    )
                }
            }
        }
        HorizontalDivider(thickness = 1.dp, color = outline)
        // imePadding keeps the button above the on-screen keyboard, and navigationBarsPadding
        // keeps it clear of the system navigation bar.
        ActionButton(
            title = stringResource(Res.string.confirm_input),
            isEnable = isEnable.value,
            modifier = Modifier
                .navigationBarsPadding()
                .imePadding()
                .padding(16.dp),
        ) {
            // Focus is cleared before the save and navigation, which dismisses the keyboard while
            // this screen is still showing.
            focusManager.clearFocus()
            // This is the only place the edited text reaches the view model. Leaving through the
            // app bar's back arrow keeps the earlier value.
            viewModel.content.value = content.text.toString()
            goBack()
        }
    }
}

@Composable
private fun PagePreview() {
    PreviewWrapper {

    }
}
