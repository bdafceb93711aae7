/*
 * Compose dropdown-style fields that show a chosen string with a placeholder and an arrow icon.
 * Three NextPage variants never open a menu; they only forward taps to onClick. The other fields
 * wrap an ExposedDropdownMenuBox with a locally remembered expanded flag and hand the option list
 * to the shared DropdownMenu extension at the bottom. That extension writes the picked option into
 * the MutableState<String> it receives and then closes the menu. Most fields read the same
 * caller-owned state to choose between placeholder and value, while ClipSortDropDown shows a plain
 * String label and keeps its own remembered selection for the menu.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package tw.gov.dordador.imc.newtaipay.ui.base.input

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.ic_angle_down
import briraren.composeapp.generated.resources.ic_angle_right
import briraren.composeapp.generated.resources.ic_arrow_down
import briraren.composeapp.generated.resources.ic_arrow_right
import briraren.composeapp.generated.resources.input_error_empty
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.dropShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.btnShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.error
import tw.gov.dordador.imc.newtaipay.ui.base.theme.inputFocusContainer
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal12
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfacePlaceholder300
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outline
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlineVariant
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.qAListShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surfaceVariantGray
import tw.gov.dordador.imc.newtaipay.ui.base.theme.textFieldShape
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.crop
import tw.gov.dordador.imc.newtaipay.utils.hideKeyboard
import tw.gov.dordador.imc.newtaipay.utils.toggle

/**
 * 箭頭在右邊的下拉選單
 *
 * @param text 文字
 * @param modifier [Modifier]
 * @param placeholder placeholder
 * @param onClick 點擊事件
 */
@Composable
fun NextPageArrowDropDown(
    text: State<String>,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    onClick: () -> Unit = {},
) {
    // Modifier order matters: the border is drawn, then content is clipped to qAListShape so the
    // background and the darkClick feedback stay inside the rounded corners. darkClick comes
    // before padding, so it gets the full padded bounds rather than only the inner content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, color = outlineVariant, shape = qAListShape)
            .clip(qAListShape)
            .background(surface)
            .darkClick(onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The placeholder is used only when the value is empty and a placeholder exists. With text
        // "" and placeholder "" the else branch renders an empty Text, which still takes weight 1f
        // and keeps the arrow at the right edge.
        if (text.value.isEmpty() && placeholder.isNotEmpty()) {
            Text(
                text = placeholder,
                modifier = Modifier.weight(1f),
                color = onSurfacePlaceholder300,
                style = normal16,
            )
        } else {
            Text(
                text = text.value,
                modifier = Modifier.weight(1f),
                color = onSurfaceVariantDarkGray700,
                style = normal16,
            )
        }

        // The arrow is decorative (null contentDescription). Its position at the far end comes
        // from the weighted Text, not from any alignment on the Image.
        Image(
            painter = painterResource(Res.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
    }
}

/**
 * 箭頭在右邊的下拉選單
 *
 * @param text 文字
 * @param modifier [Modifier]
 * @param placeholder placeholder
 * @param onClick 點擊事件
 */
@Composable
fun NextPageBorderDropDown(
    text: State<String>,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    onClick: () -> Unit = {},
) {
    // Same structure as NextPageArrowDropDown but with a primary-colored textFieldShape border,
    // tighter padding and 6dp spacing. wrapContentHeight lets the row grow with multi-line text,
    // because neither Text here sets maxLines.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .border(1.dp, color = primary, shape = textFieldShape)
            .clip(textFieldShape)
            .background(surface)
            .darkClick(onClick)
            .padding(horizontal = 14.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Unlike the sibling fields, this checks only the value, so an empty value with an empty
        // placeholder shows an empty placeholder-colored Text.
        if (text.value.isEmpty()) {
            Text(
                text = placeholder,
                modifier = Modifier.weight(1f),
                color = onSurfacePlaceholder300,
                style = normal16,
            )
        } else {
            Text(
                text = text.value,
                modifier = Modifier.weight(1f),
                color = onSurfaceVariantDark800,
                style = normal16,
            )
        }

        // The tint recolors the angle icon to primary so it matches the border color set above.
        Image(
            painter = painterResource(Res.drawable.ic_angle_right),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(color = primary),
        )
    }
}

/**
 * Non-expanding field that can show a validation message. The default errorMessage is resolved
 * with stringResource while the caller composes, so callers can pass their own text or take the
 * shared empty-input message.
 */
@Composable
fun NextPageDropDown(
    text: State<String>,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    hasError: Boolean = false,
    errorMessage: String = stringResource(Res.string.input_error_empty),
    onClick: () -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The border is always 1dp; when there is no error it uses the same color as the
        // background, so it only becomes visible when hasError switches it to the error color.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .border(
                    1.dp,
                    color = if (hasError) {
                        error
                    } else {
                        surfaceVariantGray
                    },
                    shape = textFieldShape,
                )
                .clip(textFieldShape)
                .background(surfaceVariantGray)
                .darkClick(onClick)
                .padding(
                    horizontal = 4.dp,
                    vertical = 10.dp,
                ),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The Text's 10dp start padding plus the row's 4dp horizontal padding gives a 14dp
            // left inset. maxLines = 1 with Ellipsis keeps the row one line tall for long values.
            if (text.value.isEmpty() && placeholder.isNotEmpty()) {
                Text(
                    text = placeholder,
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .weight(1f),
                    color = onSurfacePlaceholder300,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = medium16,
                )
            } else {
                Text(
                    text = text.value,
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .weight(1f),
                    color = onSurfaceVariantUnedit600,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = medium16,
                )
            }
            
            // No tint is applied here, so the icon keeps the drawable's own colors, unlike
            // NextPageBorderDropDown.
            Image(
                painter = painterResource(Res.drawable.ic_angle_right),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
        }
        // The message is a second Column child, so the Column's 8dp spacing separates it from the
        // field and it only takes space while hasError is true.
        if (hasError) {
            Text(
                text = errorMessage,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = error,
                style = normal12,
            )
        }
    }
}

