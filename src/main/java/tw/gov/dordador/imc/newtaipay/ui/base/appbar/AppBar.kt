/*
 * Builds every app bar from one private layout, BaseAppBar, which centres a one-line title and
 * offers a start slot and an end slot. BarIcon fills those slots with a tinted 24dp icon that runs
 * its click action, and each public bar chooses which icons go where. The bars with a back arrow
 * read the root NavController from localRootNavController while composing and pop its back stack
 * on a click; only DefaultAppBar lets a caller replace that with onBack. MenuAppBar alone holds
 * state: whether its dropdown is open.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.appbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.ic_back
import briraren.composeapp.generated.resources.ic_close
import briraren.composeapp.generated.resources.ic_edit
import briraren.composeapp.generated.resources.ic_filter
import briraren.composeapp.generated.resources.ic_info
import briraren.composeapp.generated.resources.ic_trash
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface

/**
 * The bar every app bar below is built on: 56dp high, the title centred, a slot at each end.
 */
@Composable
private fun BaseAppBar(
    title: String,
    backgroundColor: Color = surface,
    start: @Composable BoxScope.() -> Unit = {},
    end: @Composable BoxScope.() -> Unit = {},
) {
    // The height is fixed at 56dp. The title and both slots are placed by alignment inside this
    // one box, so they overlap rather than share a row.
    Box(
        modifier = Modifier.fillMaxWidth().height(56.dp).background(backgroundColor),
    ) {
        // The 56dp side padding keeps the title clear of the slots: a BarIcon takes 8dp of slot
        // padding plus 8 + 24 + 8dp, which is 48dp in all. The padding applies on both sides even
        // when a slot is empty, so the title stays centred. A title that is too long ends in an
        // ellipsis on one line.
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center).padding(horizontal = 56.dp),
            color = onSurfaceVariantDark800,
            style = semiBold18,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // The slots are drawn after the title, so they sit on top of it and take touches first
        // where the two overlap.
        Box(modifier = Modifier.align(Alignment.CenterStart).padding(start = 8.dp)) { start() }
        Box(modifier = Modifier.align(Alignment.CenterEnd).padding(end = 8.dp)) { end() }
    }
}

@Composable
private fun BarIcon(icon: DrawableResource, tint: Color = onSurfaceVariantDarkGray700, onClick: () -> Unit) {
    // The click modifier comes before the padding, so the touch target is 40dp (a 24dp icon plus
    // 8dp on each side) while the picture stays 24dp. contentDescription is null, so these buttons
    // have no spoken label.
    Image(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = Modifier.darkClick(onClick).padding(8.dp).size(24.dp),
        colorFilter = ColorFilter.tint(tint),
    )
}

/**
 * Title with a back arrow; without onBack the arrow pops the root back stack.
 */
@Composable
fun DefaultAppBar(title: String, showArrow: Boolean = true, onBack: (() -> Unit)? = null) {
    // The NavController is read here, during composition, because the click lambda is not
    // composable and cannot read a composition local itself.
    val navController = localRootNavController.current
    // onBack returns Unit, which is not null, so when onBack is given popBackStack is never
    // called; only a null onBack falls through to the pop. With showArrow false the start slot
    // stays empty.
    BaseAppBar(
        title = title,
        start = {
            if (showArrow) BarIcon(Res.drawable.ic_back) { onBack?.invoke() ?: navController.popBackStack() }
        },
    )
}

/** Title only, no buttons. */
@Composable
fun TitleAppBar(title: String, backgroundColor: Color = surface) {
    BaseAppBar(title = title, backgroundColor = backgroundColor)
}

/** Title with a close button at the end. */
@Composable
fun CloseAppBar(title: String, onCloseClick: () -> Unit) {
    // There is no start slot, so this bar has no back arrow and leaving is up to onCloseClick.
    BaseAppBar(title = title, end = { BarIcon(Res.drawable.ic_close, onClick = onCloseClick) })
}

