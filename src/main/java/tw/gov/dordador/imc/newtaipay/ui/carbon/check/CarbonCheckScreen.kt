/*
 * A Compose screen that gates entry to the carbon feature: it first asks the view model's health
 * object whether the carbon version is too old, and if so shows an update notice instead of the
 * checklist. Otherwise it shows two checklist cells, one for the platform's step permission and
 * one for the carbon quest, and refreshes both each time the screen reaches ON_START. Once the
 * view model reports all checks passed, it navigates once to the carbon route and removes this
 * screen from the back stack. CarbonCheckCell draws each row, and the two previews render the
 * checklist and the update notice without Koin.
 */
package tw.gov.dordador.imc.newtaipay.ui.carbon.check

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_carbon_version_too_old_subtitle
import briraren.composeapp.generated.resources.alert_carbon_version_too_old_title
import briraren.composeapp.generated.resources.carbon_check_android_subtitle
import briraren.composeapp.generated.resources.carbon_check_android_title
import briraren.composeapp.generated.resources.carbon_check_carbon_subtitle
import briraren.composeapp.generated.resources.carbon_check_carbon_title
import briraren.composeapp.generated.resources.carbon_check_ios_subtitle
import briraren.composeapp.generated.resources.carbon_check_ios_title
import briraren.composeapp.generated.resources.carbon_check_title
import briraren.composeapp.generated.resources.carbon_title
import briraren.composeapp.generated.resources.go_finish
import briraren.composeapp.generated.resources.ic_apple_health
import briraren.composeapp.generated.resources.ic_arrow_right
import briraren.composeapp.generated.resources.ic_crying
import briraren.composeapp.generated.resources.ic_health_connect
import briraren.composeapp.generated.resources.ic_progress_check
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.InfoAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.ifTrue
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal20
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outline
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold11
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold24
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.success
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.BuildInfo
import tw.gov.dordador.imc.newtaipay.utils.PlatformType
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.openBrowser
import tw.gov.dordador.imc.newtaipay.utils.openHealthPermissionSetting

@Composable
fun CarbonCheckScreen(viewModel: CarbonCheckViewModel = koinViewModel()) {
    // Scope tied to this composition, so the suspend permission check launched from the
    // non-suspend lifecycle callback is cancelled if the screen leaves composition.
    val scope = rememberCoroutineScope()
    val controller = localRootNavController.current
    // Guards against a second navigate call while this composition is alive; remember keeps the
    // flag across recompositions only.
    val hasNavStart = remember { mutableStateOf(false) }
    // Keyed on Unit, so the version check runs once each time the screen enters composition, not
    // on every ON_START.
    LaunchedEffect (Unit) {
        // 進入頁面前，要先確認碳碼版本是否可使用
        viewModel.isVersionTooOld = viewModel.health.isVersionTooOld()
    }
    // Fires each time the lifecycle reaches ON_START, including returns from the health permission
    // settings or the quest screen, so the checklist shows what the user just completed.
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        // The flag is read at the moment ON_START fires; when it is true, neither check runs.
        if (viewModel.isVersionTooOld) return@LifecycleEventEffect
        viewModel.checkCarbonLastTest()
        scope.launch { viewModel.checkStepPermission() }
    }
    // Keyed on isAllPass.value, so it reruns whenever that value changes. For example, false to
    // true navigates and sets hasNavStart; a later true after a false does nothing more.
    LaunchedEffect (viewModel.isAllPass.value) {
        if (viewModel.isAllPass.value && !hasNavStart.value) {
            hasNavStart.value = true
            // popUpTo with inclusive removes CarbonCheck itself, so pressing back from Carbon does
            // not land here again.
            controller.navigate(RootRoute.Carbon) {
                popUpTo(RootRoute.CarbonCheck) { inclusive = true }
            }
        }
    }
    BaseViewWrapper(viewModel) {
        Column (Modifier.fillMaxSize().background(surface)) {
            // The second argument opens the carbon info URL from PreferenceManager in a browser.
            InfoAppBar(
                stringResource(Res.string.carbon_title),
                { openBrowser(PreferenceManager.carbonUrl) }
            )

            // Chooses between the update notice and the checklist on each recomposition, based on
            // the flag set by the first effect.
            if (viewModel.isVersionTooOld) {
                UpdateVersionView()
            } else {
                CarbonCheckView(viewModel)
            }
        }
    }
}

