/*
 * Shows the mail terms text in a scrollable panel with an overlaid scrollbar, above a pinned
 * bottom bar with an accept toggle and two buttons. When the page enters composition it asks
 * MailAddViewModel to load the terms. The text, the checkbox icon and the Next button's enabled
 * state are all read from that view model's `terms` and `isTermsCheck`. Every user intent (back,
 * traffic report, next) goes out through the `action` callback as a `MailTermsActionType`, so the
 * caller decides navigation.
 */
package tw.gov.dordador.imc.newtaipay.ui.mail.add.terms

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import io.github.solrezo.compose.fastscroller.ScrollbarStyle
import io.github.solrezo.compose.fastscroller.ThumbStyle
import io.github.solrezo.compose.fastscroller.TrackStyle
import io.github.solrezo.compose.fastscroller.VerticalScrollbar
import io.github.solrezo.compose.fastscroller.rememberScrollbarAdapter

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.go_to_traffic_report_system
import briraren.composeapp.generated.resources.ic_circle_check_gray
import briraren.composeapp.generated.resources.ic_circle_check_green
import briraren.composeapp.generated.resources.mail_terms_accept
import briraren.composeapp.generated.resources.mail_terms_title
import briraren.composeapp.generated.resources.next_step

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.clearClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.dropShadow
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.ifTrue
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.theme.background
import tw.gov.dordador.imc.newtaipay.ui.base.theme.btnShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDisable100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outline
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlinePrimeFocus
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlineVariant
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.mail.add.MailAddViewModel
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.toggle

@Composable
fun MailTermsPage(
    viewModel: MailAddViewModel,
    action: (MailTermsActionType) -> Unit,
) {
    // Keyed on Unit, so this runs once each time the page enters composition, not on every
    // recomposition; leaving and coming back starts a new load.
    LaunchedEffect(Unit) {
        viewModel.getTerms()
    }

    // Children below use `weight`, which lets the terms box take whatever height is left between
    // the app bar and the bottom bar, keeping the bottom bar pinned.
    BaseColumnViewWrapper(viewModel, background) {
        // The back arrow does not navigate itself; it only reports `Back` through `action`.
        DefaultAppBar(
            stringResource(Res.string.mail_terms_title),
            true,
            onBack = { action(MailTermsActionType.Back) }
        )

        // The same `scrollState` drives both the scrolling column and the scrollbar adapter, so
        // dragging the thumb scrolls the text and scrolling the text moves the thumb. `remember`
        // keeps the position across recompositions.
        val scrollState = rememberScrollState()

        // Main content with scroll
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(20.dp)
                .background(surface),
            contentAlignment = Alignment.TopStart
        ) {
            // The column sits inside a Box so the scrollbar, aligned to `CenterEnd`, overlays the
            // text's right edge instead of taking its own width.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(scrollState)
            ) {
                // Until `getTerms` sets `terms`, or if it never does, the panel shows an empty
                // string. Next stays disabled in that case.
                Text(
                    text = viewModel.terms?.content ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 18.dp, vertical = 10.dp),
                    color = onSurfaceVariantDarkGray700,
                    style = normal16
                )
            }

            // Scrollbar
            VerticalScrollbar(
                adapter = rememberScrollbarAdapter(scrollState),
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .fillMaxHeight()
                    .padding(top = 10.dp, end = 6.dp, bottom = 10.dp),
                style = ScrollbarStyle(
                    16.dp,
                    8.dp,
                    300,
                    ThumbStyle(
                        shape = stadiumShape,
                        unhoverColor = outlineVariant,
                        hoverColor = outlineVariant
                    ),
                    TrackStyle(
                        shape = RectangleShape,
                        unhoverColor = Color.Transparent,
                        hoverColor = Color.Transparent
                    ),
                ),
            )
        }

        // Bottom action bar
        val termsCheck = viewModel.isTermsCheck
        // The shadow's negative Y offset (-4dp) casts it upward onto the terms panel.
        // `navigationBarsPadding` keeps the buttons above the system navigation bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .dropShadow(
                    shape = RectangleShape,
                    color = btnShadow,
                    blur = 18.dp,
                    offsetY = (-4).dp,
                    offsetX = 0.dp
                )
                .clip(RectangleShape)
                .background(surface)
                .navigationBarsPadding()
        ) {
            // Accept terms checkbox
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clearClick { termsCheck.toggle() }
                    .padding(horizontal = 24.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The whole row is one tap target via `clearClick`, so tapping the icon or the
                // label toggles `termsCheck`. The icon switches between the green and gray images
                // whenever that value changes.
                Image(
                    painter = painterResource(
                        if (termsCheck.value) Res.drawable.ic_circle_check_green
                        else Res.drawable.ic_circle_check_gray
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )

                // `weight(1f)` lets a long label wrap within the row instead of pushing past the
                // screen edge.
                Text(
                    text = stringResource(Res.string.mail_terms_accept),
                    modifier = Modifier.weight(1f),
                    color = onSurfaceVariantDarkGray700,
                    style = normal14
                )
            }

            // Below the divider, the traffic report button is always clickable, whether or not the
            // box is checked or the terms have loaded. Only the Next button is gated.
            HorizontalDivider(thickness = 1.dp, color = outline)

            // Action buttons
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 18.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Traffic report button
                Text(
                    text = stringResource(Res.string.go_to_traffic_report_system),
                    modifier = Modifier
                        .weight(1f)
                        .dropShadow(
                            shape = stadiumShape,
                            color = btnShadow,
                            blur = 22.dp,
                            offsetY = 4.dp,
                            offsetX = 0.dp
                        )
                        .border(2.dp, outlinePrimeFocus, stadiumShape)
                        .clip(stadiumShape)
                        .background(surface)
                        .darkClick { action(MailTermsActionType.TrafficReport) }
                        .padding(horizontal = 10.dp, vertical = 13.dp),
                    color = primary,
                    textAlign = TextAlign.Center,
                    style = bold18
                )

                // Next step button
                val buttonEnabled by remember {
                    // True only when both conditions hold. For example, checked with `terms` still
                    // null gives false; once `terms` is set and the box is checked it gives true.
                    // `derivedStateOf` re-reads the states it touches, so the button updates
                    // without a remember key.
                    derivedStateOf { termsCheck.value && viewModel.terms != null }
                }

                // Modifier order matters here. `clip` comes before `background` so the fill is
                // pill-shaped, and the click is added before `padding` so the whole pill, padding
                // included, responds to taps. Colors switch to the disabled palette when
                // `buttonEnabled` is false.
                Text(
                    text = stringResource(Res.string.next_step),
                    modifier = Modifier
                        .clip(stadiumShape)
                        .background(if (buttonEnabled) primary else onSurfaceVariantDisable100)
                        .ifTrue(buttonEnabled) {
                            // `ifTrue` adds this click handler only while enabled, so a disabled
                            // button ignores taps entirely rather than checking the state inside
                            // the handler.
                            lightClick { action(MailTermsActionType.Next) }
                        }
                        .padding(horizontal = 32.dp, vertical = 13.dp),
                    color = if (buttonEnabled) onPrimary else onSurfaceVariantGray400,
                    textAlign = TextAlign.Center,
                    style = bold18
                )
            }
        }
    }
}

/**
 * Renders the page in the IDE preview with a fresh `MailAddViewModel` built through its
 * no-argument constructor and an `action` that ignores every event.
 */
@Preview
@Composable
private fun PagePreview() {
    PreviewWrapper {
        MailTermsPage(
            viewModel = viewModel { MailAddViewModel() },
            action = {}
        )
    }
}
