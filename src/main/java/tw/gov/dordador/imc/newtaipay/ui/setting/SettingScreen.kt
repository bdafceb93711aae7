/*
 * Builds the settings screen as a two-column grid. It has three tappable cards, an empty filler
 * cell and a full-width footer showing the app version and the support email and phone. Each
 * card's click lambda is remembered, keyed on the values it captures, so it is rebuilt only when
 * those change. The issue-report card starts a coroutine on the composition's scope, which gathers
 * profile, build and device details, formats localized subject and body strings, and passes them
 * to sendEmail. SettingCell draws one card, and PagePreview renders the screen inside
 * PreviewWrapper.
 */
package tw.gov.dordador.imc.newtaipay.ui.setting

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.ic_setting_personal
import briraren.composeapp.generated.resources.ic_setting_problem
import briraren.composeapp.generated.resources.ic_setting_tutorial
import briraren.composeapp.generated.resources.setting_app_tutorial
import briraren.composeapp.generated.resources.setting_app_version
import briraren.composeapp.generated.resources.setting_customer_service_email
import briraren.composeapp.generated.resources.setting_customer_service_phone
import briraren.composeapp.generated.resources.setting_issue_report
import briraren.composeapp.generated.resources.setting_issue_report_mail_context
import briraren.composeapp.generated.resources.setting_issue_report_mail_title
import briraren.composeapp.generated.resources.setting_personal_message
import briraren.composeapp.generated.resources.setting_title
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.TitleAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.dropShadow
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.btnShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal12
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDisable100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.settingBtnShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.BuildInfo
import tw.gov.dordador.imc.newtaipay.utils.PlatformType
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.isPreview
import tw.gov.dordador.imc.newtaipay.utils.sendEmail

/**
 * The ViewModel comes from Koin by default; a preview or caller can pass its own. The profile and
 * deviceMappingList are read from it only when the issue-report card is clicked.
 */