@Composable
fun CarbonCheckView(viewModel: CarbonCheckViewModel) {
    // Any platform other than Android falls to the Apple Health icon and the iOS strings below.
    val platform = BuildInfo.platform
    val controller = localRootNavController.current
    Column (Modifier.fillMaxSize().background(surface)) {
        Row (
            Modifier
                .fillMaxWidth()
                .background(primary)
                .padding(24.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(Res.string.carbon_check_title),
                Modifier.weight(1f),
                color = onPrimary,
                style = semiBold24
            )
            Image(
                painter = painterResource(
                    if (platform == PlatformType.Android) {
                        Res.drawable.ic_health_connect
                    } else {
                        Res.drawable.ic_apple_health
                    }
                ),
                contentDescription = null,
                modifier = Modifier.size(64.dp)
            )
        }
        // weight(1f) gives the scrolling list the height left under the header. Because
        // verticalScroll comes before padding, the 24dp padding scrolls with the content.
        Column (
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The first cell counts as finished when step permission is granted. Tapping it opens
            // the system health permission settings, and the ON_START handler rechecks on return.
            CarbonCheckCell(
                title = if (platform == PlatformType.Android) {
                    Res.string.carbon_check_android_title
                } else {
                    Res.string.carbon_check_ios_title
                },
                subtitle = if (platform == PlatformType.Android) {
                    Res.string.carbon_check_android_subtitle
                } else {
                    Res.string.carbon_check_ios_subtitle
                },
                isFinish = viewModel.isStepPermissionGranted,
                onClick = { openHealthPermissionSetting() }
            )
            // Navigates without popping, so CarbonCheck stays on the back stack and ON_START
            // refreshes the quest state when the user comes back.
            CarbonCheckCell(
                title = Res.string.carbon_check_carbon_title,
                subtitle = Res.string.carbon_check_carbon_subtitle,
                isFinish = viewModel.isCarbonQuestTaken,
                onClick = { controller.navigate(RootRoute.CarbonQuest) }
            )
        }
    }
}

/**
 * One checklist row: a status icon with a connector bar on the left, and a title and subtitle on
 * the right. The row takes taps and shows the go badge and arrow only while isFinish is false.
 */
@Composable
fun CarbonCheckCell(
    title: StringResource,
    subtitle: StringResource,
    isFinish: Boolean,
    onClick: () -> Unit
) {
    // Clipping before darkClick keeps any click drawing inside the row's rectangle. ifTrue
    // attaches the click only for unfinished cells, so finished ones ignore taps.
    Row (
        Modifier
            .fillMaxWidth()
            .clip(RectangleShape)
            .ifTrue(!isFinish) { darkClick(onClick) }
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        Column (
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Because background comes after clip, the check icon sits on a 32dp circle,
            // success-coloured when finished and outline-coloured otherwise.
            Image(
                painter = painterResource(Res.drawable.ic_progress_check),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(if (isFinish) success else outline),
                contentScale = ContentScale.Fit
            )
            // A fixed 5 by 60dp rounded bar under the icon acts as a connector; it is drawn for
            // every cell, including the last.
            Box(
                Modifier
                    .width(5.dp)
                    .height(60.dp)
                    .clip(stadiumShape)
                    .background(outline)
            )
        }
        Column (
            Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            Row (
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    stringResource(title),
                    Modifier.weight(1f),
                    color = onSurfaceVariantDarkGray700,
                    style = semiBold18
                )
                // The badge and arrow appear under the same condition that enables the row's
                // click, so the visual cue matches tappability.
                if (!isFinish) {
                    // The padding before clip leaves a 12dp gap outside the pill. The padding
                    // after background spaces the text inside the green pill.
                    Text(
                        stringResource(Res.string.go_finish),
                        Modifier
                            .padding(start = 12.dp)
                            .clip(stadiumShape)
                            .background(success)
                            .padding(horizontal = 8.dp),
                        color = onPrimary,
                        style = semiBold11
                    )
                    Image(
                        painter = painterResource(Res.drawable.ic_arrow_right),
                        contentDescription = null,
                        modifier = Modifier.width(20.dp),
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(success)
                    )
                }
            }
            Text(
                stringResource(subtitle),
                Modifier.fillMaxWidth(),
                color = onSurfaceVariantGray400,
                style = normal14
            )
        }
    }
}

/**
 * The notice shown instead of the checklist when the carbon version is too old; it has no actions.
 */
@Composable
fun UpdateVersionView() {
    Box (Modifier.fillMaxSize().background(surface)) {
        Column (
            Modifier
                .wrapContentSize()
                .align(BiasAlignment(0f, -0.3f))
                .padding(horizontal = 34.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(Res.drawable.ic_crying),
                contentDescription = null,
                modifier = Modifier.padding(bottom = 36.dp),
                contentScale = ContentScale.Fit
            )
            Text(
                text = stringResource(Res.string.alert_carbon_version_too_old_title),
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = 20.dp),
                color = onSurfaceVariantDarkGray700,
                textAlign = TextAlign.Center,
                style = semiBold24
            )
            Text(
                text = stringResource(Res.string.alert_carbon_version_too_old_subtitle),
                Modifier.fillMaxWidth(),
                color = onSurfaceVariantGray400,
                textAlign = TextAlign.Center,
                style = normal20
            )
        }
    }
}

@Composable
private fun PagePreview() {
    PreviewWrapper {
        // Renders only the checklist part, without the version check or lifecycle effects.
        CarbonCheckView(
            viewModel = CarbonCheckViewModel().apply {
                isCarbonQuestTaken = false
                isStepPermissionGranted = true
            }
        )
    }
}

@Composable
private fun UpdatePreview() {
    PreviewWrapper {
        // Previews the too-old notice on its own.
        UpdateVersionView()
    }
}
