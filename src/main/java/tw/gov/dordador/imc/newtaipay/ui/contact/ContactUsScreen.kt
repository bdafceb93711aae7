/*
 * Renders the contact page: customer-service mail and phone cards, a phone-number field with a
 * send button, and the business hours, all backed by ContactUsViewModel. The view model holds the
 * shared state. The screen reads csMail, csPhone, csBusinessHours, phone and phoneError through
 * their value properties and writes the phone text and error flag back. Tapping send calls
 * sendRecord, and the outcome returns through the sendSuccess flow, which the screen collects to
 * show a success alert that pops the root back stack. Leaving with a non-blank phone first asks
 * for confirmation. SectionTitle and CSCard are private layout pieces used only here.
 */
package tw.gov.dordador.imc.newtaipay.ui.contact

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_contact_exit_subtitle
import briraren.composeapp.generated.resources.alert_contact_exit_title
import briraren.composeapp.generated.resources.alert_contact_success_subtitle
import briraren.composeapp.generated.resources.alert_contact_success_title
import briraren.composeapp.generated.resources.back
import briraren.composeapp.generated.resources.contact_us_cs_business_hours
import briraren.composeapp.generated.resources.contact_us_cs_info_section
import briraren.composeapp.generated.resources.contact_us_cs_mail
import briraren.composeapp.generated.resources.contact_us_cs_phone
import briraren.composeapp.generated.resources.contact_us_member_info_hint
import briraren.composeapp.generated.resources.contact_us_member_info_section
import briraren.composeapp.generated.resources.contact_us_subtitle
import briraren.composeapp.generated.resources.contact_us_title
import briraren.composeapp.generated.resources.ic_cs_mail
import briraren.composeapp.generated.resources.ic_cs_phone
import briraren.composeapp.generated.resources.ic_more
import briraren.composeapp.generated.resources.ic_success
import briraren.composeapp.generated.resources.input_phone_taiwan_placeholder
import briraren.composeapp.generated.resources.input_phone_taiwan_title
import briraren.composeapp.generated.resources.leave_now
import briraren.composeapp.generated.resources.send_to_cs
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.imageResource as imageRes
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.input.InnerTitleTextField
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium12
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.storeCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surfaceVariantGray
import tw.gov.dordador.imc.newtaipay.utils.openPhoneApp
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.sendEmail

/**
 * Entry composable for the page. The view model comes from Koin by default, and the dialog host
 * and root NavController come from composition locals, so all three must be provided by the
 * surrounding tree.
 */