@Composable
fun SettingScreen(
    viewModel: SettingViewModel = koinViewModel(),
) {
    val rootNavController = localRootNavController.current
    // This scope belongs to the composition, so a report still being built is cancelled when the
    // screen leaves it. A coroutine is needed because getString is a suspend call and cannot run
    // directly in a click handler.
    val scope = rememberCoroutineScope()
    // In preview mode, empty text is used instead of PreferenceManager, so the preview can render
    // without stored preferences. The same two values feed both the footer and the report mail.
    val reportEmail = if (isPreview()) "" else PreferenceManager.reportEmail
    val reportPhone = if (isPreview()) "" else PreferenceManager.reportPhone

    BaseColumnViewWrapper(viewModel, onSurfaceVariantDisable100) {

        TitleAppBar(
            stringResource(Res.string.setting_title),
            Color.Transparent
        )

        // The scroll position is remembered across recompositions.
        val gridState = rememberLazyGridState()

        // With two fixed columns, the personal and issue cards fill row one. The tutorial card and
        // the empty Box fill row two, and the footer then spans a full row below.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxSize(),
            state = gridState,
            contentPadding = PaddingValues(horizontal = 28.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            item {
                SettingCell(
                    Res.drawable.ic_setting_personal,
                    Res.string.setting_personal_message,
                    remember(rootNavController) {
                        {
                            rootNavController.navigate(RootRoute.PreferenceSetting)
                        }
                    }
                )
            }

            item {
                SettingCell(
                    Res.drawable.ic_setting_problem,
                    Res.string.setting_issue_report,
                    remember(scope, viewModel, reportEmail, reportPhone) {
                        {
                            scope.launch {
                                // A missing profile, or a missing field in it, puts empty text
                                // into the mail body instead of failing.
                                val userAccount = viewModel.profile?.account ?: ""
                                val userMobile = viewModel.profile?.mobile ?: ""
                                // Version and build number are joined with the build in
                                // parentheses; for example, version 2.1.0 and build 45 give
                                // "2.1.0(45)". The footer uses the same format.
                                val version = "${BuildInfo.version}(${BuildInfo.buildNumber})"
                                val osVersion =
                                    "${BuildInfo.platform} ${BuildInfo.osVersion}"
                                // Outside Android the raw device model is mapped to a readable name when one is known
                                val deviceModule =
                                    ((if (BuildInfo.platform != PlatformType.Android) {
                                        (viewModel.deviceMappingList?.get(
                                            BuildInfo.deviceModule
                                        ) as? JsonPrimitive)?.contentOrNull
                                            ?: BuildInfo.deviceModule
                                    } else {
                                        // Android sends the raw model. On other platforms, the
                                        // lookup above also falls back to the raw model when the
                                        // list is null, the key is absent, the entry is not a
                                        // JsonPrimitive, or it is JsonNull.
                                        BuildInfo.deviceModule
                                    }))
                                // The subject is formatted with the app name. The body arguments
                                // go in a fixed order: account, mobile, version, OS, device,
                                // phone; that order must match the placeholders in the resource
                                // string.
                                sendEmail(
                                    reportEmail,
                                    getString(
                                        Res.string.setting_issue_report_mail_title,
                                        BuildInfo.appName
                                    ),
                                    getString(
                                        Res.string.setting_issue_report_mail_context,
                                        userAccount,
                                        userMobile,
                                        version,
                                        osVersion,
                                        deviceModule,
                                        reportPhone
                                    ),
                                )
                            }

                        }
                    }
                )
            }

            item {
                // The title is resolved here in composable scope, because the click lambda cannot
                // call stringResource. It is also a remember key, so a language change gives a
                // lambda with the new title.
                val tutorialTitle = stringResource(Res.string.setting_app_tutorial)
                SettingCell(
                    Res.drawable.ic_setting_tutorial,
                    Res.string.setting_app_tutorial,
                    remember(rootNavController, tutorialTitle) {
                        {
                            // guideUrl is read when the card is clicked, not when it is composed,
                            // so the current stored value is used and it does not need to be a
                            // remember key.
                            rootNavController.navigate(
                                RootRoute.WebView(
                                    tutorialTitle,
                                    PreferenceManager.guideUrl,
                                )
                            )
                        }
                    }
                )
            }

            // This empty cell takes the second column next to the tutorial card, completing row
            // two.
            item {
                Box(Modifier.fillMaxSize())
            }

            // Spanning both columns makes the footer as wide as the grid and centres its text
            // across it.
            item(
                span = { GridItemSpan(2) }
            ) {
                Column(
                    Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The 200 dp top padding places the footer well below the cards.
                    Text(
                        text = stringResource(
                            Res.string.setting_app_version,
                            "${BuildInfo.version}(${BuildInfo.buildNumber})"
                        ),
                        modifier = Modifier.padding(top = 200.dp),
                        color = onSurfaceVariantGray400,
                        style = normal12
                    )
                    Text(
                        text = stringResource(
                            Res.string.setting_customer_service_email,
                            reportEmail
                        ),
                        modifier = Modifier.padding(vertical = 4.dp),
                        color = onSurfaceVariantGray400,
                        style = normal12
                    )
                    Text(
                        text = stringResource(
                            Res.string.setting_customer_service_phone,
                            reportPhone
                        ),
                        modifier = Modifier.padding(bottom = 28.dp),
                        color = onSurfaceVariantGray400,
                        style = normal12
                    )
                }
            }


        }
    }


}

/**
 * Draws one card: a shadow, then the shape clip and background, a minimum height of 146 dp, and a
 * click over the whole card. Shadow comes before clip, so the shadow drawn outside the shape is
 * not cut off. darkClick comes before padding, so the padding area also responds to taps. The
 * default onClick is a remembered no-op.
 */
@Composable
internal fun SettingCell(
    img: DrawableResource, title: StringResource, onClick: () -> Unit = remember {
        {}
    }
) {
    Column(
        Modifier
            .fillMaxWidth()
            .dropShadow(settingBtnShape, btnShadow, 22.dp, 4.dp, 0.dp)
            .clip(settingBtnShape)
            .background(surface)
            .defaultMinSize(minHeight = 146.dp)
            .darkClick(onClick)
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon has no content description; the title text below names the card.
        Image(
            painterResource(img), null,
            Modifier.size(54.dp)
        )
        Text(
            text = stringResource(title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            color = onSurfaceVariantDarkGray700,
            style = medium16,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Renders the screen inside PreviewWrapper, where isPreview() makes the contact details empty.
 */
@Preview
@Composable
private fun PagePreview() {
    PreviewWrapper {
        SettingScreen()
    }
}
