/*
 * Builds the Compose UI for a two-step progress list and a separate centred info panel.
 * feePaymentScreen starts the view model's load, asks it to refresh on each ON_START event, and
 * pops the back stack once its state value becomes true. It then delegates drawing to showScreen,
 * which reads firstCompleted and secondCompleted from the same view model and passes each into
 * titleSubtitleRow as that row's enabled flag. contentSection is standalone and is not called from
 * the other functions here.
 */
package app.branevia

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
import app.common.ScreenContainer
import app.location.PlatformHolder
import app.location.PlatformType
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController as LocalNavController
import briraren.composeapp.generated.resources.Res
import app.resources.first_item_subtitle_android
import app.resources.first_item_subtitle_ios
import app.resources.first_item_title_android
import app.resources.first_item_title_ios
import app.resources.ic_arrow
import app.resources.ic_step
import app.resources.img_header_android
import app.resources.img_header_ios
import app.resources.img_info
import app.resources.primary_component2
import app.resources.primary_component3
import app.resources.second_item_subtitle
import app.resources.second_item_title
import app.resources.text_your_payment_amount
import app.resources.your_journey_so_far
import theme.AppColors
import theme.AppShapes
import app.theme.Styles
import app.ui.OnLifecycleEvent
import app.ui.clickableWithoutRipple
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

// A row that is already done is not clickable and shows no badge.
@Composable
fun titleSubtitleRow(
    title: StringResource,
    subtitle: StringResource,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // The click modifier comes before padding, so the horizontal padding is part of the tap area.
    // A true enabled flag turns clicking off.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RectangleShape)
            .clickableWithoutRipple(enabled = !enabled, onClick = { onClick() })
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Left column: a step icon with a vertical connector bar drawn beneath it.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The clip comes before the background, so the accent or neutral fill is painted as a
            // circle. A completed row gets the accent colour.
            Image(
                painter = painterResource(Res.drawable.ic_step),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(if (enabled) AppColors.Accent else AppColors.Neutral),
                contentScale = ContentScale.Fit
            )
            // A 5 by 60 dp rounded bar that visually links this step to the next row.
            Box(
                modifier = Modifier
                    .width(5.dp)
                    .height(60.dp)
                    .clip(AppShapes.Rounded)
                    .background(AppColors.Neutral)
            )
        }

        // weight(1f) gives the text column all the width left after the 32 dp icon column and the
        // 16 dp gap.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title's weight(1f) pushes the badge and arrow to the row's end edge.
                Text(
                    text = stringResource(title),
                    modifier = Modifier.weight(1f),
                    color = AppColors.TextPrimary,
                    style = Styles.Header4
                )
                // The badge and arrow appear only while the step is not completed, matching the
                // row being clickable only then.
                if (!enabled) {
                    // The padding after the background puts the 8 dp horizontal padding inside the
                    // accent pill rather than around it.
                    Text(
                        text = stringResource(Res.string.text_your_payment_amount),
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .clip(AppShapes.Rounded)
                            .background(AppColors.Accent)
                            .padding(horizontal = 8.dp),
                        color = AppColors.OnPrimary,
                        style = Styles.Label
                    )
                    Image(
                        painter = painterResource(Res.drawable.ic_arrow),
                        contentDescription = null,
                        modifier = Modifier.width(20.dp),
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(AppColors.Accent)
                    )
                }
            }

            // The subtitle always shows, whatever the completion flag.
            Text(
                text = stringResource(subtitle),
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.TextSecondary,
                style = Styles.BodySmall
            )
        }
    }
}

/**
 * Entry composable. The view model comes from Koin unless the caller passes one.
 */