/**
 * Expanding dropdown whose selected value lives in the caller's text state. The menu writes that
 * state directly, and onValueChangeListener is a notification on top of it. cornerRadius and
 * contentSpace let callers change the shape and bottom gap without rewriting the layout.
 */
@Composable
fun DropDown(
    text: MutableState<String>,
    options: List<String>,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    contentSpace: Dp = 10.dp,
    cornerRadius: Dp = 12.dp,
    hasError: Boolean = false,
    errorMessage: String = stringResource(Res.string.input_error_empty),
    onValueChangeListener: (String) -> Unit = { },
) {
    // remember keeps the open/closed flag across recompositions. It is not saved, so the menu
    // starts closed again when the composable is recreated.
    val expanded = remember { mutableStateOf(false) }
    // The shape is rebuilt from cornerRadius each composition and is used for both the border and
    // the clip, so both follow the same corners. The default is 12dp.
    val shape = RoundedCornerShape(cornerRadius)
    // The box's scope supplies menuAnchor and is the receiver that the DropdownMenu extension
    // below requires.
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = {
            hideKeyboard()
            // 收起鍵盤後再切換展開狀態
            CoroutineScope(Dispatchers.Main).launch {
                // launch on Dispatchers.Main dispatches the block instead of running it inline, so
                // the flag change happens on a later main-thread turn after onExpandedChange has
                // returned.
                expanded.toggle()
            }
        },
        modifier = modifier,
    ) {
        // The bottom padding is applied before menuAnchor, so the contentSpace gap lies outside
        // the anchor bounds. It separates the field from the next layout sibling rather than from
        // the menu. The anchor covers the whole Column, including the error text.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(bottom = contentSpace)
                .menuAnchor(MenuAnchorType.PrimaryEditable),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The row has no click modifier of its own; taps reach the box through the menuAnchor
            // on the enclosing Column.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .border(
                        1.dp,
                        color = if (hasError) {
                            error
                        } else {
                            surfaceVariantGray
                        },
                        shape = shape,
                    )
                    .clip(shape)
                    .background(surfaceVariantGray)
                    .padding(
                        horizontal = 4.dp,
                        vertical = 10.dp,
                    ),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Same placeholder rule as NextPageDropDown: the placeholder is shown only when
                // the value is empty and a non-empty placeholder was passed.
                if (text.value.isEmpty() && placeholder.isNotEmpty()) {
                    Text(
                        text = placeholder,
                        modifier = Modifier
                            .padding(start = 10.dp)
                            .weight(1f),
                        color = onSurfacePlaceholder300,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = medium16,
                    )
                } else {
                    Text(
                        text = text.value,
                        modifier = Modifier
                            .padding(start = 10.dp)
                            .weight(1f),
                        color = onSurfaceVariantUnedit600,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = medium16,
                    )
                }
                // The rotation flips the down arrow to point up while expanded is true, so the
                // icon follows the same flag the menu reads.
                Image(
                    painter = painterResource(Res.drawable.ic_angle_down),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .rotate(if (expanded.value) 180f else 0f),
                )
            }
            // Because this Text is inside the anchored Column, tapping the error message also
            // toggles the menu.
            if (hasError) {
                Text(
                    text = errorMessage,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = error,
                    style = normal12,
                )
            }
        }
        // Passes the caller's text state and the local expanded flag. Choosing an item updates
        // both, which recomposes this field with the new value and a closed menu.
        DropdownMenu(text, options, expanded, onValueChangeListener = onValueChangeListener)
    }
}

