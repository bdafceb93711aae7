/*
 * Builds the app's top bars as Compose composables grouped in one object. Most bars lay out a
 * full-width Box with zIndex 1 and the title background, centre a caption made by showCaption, and
 * overlay a back icon at the start and an optional control at the end. Back taps pop the
 * navigation controller read from the LocalNavController composition local. Only showActionPanel
 * sends them to a caller callback instead, and only it also intercepts the system back gesture.
 * showTitleBar, showColoredTitleBar and showDefaultIconRow differ only in the icon, description,
 * tint and flag they pass to showIconTextRow.
 */
package app.ui5

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController as LocalNavController
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import briraren.composeapp.generated.resources.Res
import resources.back
import resources.colored_action
import resources.default_action
import resources.ic_back
import resources.ic_colored_action
import resources.ic_default_action
import resources.ic_placeholder_action
import resources.ic_title_bar_action
import resources.placeholder_action
import resources.title_bar_action
import theme.AppColors
import theme.AppTypography
import ui.noRippleClickable

object MessageCards {

    /** 제목 텍스트를 가운데 정렬로 렌더한다 (기본 좌우 패딩 52dp). */
    @Composable
    fun showCaption(caption: String, horizontalPadding: Float = 52f) {
        // fillMaxWidth comes before the padding, so the padding reserves room on both sides for
        // the overlaid controls. Each icon slot is 12 + 20 + 12 = 44dp wide, so the default 52dp
        // leaves an 8dp gap. Callers with wider end controls pass 88f.
        Text(
            text = caption,
            modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding.dp),
            style = AppTypography.title,
            color = AppColors.text,
            textAlign = TextAlign.Center
        )
    }

    /** 뒤로가기 버튼 없이 제목과 우측 아이콘 버튼을 표시하는 상단 바 */
    @Composable
    fun showTitleBar(title: String, onClick: () -> Unit) {
        // Passing withDivider = false makes showIconTextRow skip the back icon, so this bar shows
        // only the caption and the tinted end icon.
        showIconTextRow(
            title, Res.drawable.ic_title_bar_action,
            stringResource(Res.string.title_bar_action),
            withDivider = false, onClick = onClick
        )
    }

    /** 뒤로가기 버튼과 제목을 표시하고, enabled 이면 아래에 구분선을 그린다 */
    @Composable
    fun showActionPanel(title: String, enabled: Boolean = false, onClick: (() -> Unit)? = null) {
        // Read once here so both the BackHandler and the icon tap use the same controller.
        val navController = LocalNavController.current
        // onClick 이 없으면 내비게이션 뒤로가기
        BackHandler(true) { if (onClick != null) onClick() else navController.popBackStack() }
        // A Column, unlike the Box used by the other bars, lets the divider sit below the bar row.
        // The background is set before statusBarsPadding, so its colour also fills the status bar
        // area.
        Column(
            Modifier.zIndex(1f).background(AppColors.titleBarBackground).statusBarsPadding().fillMaxWidth()
        ) {
            // The caption is centred, and the back icon is pinned to the start edge on top of it
            // by its own align.
            Box(
                Modifier.fillMaxWidth(), contentAlignment = Alignment.Center
            ) {
                // Clickable is set before padding, so the tap area is the full 44dp square while
                // the drawn icon stays 20dp.
                Image(
                    painter = painterResource(Res.drawable.ic_back),
                    contentDescription = stringResource(Res.string.back),
                    modifier = Modifier.align(Alignment.CenterStart)
                        .noRippleClickable { if (onClick != null) onClick() else navController.popBackStack() }
                        .padding(12.dp)
                        .size(20.dp),
                    contentScale = ContentScale.Fit
                )
                showCaption(title)
            }
            // enabled affects only this divider; the back behaviour does not depend on it.
            if (enabled) {
                HorizontalDivider(thickness = 1.dp, color = AppColors.divider)
            }
        }
    }

    /** 우측 아이콘 색상을 지정할 수 있는 상단 바 */
    @Composable
    fun showColoredTitleBar(title: String, color: Color = AppColors.iconTint, onClick: () -> Unit) {
        // color is passed positionally as the fourth argument. withDivider keeps its default of
        // true, so this bar also shows the tinted back icon.
        showIconTextRow(
            title, Res.drawable.ic_colored_action,
            stringResource(Res.string.colored_action),
            color, onClick = onClick
        )
    }

    /** 뒤로가기 버튼, 제목, 우측 아이콘+텍스트 버튼으로 된 상단 바 */
    @Composable
    fun showPlaceholder(title: String, onClick: () -> Unit) {
        // Back here always pops the stack; onClick is used only for the end button.
        val navController = LocalNavController.current
        Box(
            Modifier.zIndex(1f).background(AppColors.titleBarBackground).statusBarsPadding().fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // 88dp leaves room for the end Row, which holds an icon plus a text label and is wider
            // than a 44dp icon slot.
            showCaption(title, 88f)
            // Declared after the caption, so the icon is drawn above the full-width text in the
            // Box.
            Image(
                painter = painterResource(Res.drawable.ic_back),
                contentDescription = stringResource(Res.string.back),
                modifier = Modifier.align(Alignment.CenterStart)
                    .noRippleClickable { navController.popBackStack() }
                    .padding(12.dp)
                    .size(20.dp),
                contentScale = ContentScale.Fit
            )
            // The whole Row, including its 12dp padding, is one tap target, so tapping either the
            // icon or the label calls onClick.
            Row(
                Modifier.align(Alignment.CenterEnd).noRippleClickable { onClick() }.padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // No content description, because the label beside the icon already gives its
                // meaning.
                Image(
                    painter = painterResource(Res.drawable.ic_placeholder_action),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    contentScale = ContentScale.Fit
                )
                Text(
                    text = stringResource(Res.string.placeholder_action),
                    modifier = Modifier,
                    style = AppTypography.label,
                    color = AppColors.text,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    /** 제목, 뒤로가기 버튼(withDivider 일 때), 우측 아이콘 버튼으로 된 상단 바 */
    @Composable
    fun showIconTextRow(
        title: String,
        iconImg: DrawableResource,
        caption: String,
        color: Color = AppColors.iconTint, withDivider: Boolean = true,
        onClick: () -> Unit,
    ) {
        val navController = LocalNavController.current
        Box(
            Modifier.zIndex(1f).background(AppColors.titleBarBackground).statusBarsPadding().fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            showCaption(title)
            // withDivider controls only whether the back icon appears. That icon is always tinted
            // with AppColors.iconTint, whatever color is passed in.
            if (withDivider) {
                Image(
                    painter = painterResource(Res.drawable.ic_back),
                    contentDescription = stringResource(Res.string.back),
                    modifier = Modifier.align(Alignment.CenterStart)
                        .noRippleClickable { navController.popBackStack() }
                        .padding(12.dp)
                        .size(20.dp),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(AppColors.iconTint)
                )
            }
            // Only this end icon uses the color parameter. onClick is handed to noRippleClickable
            // directly instead of being wrapped in a lambda.
            Image(
                painter = painterResource(iconImg),
                contentDescription = caption,
                modifier = Modifier.align(Alignment.CenterEnd)
                    .noRippleClickable(onClick)
                    .padding(12.dp)
                    .size(20.dp),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(color)
            )
        }
    }

    /** 기본 아이콘과 설명을 사용하는 상단 바 */
    @Composable
    fun showDefaultIconRow(title: String, onClick: () -> Unit) {
        // Uses the default iconTint and withDivider = true, so the bar shows the back icon, the
        // caption and the default end icon.
        showIconTextRow(
            title, Res.drawable.ic_default_action, stringResource(Res.string.default_action),
            onClick = onClick
        )
    }

    /** 우측 아이콘을 누르면 목록 드롭다운 메뉴가 열리는 상단 바 */
    @Composable
    fun <T> showIconListDialog(
        title: String, iconImg: DrawableResource, caption: String,
        enabled: Boolean, list: List<T>,
        onItemClick: (T) -> Unit,
    ) {
        val navController = LocalNavController.current
        Box(
            Modifier.zIndex(1f).background(AppColors.titleBarBackground).statusBarsPadding().fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            showCaption(title)
            Image(
                painter = painterResource(Res.drawable.ic_back),
                contentDescription = stringResource(Res.string.back),
                modifier = Modifier.align(Alignment.CenterStart)
                    .noRippleClickable { navController.popBackStack() }
                    .padding(12.dp)
                    .size(20.dp),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(AppColors.iconTint)
            )
            // remember keeps the open or closed flag across recompositions of this bar. The menu
            // opens on an icon tap and closes on dismiss or on item selection.
            var sectionExpanded = remember { mutableStateOf(false) }
            // This inner Box anchors the DropdownMenu to the end icon's position rather than to
            // the whole bar.
            Box(Modifier.align(Alignment.CenterEnd)) {
                // Unlike the other bars, no colour filter is applied, so iconImg is drawn in its
                // own colours.
                Image(
                    painter = painterResource(iconImg),
                    contentDescription = caption,
                    modifier = Modifier.noRippleClickable { sectionExpanded.value = true }
                        .padding(12.dp)
                        .size(20.dp),
                    contentScale = ContentScale.Fit
                )
                // Rectangle shape plus zero tonal and shadow elevation give a flat menu in the
                // same colour as the bar.
                DropdownMenu(
                    expanded = sectionExpanded.value,
                    onDismissRequest = { sectionExpanded.value = false },
                    modifier = Modifier.background(AppColors.titleBarBackground, RectangleShape),
                    shape = RectangleShape,
                    containerColor = AppColors.titleBarBackground,
                    tonalElevation = 0.dp,
                    shadowElevation = 0.dp
                ) {
                    // Each label is the item's toString(). An empty list still opens, showing an
                    // empty menu. The menu is closed before onItemClick runs, so a callback that
                    // navigates away leaves no open menu behind.
                    list.forEach { item ->
                        DropdownMenuItem(
                            text = { Text(item.toString()) },
                            onClick = {
                                sectionExpanded.value = false
                                onItemClick(item)
                            }
                        )
                    }
                }
            }
        }
    }

    /** 우측에 텍스트 버튼이 있는 상단 바 */
    @Composable
    fun showTitleWithButton(title: String, btnTitle: String, onBtnClick: () -> Unit) {
        val navController = LocalNavController.current
        Box(
            Modifier.zIndex(1f).background(AppColors.titleBarBackground).statusBarsPadding().fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // 88dp leaves room for the text button at the end, whose width depends on btnTitle.
            showCaption(title, 88f)
            Image(
                painter = painterResource(Res.drawable.ic_back),
                contentDescription = stringResource(Res.string.back),
                modifier = Modifier.align(Alignment.CenterStart)
                    .noRippleClickable { navController.popBackStack() }
                    .padding(12.dp)
                    .size(20.dp),
                contentScale = ContentScale.Fit
            )
            // Padding comes after clickable, so the 12dp margin around the button text is also
            // tappable.
            Text(
                text = btnTitle,
                modifier = Modifier.align(Alignment.CenterEnd)
                    .noRippleClickable { onBtnClick() }
                    .padding(12.dp),
                style = AppTypography.button,
                color = AppColors.buttonText,
                textAlign = TextAlign.Center
            )
        }
    }

    /** 뒤로가기 버튼 자리만 비워 두고 제목을 표시하는 상단 바 */
    @Composable
    fun showTitleBanner(title: String, color: Color = AppColors.titleBarBackground) {
        // color sets the background directly, so this is the only bar whose background a caller
        // can change.
        Box(
            Modifier.zIndex(1f).background(color).statusBarsPadding().fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The Spacer takes the same 44dp square as a back icon. That keeps this bar as tall as
            // the bars that draw one, even when the caption text is shorter. It does not shift the
            // caption, which fills the width on its own.
            Spacer(Modifier.align(Alignment.CenterStart).padding(12.dp).size(20.dp))
            showCaption(title)
        }
    }

    /** 문자열에 ASCII 범위 밖의 문자나 글자(letter)가 포함되었는지 확인 */
    fun containsLetters(s: String): Boolean = s.any { char ->
        char >= '\u0080' || char.isLetter()
    }
}
