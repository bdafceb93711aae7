/*
 * Draws the app's bottom navigation bar from the fixed list of tabs, one equal-width item per
 * entry in list order. Each item is marked selected when the current navigation destination's
 * route has that tab's route class, and a tap only hands the tab's route to the caller's callback,
 * so the caller performs the navigation. The file also holds a composable that watches one key in
 * the current back stack entry's saved state and passes a value that appears there to a callback
 * after a short delay.
 */
package app.ui.navigation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import app.ui.navigation.MainNavigationDrawables as DrawableResources
import app.ui.navigation.MainNavigationStrings as StringResources
import app.ui.theme.AppColorGrayC6C6C6
import app.ui.theme.AppColorGrayF4F4F4
import app.ui.theme.AppColorPrimary
import app.ui.theme.AppTextDefaults
import app.ui.theme.CommonColorWhite
import app.util.clickableNoEffect
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import tw.gov.dordador.imc.newtaipay.ui.main.MainRoute

// Bottom nav items
val mainDestinations = listOf(
    MainDestination(
        route = MainRoute.Home,
        iconId = DrawableResources.ic_home,
        selectIconId = DrawableResources.ic_home_currentTab,
        iconTextId = StringResources.main_home
    ),
    MainDestination(
        route = MainRoute.Member,
        iconId = DrawableResources.ic_member,
        selectIconId = DrawableResources.ic_member_currentTab,
        iconTextId = StringResources.main_member
    ),
    MainDestination(
        route = MainRoute.Store,
        iconId = DrawableResources.ic_store,
        selectIconId = DrawableResources.ic_store_currentTab,
        iconTextId = StringResources.main_store
    ),
    MainDestination(
        route = MainRoute.PointShop,
        iconId = DrawableResources.ic_pointShop,
        selectIconId = DrawableResources.ic_pointShop_currentTab,
        iconTextId = StringResources.main_point_shop
    ),
    MainDestination(
        route = MainRoute.Setting,
        iconId = DrawableResources.ic_setting,
        selectIconId = DrawableResources.ic_setting_currentTab,
        iconTextId = StringResources.main_setting
    ),
)

/**
 * Has no value provided by default, so reads outside a provider get null; being static, changing a
 * provided value recomposes the whole subtree under the provider rather than only its readers.
 */
val LocalMainNavigation = staticCompositionLocalOf<Any?> { null }

/**
 * The current destination is taken as a parameter rather than read here, so the bar recomposes
 * whenever the caller observes a back stack change.
 */
@Composable
fun MainBottomNavigation(
    currentDestination: NavDestination?,
    navigateDestination: (MainRoute) -> Unit,
    modifier: Modifier
) {
    // The caller's modifier comes first, so its placement applies before the white background and
    // the width settings added here.
    Column(
        modifier = modifier.background(CommonColorWhite, RectangleShape).fillMaxWidth().wrapContentHeight()
    ) {
        // Top divider line
        Box(
            modifier = Modifier.fillMaxWidth()
                .height(1.dp)
                .background(AppColorGrayF4F4F4, RectangleShape)
        )
        // The row is as tall as its tallest item, which each item's fillMaxHeight then fills.
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 14.dp)
                .height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Items are laid out in list order, so reordering the list reorders the tabs.
            mainDestinations.forEach { item ->
                val selected = when (currentDestination) {
                    // A null destination, such as before the nav graph has a current entry, leaves
                    // every tab unselected.
                    null -> false
                    else -> currentDestination.hasRoute(item.route::class)
                }
                // The click only forwards the route, and selection follows from the next
                // destination change, so tapping does not highlight a tab by itself.
                MainNavigationItem(
                    item = item,
                    selected = selected,
                    onClick = {
                        navigateDestination(item.route)
                    }
                )
            }
        }
    }
}

@Composable
fun RowScope.MainNavigationItem(
    item: MainDestination,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Each item gets weight 1, so the five items share the row's width, after its 14 dp side
    // padding, equally.
    Box(
        modifier = Modifier.weight(1f),
        contentAlignment = Alignment.Center
    ) {
        // The click handler sits on the full-height column, so the padding around the icon and
        // label is also tappable.
        Column(
            modifier = Modifier.fillMaxWidth()
                .fillMaxHeight()
                .padding(top = 10.dp, bottom = 12.dp)
                .clickableNoEffect { onClick() },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Selection switches both the icon drawable and the label color below, so the two
            // always change together.
            val icon = if (selected) item.selectIconId else item.iconId
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = 4.dp)
                    .size(28.dp),
                contentScale = ContentScale.Fit
            )
            Text(
                text = stringResource(item.iconTextId),
                color = if (selected) AppColorPrimary else AppColorGrayC6C6C6,
                textAlign = TextAlign.Center,
                style = AppTextDefaults.bodySmall
            )
        }
    }
}

// Delivers a value put into the current back stack entry's saved state, then clears it.
@Composable
fun <T> ObserveSavedStateResult(
    navController: NavHostController,
    key: String,
    timeoutMillis: Long = 200,
    onResult: (T) -> Unit
) {
    // The flow starts as null until the first back stack entry is emitted, and in that state
    // nothing is observed.
    val currentEntry = navController.currentBackStackEntryFlow.collectAsState(null).value
    val savedStateHandle = currentEntry?.savedStateHandle

    // A missing key reads as null through the default here, which the effect below treats as "no
    // result yet".
    val savedStateEntry = savedStateHandle?.getStateFlow<T?>(key, null)?.collectAsState()

    // The effect is keyed on the value, so a new value cancels a pending delay and restarts it,
    // and only the latest value within the window is delivered.
    LaunchedEffect(savedStateEntry?.value) {
        val result = savedStateEntry?.value ?: return@LaunchedEffect
        // With the default, a result set at time 0 reaches onResult at about 200 ms.
        delay(timeoutMillis)
        onResult(result)
        // A non-null result can only come from a non-null handle, so this assertion cannot hit
        // null; removing the key keeps the same result from being handed over again.
        savedStateHandle!!.remove<Any>(key)
    }
}
