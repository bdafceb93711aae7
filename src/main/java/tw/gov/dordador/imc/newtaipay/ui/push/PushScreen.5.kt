package tw.gov.dordador.imc.newtaipay.ui.push

import androidx.compose.animation.core.spring
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.snapTo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import kotlin.math.roundToInt
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.delete
import briraren.composeapp.generated.resources.ic_pin
import briraren.composeapp.generated.resources.ic_read_check
import briraren.composeapp.generated.resources.ic_trash
import briraren.composeapp.generated.resources.pin_top
import briraren.composeapp.generated.resources.seen
import briraren.composeapp.generated.resources.unpin_top
import tw.gov.dordador.imc.newtaipay.model.PushListItem
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.ifTrue
import tw.gov.dordador.imc.newtaipay.ui.base.theme.background
import tw.gov.dordador.imc.newtaipay.ui.base.theme.error
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant50
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.secondary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surfaceVariantPrime
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal12
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold12
import tw.gov.dordador.imc.newtaipay.ui.base.view.CustomCheckbox
import tw.gov.dordador.imc.newtaipay.utils.DatePattern
import tw.gov.dordador.imc.newtaipay.utils.pxToDp
import tw.gov.dordador.imc.newtaipay.utils.toPx
import tw.gov.dordador.imc.newtaipay.utils.isoToFormat
import tw.gov.dordador.imc.newtaipay.utils.Utils

