/*
 * Builds the Compose UI for a library home screen: a view-model-backed entry composable plus
 * reusable tiles, cards, link rows, a count banner and an icon-label row. The entry composable
 * takes the nav controller and dialog queue from composition locals and gathers them into a reload
 * callback that runs the view model's reload in a coroutine. It also observes two view model
 * flows, turning off the loading dialog once home data arrives and showing each error through the
 * dialog queue. The other composables share one modifier order (shadow, clip, background, click,
 * padding) and use the shared theme colors, shapes and type styles.
 */
package app.bookmark

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppColors
import theme.AppShapes
import theme.AppTypography
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.Res
import app.resources.banner_action
import app.resources.banner_title
import app.resources.ic_arrow_right
import app.resources.ic_banner
import app.resources.ic_link
import app.ui5.myAppTheme
import app.util.clickableWithGrayRipple
import app.util.softShadow
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import app.dialogs.LocalDialogQueue
import app.ui.navigation.LocalNavHostController

/**
 * Defaults to a view model from koinViewModel, so callers normally pass nothing; the themed
 * content receives the same view model and the reload callback built below.
 */
@Composable
fun ViewModelScreen(viewModel: LibraryHomeViewModel = koinViewModel()) {
    val navControl = LocalNavHostController.current
    val dialogQueue = LocalDialogQueue.current
    val scope = rememberCoroutineScope()

    // Keyed on all four captured values, so the lambda is rebuilt only when one of them changes.
    // Each call launches a separate coroutine in the composition's scope and returns at once, so
    // several reloads can overlap and none is awaited. The index goes unchanged to
    // viewModel.reload.
    val reload: (Int) -> Unit = remember(navControl, scope, dialogQueue, viewModel) {
        { idx ->
            scope.launch {
                viewModel.reload(idx, navControl, dialogQueue)
            }
        }
    }
    // Runs once while the screen stays in composition and is cancelled when it leaves. Any
    // emission whose libraryHomeData is non-null clears showLoadingDialog. Emissions with null
    // data leave the flag as it is, and nothing here sets it back to true.
    LaunchedEffect(Unit) {
        viewModel.libHomeFlow.collect {
            if (it.libraryHomeData != null) {
                viewModel.showLoadingDialog = false
            }
        }
    }
    // Kept in its own effect because collect suspends for as long as the flow is active. If it
    // were placed after the first collect in one block, it would never be reached. Every error
    // value is passed unchanged to the dialog queue.
    LaunchedEffect(Unit) {
        viewModel.errorFlow.collect {
            dialogQueue.show(it)
        }
    }

    myAppTheme(viewModel, AppColors.ScreenBackground) {
        LibraryHomeContent(viewModel, reload)
    }
}

/**
 * Declared on RowScope so weight(1f) can split the row's width equally among sibling tiles. The
 * shadow comes before clip so it is drawn outside the clipped shape. The clip comes before
 * background and click, so the fill and ripple stay inside the rounded shape, and the padding sits
 * inside the clickable area.
 */