/** Back arrow and an info button that calls onIconClick. */
@Composable
fun InfoAppBar(title: String, onIconClick: () -> Unit = {}) {
    // Unlike DefaultAppBar, this bar and the ones below always pop the root back stack from the
    // arrow and take no onBack.
    val navController = localRootNavController.current
    BaseAppBar(
        title = title,
        start = { BarIcon(Res.drawable.ic_back) { navController.popBackStack() } },
        end = { BarIcon(Res.drawable.ic_info, onClick = onIconClick) },
    )
}

/** Back arrow and a filter button. */
@Composable
fun FilterAppBar(title: String, onFilterClick: () -> Unit = {}) {
    val navController = localRootNavController.current
    BaseAppBar(
        title = title,
        start = { BarIcon(Res.drawable.ic_back) { navController.popBackStack() } },
        end = { BarIcon(Res.drawable.ic_filter, onClick = onFilterClick) },
    )
}

/** Back arrow and an edit button. */
@Composable
fun EditAppBar(title: String, onEditClick: () -> Unit = {}) {
    val navController = localRootNavController.current
    BaseAppBar(
        title = title,
        start = { BarIcon(Res.drawable.ic_back) { navController.popBackStack() } },
        end = { BarIcon(Res.drawable.ic_edit, onClick = onEditClick) },
    )
}

/** Back arrow and a trash button tinted iconTint. */
@Composable
fun DeleteAppBar(title: String, iconTint: Color = onSurfaceVariantDarkGray700, deleteAction: () -> Unit = {}) {
    val navController = localRootNavController.current
    BaseAppBar(
        title = title,
        start = { BarIcon(Res.drawable.ic_back) { navController.popBackStack() } },
        end = { BarIcon(Res.drawable.ic_trash, tint = iconTint, onClick = deleteAction) },
    )
}

/** Back arrow and a text button at the end. */
@Composable
fun TextBtnAppBar(title: String, btnText: String, onBtnClick: () -> Unit) {
    // The end slot holds a text button in the primary colour instead of a BarIcon, so its width
    // follows btnText.
    val navController = localRootNavController.current
    BaseAppBar(
        title = title,
        start = { BarIcon(Res.drawable.ic_back) { navController.popBackStack() } },
        end = {
            Text(
                text = btnText,
                modifier = Modifier.darkClick(onBtnClick).padding(8.dp),
                color = primary,
                style = medium16,
            )
        },
    )
}

/**
 * Back arrow and an icon that opens a menu of menuItems; onClickMenu gets the index of the item
 * picked.
 */
@Composable
fun MenuAppBar(
    title: String,
    icon: DrawableResource,
    iconDescription: String? = null,
    menuItems: List<String> = emptyList(),
    onClickMenu: (Int) -> Unit = {},
) {
    val navController = localRootNavController.current
    // Tracks whether the menu is open. It is remembered per bar, so the menu starts closed each
    // time the bar enters composition.
    var expanded by remember { mutableStateOf(false) }
    BaseAppBar(
        title = title,
        start = { BarIcon(Res.drawable.ic_back) { navController.popBackStack() } },
        end = {
            Box {
                // The icon is drawn without a tint, unlike BarIcon, so it keeps its own colours.
                // iconDescription is its only label.
                Image(
                    painter = painterResource(icon),
                    contentDescription = iconDescription,
                    modifier = Modifier.darkClick { expanded = true }.padding(8.dp).size(24.dp),
                )
                // Tapping outside the menu or pressing back closes it without calling onClickMenu.
                DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                    // Each item closes the menu first and then reports its position in menuItems,
                    // for example 1 for the second entry. An empty list opens an empty menu.
                    menuItems.forEachIndexed { index, item ->
                        DropdownMenuItem(
                            text = { Text(text = item, color = onSurfaceVariantDark800, style = normal16) },
                            onClick = {
                                expanded = false
                                onClickMenu(index)
                            },
                        )
                    }
                }
            }
        },
    )
}