/**
 * 排序用的下拉選單
 *
 * @param text 預設選項 (長度過長會被隱藏)
 * @param options 選項
 * @param modifier [Modifier]
 * @param onValueChangeListener 回傳選單值
 */
@Composable
fun ClipSortDropDown(
    text: String,
    options: List<String>,
    modifier: Modifier = Modifier,
    onValueChangeListener: (String) -> Unit = { },
) {
    // Unlike DropDown, expansion toggles directly in the callback, with no keyboard handling or
    // coroutine.
    val expanded = remember { mutableStateOf(false) }
    // The label comes from the plain text parameter, so the shown choice only changes if the
    // caller recomposes with a new string, typically from onValueChangeListener.
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = { expanded.toggle() },
        modifier = modifier,
    ) {
        // dropShadow is applied before clip, so the shadow can draw outside the stadium outline
        // while the background stays clipped. The two padding calls combine to 4dp top and bottom,
        // 10dp start and 6dp end. defaultMinSize keeps at least 64×30dp for short labels.
        Row(
            modifier = Modifier
                .defaultMinSize(minWidth = 64.dp, minHeight = 30.dp)
                .dropShadow(
                    shape = stadiumShape,
                    color = btnShadow,
                    blur = 4.dp,
                    offsetY = 1.dp,
                    offsetX = (-1).dp,
                )
                .clip(stadiumShape)
                .background(
                    color = surface,
                )
                .padding(vertical = 4.dp)
                .padding(start = 10.dp, end = 6.dp)
                .wrapContentHeight()
                .menuAnchor(MenuAnchorType.PrimaryEditable),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // No weight is set, so the row grows with the label up to the available width; past
            // that, the single line ends with an ellipsis.
            Text(
                text = text,
                color = onSurfaceVariantDark800,
                style = normal14,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The icon is smaller here (16dp), to fit the 30dp minimum height chip.
            Image(
                painter = painterResource(Res.drawable.ic_angle_down),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .rotate(if (expanded.value) 180f else 0f),
            )
        }
        // The menu's highlight state starts at the first option, or "" when options is empty,
        // whatever text the caller shows. remember has no key, so later changes to options or text
        // do not reset it; only picking an item updates it.
        val selectedText = remember { mutableStateOf(options.firstOrNull().orEmpty()) }
        // Positional arguments: normal14 replaces the default semiBold16 item style, and the
        // smaller PaddingValues makes items more compact than the 16/12dp default.
        DropdownMenu(
            selectedText,
            options,
            expanded,
            normal14,
            PaddingValues(horizontal = 10.dp, vertical = 6.dp),
            onValueChangeListener,
        )
    }
}

/**
 * 篩選用的下拉選單
 *
 * @param text 預設選項
 * @param options 選項
 * @param modifier [Modifier]
 * @param placeholder placeholder
 * @param contentPadding padding
 */