// A push list cell. When it can expand, swiping left reveals the pin, delete and read buttons.
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun PushCell(
    data: PushListItem,
    showCheckbox: Boolean = false,
    isFirst: Boolean = false,
    canExpand: Boolean = false,
    expandedItem: MutableState<Int?>? = null,
    action: (PushCellAction) -> Unit = {},
) {
    val decay = rememberSplineBasedDecay<Float>()
    val maxWidth = 125.dp.toPx

    // The state is remembered without keys, so it keeps the threshold values captured on first
    // composition. A fling faster than 125dp per second (in px) settles on the next anchor in the
    // fling direction. Otherwise the drag must pass half the distance to that anchor.
    val state = remember {
        AnchoredDraggableState(
            initialValue = OpenedSwipeableState.INITIAL,
            positionalThreshold = { it * 0.5f },
            velocityThreshold = { maxWidth.toFloat() },
            snapAnimationSpec = spring(dampingRatio = 1f, stiffness = 10000f),
            decayAnimationSpec = decay,
            confirmValueChange = { true },
        )
    }

    val iconBtnWidth = 132.dp
    val fullBtnWidth = 240.dp
    val iconBtnWidthPx = iconBtnWidth.toPx
    val fullBtnWidthPx = fullBtnWidth.toPx

    // Anchors are negative px offsets because the content slides left to uncover the buttons
    // behind it. Only ICON and FULL count as open.
    val anchors = remember {
        DraggableAnchors {
            OpenedSwipeableState.INITIAL at 0f
            OpenedSwipeableState.ICON at -iconBtnWidthPx
            OpenedSwipeableState.FULL at -fullBtnWidthPx
        }
    }

    // Every button and the cell tap first clear expandedItem. The cell that holds the id then sees
    // isExpanded turn false and snaps closed before the action runs.
    val currentOnClick: (PushCellAction) -> Unit = remember(expandedItem, action) {
        {
            expandedItem?.value = null
            action(it)
        }
    }

    // Anchors are pushed into the state after every composition. requireOffset() in the content's
    // offset block needs them to be set.
    SideEffect {
        state.updateAnchors(anchors)
    }

    val isExpanded = expandedItem?.value == data.id

    // This keeps one open cell per list. Writing another cell's id here makes this cell's
    // isExpanded false, and it snaps back without animating. It also runs on first composition,
    // when the cell is already at INITIAL.
    LaunchedEffect(isExpanded) {
        // 有展開其他cell, 就要關閉其他cell的展開狀態
        if (!isExpanded) {
            state.snapTo(OpenedSwipeableState.INITIAL)
        }
    }

    // Settling on ICON or FULL claims expandedItem for this cell, which closes whichever cell held
    // it. Dragging back to INITIAL leaves the id in place.
    LaunchedEffect(state.currentValue) {
        if (state.currentValue != OpenedSwipeableState.INITIAL) {
            expandedItem?.value = data.id
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .clip(RectangleShape)
            .background(background),
        contentAlignment = Alignment.TopStart,
    ) {
        // The buttons sit under the content row, which is drawn later in the Box and covers them
        // until it is offset. In checkbox mode they are not composed at all.
        if (!showCheckbox) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .background(background),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Spacer(modifier = Modifier.weight(1f))

                val finalWidth = iconBtnWidth
                // The offset is negative px, so it is negated and turned into dp, then clamped to
                // 132..240dp. For example, at density 2 an offset of -300px gives 150dp. At
                // INITIAL the offset is 0, so the width is 132dp, hidden under the content.
                val btnWidth = (-state.offset).pxToDp.coerceIn(finalWidth, fullBtnWidth)
                // Labels appear only once the state reads FULL and the strip is wider than 220dp.
                // During a swipe they stay hidden until the width is near its 240dp maximum.
                val showFullDesc = state.currentValue == OpenedSwipeableState.FULL && btnWidth > 220.dp

                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(btnWidth),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    EditBtn(
                        title = if (data.isPinned) {
                            Res.string.unpin_top
                        } else {
                            Res.string.pin_top
                        },
                        icon = Res.drawable.ic_pin,
                        color = secondary,
                        enabled = true,
                        showIcon = true,
                        showFullDesc = showFullDesc,
                        onClick = { currentOnClick(PushCellAction.PIN) },
                    )
                    EditBtn(
                        title = Res.string.delete,
                        icon = Res.drawable.ic_trash,
                        color = error,
                        enabled = true,
                        showIcon = true,
                        showFullDesc = showFullDesc,
                        onClick = { currentOnClick(PushCellAction.DELETE) },
                    )
                    EditBtn(
                        title = Res.string.seen,
                        icon = Res.drawable.ic_read_check,
                        color = primary,
                        enabled = true,
                        showIcon = true,
                        showFullDesc = showFullDesc,
                        onClick = { currentOnClick(PushCellAction.READ) },
                    )
                }
            }
        }

        // Offset and drag are attached only when swiping is allowed. Without them the content
        // never moves, and the buttons stay covered.
        Row(
            modifier = Modifier
                .ifTrue(!showCheckbox && canExpand) {
                    offset {
                        // This is read in the placement phase, so dragging moves the row without
                        // recomposing this block.
                        IntOffset(state.requireOffset().roundToInt(), 0)
                    }
                        .anchoredDraggable(
                            state = state,
                            orientation = Orientation.Horizontal,
                        )
                }
                .fillMaxWidth()
                .background(
                    if (data.isChecked.value) {
                        surfaceVariantPrime
                    } else {
                        surface
                    },
                )
                .darkClick {
                    currentOnClick(PushCellAction.DETAIL)
                }
                .padding(horizontal = 16.dp)
                .ifTrue(isFirst) {
                    padding(top = 8.dp)
                }
                .padding(top = 8.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            if (showCheckbox) {
                CustomCheckbox(
                    checked = data.isChecked,
                )
            }

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    if (data.isPinned) {
                        Image(
                            painter = painterResource(Res.drawable.ic_pin),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            contentScale = ContentScale.Fit,
                            colorFilter = ColorFilter.tint(secondary),
                        )
                    }

                    if (data.tagName.isNotBlank()) {
                        Text(
                            text = data.tagName,
                            modifier = Modifier
                                .border(1.dp, surface, stadiumShape)
                                .clip(stadiumShape)
                                .background(primaryVariant50)
                                .padding(horizontal = 6.dp, vertical = 2.dp),
                            color = primaryVariant500,
                            style = semiBold12,
                        )
                    }

                    Spacer(modifier = Modifier.weight(1f))

                    // The unread dot is shown only to a logged-in user.
                    if (!data.isRead && Utils.isLogin()) {
                        // 顯示小紅點
                        Box(
                            modifier = Modifier
                                .clip(CircleShape)
                                .background(error)
                                .size(8.dp),
                        )
                    }
                }

                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = data.title,
                    color = onSurfaceVariantDark800,
                    style = medium18,
                )

                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = data.content,
                    color = onSurfaceVariantUnedit600,
                    style = normal14,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )

                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = data.notifiedAt.isoToFormat(DatePattern.SLASH_DATE_TIME_MINUTE),
                    color = onSurfaceVariantGray400,
                    style = normal12,
                )
            }
        }
    }
}