@Composable
fun ContactUsScreen(
    viewModel: ContactUsViewModel = koinViewModel()
) {
    // Needed because getString is a suspend function and the back-button handler is a plain
    // callback, so the exit-dialog strings must be loaded inside a launched coroutine.
    val scope = rememberCoroutineScope()
    val customDialog = LocalCustomDialog.current
    val navController = LocalRootNavController.current

    // Keyed on Unit, so the collection starts once when the screen enters composition and is
    // cancelled when it leaves. Emissions while the screen is gone are not observed here.
    LaunchedEffect(Unit) {
        viewModel.sendSuccess.collect {
            // Only a true emission shows the alert. A false emission is ignored, so the screen
            // stays open.
            if (!it) return@collect

            // If no dialog host is provided, the success emission is dropped and no navigation
            // happens.
            val dialog = customDialog ?: return@collect
            dialog.showDialog(
                DialogType.SystemAlert(
                    image = Res.drawable.ic_success,
                    title = getString(Res.string.alert_contact_success_title),
                    message = getString(Res.string.alert_contact_success_subtitle),
                ) {
                    // Runs from the alert's trailing callback. Closing the success alert this way
                    // leaves the contact page.
                    navController.popBackStack()
                }
            )
        }
    }

    BaseColumnViewWrapper(
        viewModel = viewModel,
        backgroundColor = surfaceVariantGray
    ) {
        DefaultAppBar(
            title = stringResource(Res.string.contact_us_title),
            onBack = {
                scope.launch {
                    // Only a non-blank phone triggers the confirmation. For example, "  " counts
                    // as blank and pops immediately, while "0912" shows the exit alert.
                    if (viewModel.phone.value.isNotBlank()) {
                        customDialog?.run {
                            showDialog(
                                DialogType.SystemAlert(
                                    title = getString(Res.string.alert_contact_exit_title),
                                    message = getString(Res.string.alert_contact_exit_subtitle),
                                    okTitle = getString(Res.string.leave_now),
                                    cancelTitle = getString(Res.string.back)
                                ) {
                                    // The alert's trailing callback is the only path that leaves
                                    // after confirmation. The leave-now and back labels are passed
                                    // as positive and negative button texts.
                                    navController.popBackStack()
                                }
                            )
                        }
                    } else {
                        navController.popBackStack()
                    }
                }
            }
        )

        // imePadding comes before verticalScroll so the scroll viewport shrinks above the keyboard
        // and the phone field can be scrolled into view. The 20dp padding comes after, so it
        // scrolls with the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .imePadding()
                .verticalScroll(rememberScrollState())
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(
                text = stringResource(Res.string.contact_us_subtitle),
                color = onSurfaceVariantDarkGray700,
                style = normal14
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(storeCardShape)
                    .background(surface)
                    .padding(vertical = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // CS INFO
                SectionTitle(stringResource(Res.string.contact_us_cs_info_section))

                Spacer(modifier = Modifier.height(16.dp))

                // The current csMail value is read during composition, so a change in the view
                // model recomposes the card. The same value is shown and passed to the click
                // handler.
                viewModel.csMail.value.let {
                    CSCard(
                        stringResource(Res.string.contact_us_cs_mail),
                        imageRes(Res.drawable.ic_cs_mail),
                        it
                    ) {
                        // The card's click hands the displayed address to sendEmail along with two
                        // further empty arguments.
                        sendEmail(it, "", "")
                    }
                }

                Spacer(modifier = Modifier.height(20.dp))

                viewModel.csPhone.value.let {
                    CSCard(
                        stringResource(Res.string.contact_us_cs_phone),
                        imageRes(Res.drawable.ic_cs_phone),
                        it
                    ) {
                        // Passes exactly the phone text shown on the card to openPhoneApp.
                        openPhoneApp(it)
                    }
                }

                Spacer(modifier = Modifier.height(28.dp))

                // MEMBER INFO
                SectionTitle(stringResource(Res.string.contact_us_member_info_section))

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = stringResource(Res.string.contact_us_member_info_hint),
                    color = onSurfaceVariantUnedit600,
                    style = normal14,
                    modifier = Modifier.padding(horizontal = 24.dp)
                )

                Spacer(modifier = Modifier.height(12.dp))

                // The phone state object itself is passed, so typing writes straight into
                // viewModel.phone. That same value is what the back handler checks for blankness.
                // The error flag is read from phoneError and cleared through onErrorSolved.
                InnerTitleTextField(
                    title = stringResource(Res.string.input_phone_taiwan_title),
                    text = viewModel.phone,
                    placeholder = stringResource(Res.string.input_phone_taiwan_placeholder),
                    maxLines = 2,
                    keyboardType = KeyboardType.Number,
                    contentPadding = PaddingValues(start = 64.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
                    modifier = Modifier.padding(horizontal = 24.dp),
                    isError = viewModel.phoneError.value,
                    onDismissError = {
                        viewModel.phoneError.value = false
                    }
                )

                Spacer(modifier = Modifier.height(16.dp))

                // fillMaxWidth followed by wrapContentWidth(End) makes the pill hug its content
                // and sit at the right edge. The outer 20dp padding is a margin outside the clip.
                // clip comes before background and lightClick so both are bounded by the stadium
                // shape. The inner padding comes after the click, so it stays tappable.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentWidth(Alignment.End)
                        .padding(horizontal = 20.dp)
                        .clip(stadiumShape)
                        .background(primary)
                        .lightClick {
                            // Only starts the send. Success is reported asynchronously through
                            // sendSuccess, which the LaunchedEffect above collects.
                            viewModel.sendRecord()
                        }
                        .padding(vertical = 9.dp, horizontal = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(Res.string.send_to_cs),
                        modifier = Modifier,
                        color = surface,
                        style = bold14
                    )

                    Image(
                        painter = painterResource(Res.drawable.ic_more),
                        contentDescription = null,
                        modifier = Modifier.size(15.dp),
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(surface)
                    )
                }
            }

            // csBusinessHours.value is substituted as the format argument of the business-hours
            // string resource.
            Text(
                text = stringResource(
                    Res.string.contact_us_cs_business_hours,
                    viewModel.csBusinessHours.value
                ),
                modifier = Modifier.fillMaxWidth(),
                color = onSurfaceVariantDark800,
                textAlign = TextAlign.Center,
                style = medium12
            )

            // Extra scrollable space below the hours text, so the last content can scroll up above
            // the bottom edge.
            Spacer(modifier = Modifier.height(86.dp))
        }
    }
}

/**
 * Section heading: a 5x15dp primaryVariant500 bar followed by the title, spaced 10dp apart and
 * centred vertically.
 */
@Composable
private fun SectionTitle(title: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .width(5.dp)
                .height(15.dp)
                .background(primaryVariant500)
        )

        Text(text = title, color = onSurfaceVariantDark800, style = semiBold16)
    }
}

/**
 * One contact row under a grey title. The whole icon-text-arrow row is a single tap target that
 * calls onClick. The content string is displayed as is.
 */
@Composable
private fun CSCard(title: String, icon: ImageBitmap, content: String, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(title, color = onSurfaceVariantUnedit600, style = semiBold16)

        // Clipping to RectangleShape before darkClick bounds the click indication to the row. The
        // 8dp padding comes after the click, so the padded area is also tappable.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RectangleShape)
                .darkClick(onClick)
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                modifier = Modifier.size(24.dp),
                bitmap = icon,
                contentDescription = null
            )

            // weight(1f) gives the text all leftover width, which keeps the trailing arrow pinned
            // at the right edge even for long values.
            Text(
                text = content,
                modifier = Modifier.weight(1f),
                color = onSurfaceVariantDark800,
                style = normal14
            )

            Image(
                modifier = Modifier.size(24.dp),
                bitmap = imageRes(Res.drawable.ic_more),
                contentDescription = null
            )
        }
    }
}

/**
 * Renders ContactUsScreen with its default koinViewModel argument, so Koin must be able to supply
 * ContactUsViewModel wherever this preview runs.
 */
@Preview
@Composable
private fun PagePreview() {
    PreviewWrapper {
        ContactUsScreen()
    }
}