@Composable
fun feePaymentScreen(viewModel: FeePaymentViewModel = koinViewModel()) {
    // This scope is tied to the composition, so a refresh still running when the screen leaves
    // composition is cancelled.
    val coroutineScope = rememberCoroutineScope()
    val navController = LocalNavController.current
    // Remembered across recompositions so the exit guard below keeps its value while the screen
    // stays composed.
    val hasNavigated = remember { mutableStateOf(false) }

    // The Unit key runs load a single time when the screen first enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.load()
    }

    // The refresh runs on each ON_START event, for example when the screen comes back to the
    // foreground, so completion flags can update after a return.
    OnLifecycleEvent(Lifecycle.Event.ON_START, null) {
        coroutineScope.launch { viewModel.refresh() }
    }

    // Keyed on the state value, so the effect restarts each time that value changes. If the state
    // went true, then false, then true again, the flag would still block a second pop.
    LaunchedEffect(viewModel.state.value) {
        // Leave the screen only once when the state reports completion
        if (viewModel.state.value == true && !hasNavigated.value) {
            hasNavigated.value = true
            // Pops this screen off the root back stack rather than navigating to a fixed route.
            navController.popBackStack()
        }
    }

    // Hands the view model to ScreenContainer and supplies the step list as its content.
    ScreenContainer(viewModel) {
        showScreen(viewModel)
    }
}

/**
 * Draws a coloured header above a scrollable list of two step rows. Each row's completion flag is
 * read from the view model's state on every recomposition.
 */
@Composable
fun showScreen(exitViewModels: FeePaymentViewModel) {
    // Only Android gets the Android header image, title and subtitle. Any other platform value
    // falls through to the iOS resources.
    val platform = PlatformHolder.platform
    val navController = LocalNavController.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.PrimaryLight)
    ) {
        // Header bar: a weighted title fills the space and a 64 dp platform image sits at the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.Primary)
                .padding(24.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(Res.string.your_journey_so_far),
                modifier = Modifier.weight(1f),
                color = AppColors.OnPrimary,
                style = Styles.HeaderSmall
            )
            Image(
                painter = painterResource(
                    if (platform == PlatformType.Android) Res.drawable.img_header_android
                    else Res.drawable.img_header_ios
                ),
                contentDescription = null,
                modifier = Modifier.size(64.dp)
            )
        }

        // weight(1f) fills the height below the header, and the list scrolls when the rows are
        // taller than that. Because the padding follows verticalScroll, it sits inside the
        // scrolling content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The first row's click handler is empty, so tapping it while incomplete does nothing
            // beyond the click modifier itself.
            titleSubtitleRow(
                title = if (platform == PlatformType.Android) Res.string.first_item_title_android
                else Res.string.first_item_title_ios,
                subtitle = if (platform == PlatformType.Android) Res.string.first_item_subtitle_android
                else Res.string.first_item_subtitle_ios,
                enabled = exitViewModels.firstCompleted.value,
                onClick = {}
            )
            // The click lambda is remembered per navController, so recompositions reuse the same
            // instance. Tapping the incomplete second row navigates up.
            titleSubtitleRow(
                title = Res.string.second_item_title,
                subtitle = Res.string.second_item_subtitle,
                enabled = exitViewModels.secondCompleted.value,
                onClick = remember(navController) { { navController.navigateUp() } }
            )
        }
    }
}

/**
 * Full-screen panel with an image, a centred heading and body text.
 */
@Composable
fun contentSection() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.PrimaryLight)
    ) {
        // BiasAlignment(0f, -0.3f) centres the content horizontally and raises it vertically. In
        // an 800 dp box with 400 dp of content, the top lands at (800 − 400) / 2 × 0.7 = 140 dp
        // instead of the centred 200 dp.
        Column(
            modifier = Modifier
                .wrapContentSize()
                .align(BiasAlignment(0f, -0.3f))
                .padding(horizontal = 34.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 36 dp bottom padding spaces the image from the heading.
            Image(
                painter = painterResource(Res.drawable.img_info),
                contentDescription = null,
                modifier = Modifier.padding(bottom = 36.dp),
                contentScale = ContentScale.Fit
            )
            // fillMaxWidth lets TextAlign.Center centre each wrapped line across the panel's
            // padded width.
            Text(
                text = stringResource(Res.string.primary_component2),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 20.dp),
                color = AppColors.TextPrimary,
                textAlign = TextAlign.Center,
                style = Styles.HeaderSmall
            )
            // The body text uses the secondary colour and a smaller style, under the heading.
            Text(
                text = stringResource(Res.string.primary_component3),
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.TextSecondary,
                textAlign = TextAlign.Center,
                style = Styles.BodyMedium
            )
        }
    }
}
