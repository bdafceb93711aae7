package app.home2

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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.dispatch.ColorPaletteKeys
import app.resources.ResourceStrings
import app.resources.StringResourcesExtra
import app.util.appClickable
import app.util.dropShadow
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/**
 * Wallet home screen: a header with the logo and the notification icon,
 * followed by the scrollable sections.
 */
@Composable
fun WalletScreenContent(
    viewModel: HomeViewModel,
    onNavigate: (Any) -> Unit,
    onOpenDetail: (RecordItem) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPaletteKeys.background, RectangleShape)
    ) {
        // Header with logo and notification icon
        Row(
            modifier = c3.a_2.d(Modifier.fillMaxWidth())
                .dropShadow(shape = RectangleShape, blurRadius = 10, offsetY = 1, spread = 0)
                .background(ColorPaletteKeys.headerBackground, RectangleShape)
                .statusBarsPadding()
                .padding(top = 6.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(ResourceStrings.logo.value),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .height(42.dp)
                    .wrapContentWidth(),
                contentScale = ContentScale.Fit
            )
            // Keyed on onNavigate, so the click lambda keeps its identity across recompositions
            // and is rebuilt only when the callback changes.
            val onNotificationClick = remember(onNavigate) { { onNavigate(RootRoute.PushList) } }
            // The 7dp padding sits outside the clickable and the 9dp inside, so the touch area is
            // 24 + 2 × 9 = 42dp square, with a 7dp margin that does not react.
            Box(
                modifier = Modifier
                    .padding(horizontal = 7.dp)
                    .appClickable(onClick = onNotificationClick)
                    .padding(9.dp)
                    .wrapContentSize()
            ) {
                Image(
                    painter = painterResource(ResourceStrings.notificationIcon.value),
                    contentDescription = stringResource(StringResourcesExtra.notificationDescription.value),
                    modifier = Modifier.size(24.dp),
                    contentScale = ContentScale.Fit
                )

                // Unread badge
                val unreadResult = viewModel.unreadPush.value
                // While the unread value is null, no badge is drawn.
                if (unreadResult != null) {
                    val (firstCount, secondCount) = unreadResult
                    // The badge appears when the two counts add up to more than zero, for example
                    // 0 and 3; 0 and 0 hides it.
                    if (secondCount + firstCount > 0) {
                        // The padding comes before the clip, so the dot is a 6dp circle set 2dp in
                        // from the top-end corner of the icon box.
                        Box(
                            modifier = Modifier
                                .padding(2.dp)
                                .clip(CircleShape)
                                .background(ColorPaletteKeys.badge, RectangleShape)
                                .size(6.dp)
                                .align(Alignment.TopEnd)
                        )
                    }
                }
            }
        }

        // Scrollable content
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top
        ) {
            ExchangeSection(viewModel = viewModel, onNavigate = onNavigate)
            BannerSection(viewModel = viewModel, onNavigate = onNavigate)
            MenuSection(onNavigate = onNavigate)
            // Kept stable until either callback changes, so the record list is not handed a new
            // lambda on every recomposition.
            val onRecordClick = remember(onOpenDetail, onNavigate) {
                { record: RecordItem -> onOpenDetail(record) }
            }
            // The sections are stacked top to bottom in call order inside the scrolling column.
            RecordList(viewModel = viewModel, onOpenDetail = onRecordClick)
            NewsSection(viewModel = viewModel, onNavigate = onNavigate)
        }
    }
}