@Composable
fun FilterDropDown(
    text: MutableState<String>,
    options: List<String>,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    contentPadding: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 10.dp),
    onValueChangeListener: (String) -> Unit = { },
) {
    // Local open/closed flag, same lifetime rules as in DropDown.
    val expanded = remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = { expanded.toggle() },
        modifier = modifier,
    ) {
        // Without fillMaxWidth or a weighted Text, the row is only as wide as its text and icon.
        // contentPadding comes before menuAnchor, so it sits outside the anchor area.
        Row(
            modifier = Modifier
                .padding(contentPadding)
                .wrapContentHeight()
                .menuAnchor(MenuAnchorType.PrimaryEditable),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The flag is computed once so the displayed string and its color always switch
            // together.
            val isPlaceholder = text.value.isEmpty() && placeholder.isNotEmpty()
            Text(
                text = if (isPlaceholder) {
                    placeholder
                } else {
                    text.value
                },
                color = if (isPlaceholder) {
                    onSurfacePlaceholder300
                } else {
                    onSurfaceVariantUnedit600
                },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = medium16,
            )
            // 24dp arrow rotated 180° while the menu is open.
            Image(
                painter = painterResource(Res.drawable.ic_angle_down),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .rotate(if (expanded.value) 180f else 0f),
            )
        }

        // Items use the default semiBold16 style even though the field text uses medium16.
        DropdownMenu(text, options, expanded, onValueChangeListener = onValueChangeListener)
    }
}

/**
 * 附箭頭的下拉選單
 *
 * @param text 文字
 * @param options 下拉選單的選項
 * @param modifier [Modifier]
 * @param textStyle 文字樣式
 * @param placeholder placeholder 文字
 * @param onValueChangeListener 值改變監聽器
 */
@Composable
fun ArrowDropDown(
    text: MutableState<String>,
    options: List<String>,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = semiBold16,
    placeholder: String = "",
    onValueChangeListener: (String) -> Unit = { },
) {
    // Local open/closed flag, same lifetime rules as in DropDown.
    val expanded = remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = { expanded.toggle() },
        modifier = modifier,
    ) {
        // The order gives a 10dp gap below the bordered box, which is outside the border and the
        // anchor. menuAnchor comes after the background but before the inner padding, so the
        // anchor covers the whole bordered area, including the 16/12dp inner padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(bottom = 10.dp)
                .border(1.dp, color = outline, shape = textFieldShape)
                .clip(textFieldShape)
                .background(surface)
                .menuAnchor(MenuAnchorType.PrimaryEditable)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Same placeholder rule as DropDown, but both texts use the caller's textStyle, so the
            // placeholder and the value always share one size and weight.
            if (text.value.isEmpty() && placeholder.isNotEmpty()) {
                Text(
                    text = placeholder,
                    modifier = Modifier.weight(1f),
                    color = onSurfacePlaceholder300,
                    style = textStyle,
                )
            } else {
                Text(
                    text = text.value,
                    modifier = Modifier.weight(1f),
                    color = onSurfaceVariantDarkGray700,
                    style = textStyle,
                )
            }
            // Uses the arrow_down drawable rather than angle_down, rotated the same way while
            // expanded.
            Image(
                painter = painterResource(Res.drawable.ic_arrow_down),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .rotate(if (expanded.value) 180f else 0f),
            )
        }
        // textStyle is forwarded, so the menu items use the same style as the field text.
        DropdownMenu(text, options, expanded, textStyle, onValueChangeListener = onValueChangeListener)
    }
}

/**
 * 附標題的選單
 *
 * @param title 標題
 * @param text 文字
 * @param options 下拉選單的選項
 * @param modifier [Modifier]
 * @param placeholder placeholder 文字
 * @param hasError 是否顯示錯誤
 * @param errorMessage 錯誤訊息
 * @param onValueChangeListener 值改變監聽器
 */