@Composable
fun RowScope.CountTile(
    icon: DrawableResource,
    label: StringResource,
    count: Int,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .weight(1f)
            .softShadow(AppShapes.ItemShape, AppColors.TileShadow, 4.dp, 1.dp)
            .clip(AppShapes.ItemShape)
            .background(AppColors.CardBackground)
            .clickableWithGrayRipple(onClick)
            .padding(horizontal = 6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painterResource(icon),
            contentDescription = null,
            modifier = Modifier.padding(top = 12.dp, bottom = 6.dp).size(28.dp),
        )
        Text(
            stringResource(label),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.TextPrimary,
            textAlign = TextAlign.Center,
            style = AppTypography.SmallLabel,
        )
        // For example, a count of 3 gives the Accent number and the active indicator, while 0 or a
        // negative count gives TextMuted and the inactive bar. The number itself is shown in both
        // cases.
        val hasCount = count > 0
        Text(
            count.toString(),
            modifier = Modifier.fillMaxWidth(),
            color = if (hasCount) AppColors.Accent else AppColors.TextMuted,
            textAlign = TextAlign.Center,
            style = AppTypography.Number,
        )
        // Indicator bar under the tile, highlighted when there is something to show
        Box(
            modifier = Modifier
                .width(54.dp)
                .height(6.dp)
                .clip(RoundedCornerShape(topStart = 6.dp, topEnd = 6.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
                .background(if (hasCount) AppColors.IndicatorActive else AppColors.IndicatorInactive),
        )
    }
}

/**
 * Uses the same modifier order as CountTile but with the card shape and a larger shadow. It has no
 * count, and its children are spaced by 12.dp inside 16.dp padding.
 */
@Composable
fun RowScope.PostLayoutContainer(icon: DrawableResource, label: StringResource, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .weight(1f)
            .softShadow(AppShapes.CardShape, AppColors.CardShadow, 22.dp, 4.dp)
            .clip(AppShapes.CardShape)
            .background(AppColors.CardBackground)
            .clickableWithGrayRipple(onClick)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(54.dp),
        )
        Text(
            stringResource(label),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.TextPrimary,
            textAlign = TextAlign.Center,
            style = AppTypography.Label,
        )
    }
}

/**
 * The border is drawn on the unclipped row using the same shape as the later clip, so the outline
 * matches the clickable area. The link icon is always tinted with the accent color.
 */
@Composable
fun LinkRow(title: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, AppColors.Border, AppShapes.ItemShape)
            .clip(AppShapes.ItemShape)
            .background(AppColors.CardBackground)
            .clickableWithGrayRipple(onClick)
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painterResource(Res.drawable.ic_link),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(AppColors.Accent),
        )
        // weight(1f) gives the title all the space left between the two fixed 24.dp icons, so the
        // arrow stays at the end of the row however short or long the title is.
        Text(
            title,
            modifier = Modifier.weight(1f),
            color = AppColors.TextPrimary,
            style = AppTypography.Label,
        )
        Image(
            painterResource(Res.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(AppColors.ChevronTint),
        )
    }
}

/**
 * Emits nothing when count is zero or negative, so a caller can place it unconditionally and it
 * takes no space until there is something to count.
 */
@Composable
fun CountBanner(count: Int, onClick: () -> Unit) {
    if (count > 0) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.BannerBackground)
                .clickableWithGrayRipple(onClick)
                .padding(horizontal = 16.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painterResource(Res.drawable.ic_banner),
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                colorFilter = ColorFilter.tint(AppColors.BannerIcon),
            )
            Text(
                stringResource(Res.string.banner_title),
                modifier = Modifier,
                color = AppColors.TextPrimary,
                style = AppTypography.Label,
            )
            Text(
                count.toString(),
                modifier = Modifier,
                color = AppColors.BannerCount,
                lineHeight = 20.sp,
                style = AppTypography.Number,
            )
            // The flexible spacer pushes the action text and arrow to the trailing edge, while the
            // title and count stay at the start.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                stringResource(Res.string.banner_action),
                modifier = Modifier,
                color = AppColors.TextSecondary,
                style = AppTypography.Label,
            )
            Image(
                painterResource(Res.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(AppColors.BannerIcon),
            )
        }
    }
}

/**
 * The caller's modifier is applied before fillMaxWidth and padding, so anything it adds, such as a
 * click handler or background, covers the full padded width of the row.
 */
@Composable
fun IconLabelRow(
    icon: DrawableResource,
    label: StringResource,
    modifier: Modifier,
    trailing: (@Composable RowScope.() -> Unit)? = null,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
        Text(
            stringResource(label),
            modifier = Modifier.weight(1f),
            color = AppColors.TextPrimary,
            style = AppTypography.RowTitle,
        )
        // Invoked with this RowScope so the trailing content can use weight or align inside the
        // row. When trailing is null, the label's weight(1f) takes the rest of the width.
        trailing?.invoke(this)
    }
}