@Composable
fun InnerTitleDropDown(
    title: String,
    text: MutableState<String>,
    options: List<String>,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    hasError: Boolean = false,
    errorMessage: String = stringResource(Res.string.input_error_empty),
    onValueChangeListener: (String) -> Unit = { },
) {
    // Local open/closed flag, same lifetime rules as in DropDown.
    val expanded = remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = { expanded.toggle() },
        modifier = modifier,
    ) {
        // The anchor covers the titled row and the error text, so a tap on either opens the menu.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(bottom = 0.dp)
                .menuAnchor(MenuAnchorType.PrimaryEditable),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Same error-border technique as DropDown, but with 10dp spacing between the title,
            // the value and the icon.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .border(
                        1.dp,
                        color = if (hasError) {
                            error
                        } else {
                            surfaceVariantGray
                        },
                        shape = textFieldShape,
                    )
                    .clip(textFieldShape)
                    .background(surfaceVariantGray)
                    .padding(
                        horizontal = 4.dp,
                        vertical = 10.dp,
                    ),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A fixed 88dp width after the 12dp start padding makes the value column start at
                // the same x position in stacked fields of this kind, whatever the title length.
                // Long titles wrap, because maxLines is not set.
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .width(88.dp),
                    color = onSurfaceVariantDark800,
                    style = normal16,
                )
                // Computed once so the string and its color switch together.
                val isPlaceholder = text.value.isEmpty() && placeholder.isNotEmpty()
                Text(
                    text = if (isPlaceholder) {
                        placeholder
                    } else {
                        text.value
                    },
                    modifier = Modifier.weight(1f),
                    color = if (isPlaceholder) {
                        onSurfacePlaceholder300
                    } else {
                        // Chosen values are shown in primaryVariant500, unlike the gray value
                        // color of the other fields.
                        primaryVariant500
                    },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = normal16,
                )

                Image(
                    painter = painterResource(Res.drawable.ic_angle_down),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .rotate(if (expanded.value) 180f else 0f),
                )
            }
            // Error text below the row, separated by the Column's 8dp spacing and shown only while
            // hasError is true.
            if (hasError) {
                Text(
                    text = errorMessage,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = error,
                    style = normal12,
                )
            }
        }
        DropdownMenu(text, options, expanded, onValueChangeListener = onValueChangeListener)
    }
}

/**
 * Shared option list for every expanding field. It must be called inside an ExposedDropdownMenuBox
 * scope. It reads text to mark the current choice and writes both text and expanded when an item
 * is tapped.
 */
@Composable
fun ExposedDropdownMenuBoxScope.DropdownMenu(
    text: MutableState<String>,
    options: List<String>,
    expanded: MutableState<Boolean>,
    textStyle: TextStyle = semiBold16,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
    onValueChangeListener: (String) -> Unit = { },
) {
    // onDismissRequest covers closing without a choice, such as a tap outside, by clearing
    // expanded. Elevation and shadow are zero, so only the 1dp outline border sets the menu apart.
    ExposedDropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false },
        modifier = Modifier.crop(vertical = 8.dp),
        shape = textFieldShape,
        containerColor = surface,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = BorderStroke(1.dp, outline),
    ) {
        // One item per list entry, in list order. An empty list gives an empty menu. Matching uses
        // string equality, so duplicate entries equal to text are all highlighted.
        options.forEach { selectionOption ->
            val selected = text.value == selectionOption
            // On tap, the listener runs first while text still holds the previous value, so it can
            // compare old and new. The state is then updated and the menu closed. Example: text
            // "A", tapping "B" calls the listener with "B" while text.value is still "A".
            DropdownMenuItem(
                text = {
                    Text(
                        text = selectionOption,
                        color = if (selected) {
                            onSurfaceVariantDark800
                        } else {
                            onSurfaceVariantGray400
                        },
                        style = textStyle,
                    )
                },
                onClick = {
                    onValueChangeListener(selectionOption)
                    text.value = selectionOption
                    expanded.value = false
                },
                modifier = Modifier.background(
                    if (selected) {
                        // The selected row also gets the inputFocusContainer background, along
                        // with the darker text color set above.
                        inputFocusContainer
                    } else {
                        surface
                    },
                ),
                contentPadding = contentPadding,
            )
        }
    }
}

// region Preview

@Preview
@Composable
private fun DropDownPreview() {
    // The preview passes empty content, so only PreviewWrapper itself is rendered and no dropdown
    // appears.
    PreviewWrapper {
    }
}

// endregion Preview
