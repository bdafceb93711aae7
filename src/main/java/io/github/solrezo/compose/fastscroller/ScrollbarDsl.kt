package io.github.solrezo.compose.fastscroller

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import io.github.solrezo.compose.fastscroller.internal.ScrollbarAdapterAndroid

/**
 * A vertical scrollbar.
 *
 * @param adapter The [ScrollbarAdapterAndroid].
 * @param style The theme of scrollbar; see [ScrollbarStyle].
 * @param modifier The modifier that will be applied to the scrollbar layout.
 * @param reverseLayout Reverse the direction of the scrollbar, defaults to false.
 * @param interactionSource The [MutableInteractionSource] that will be used to dispatch drag events
 * of the scrollbar.
 * @param enableDragAnywhere Whether dragging is enabled anywhere on the scrollbar, defaults to true.
 * @param content A slot for an optional content, receiving the alpha and the visibility of the scrollbar.
 */
@Composable
public fun VerticalScrollbar(
    adapter: ScrollbarAdapterAndroid,
    style: ScrollbarStyle,
    modifier: Modifier = Modifier,
    reverseLayout: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    enableDragAnywhere: Boolean = true,
    content: @Composable (alpha: Float, isVisible: Boolean) -> Unit = { _, _ -> },
) {
    // Vertical scrollbars pass reverseLayout through unchanged, since layout direction only flips
    // the horizontal axis.
    Scrollbar(
        adapter = adapter,
        reverse = reverseLayout,
        style = style,
        interactionSource = interactionSource,
        vertical = true,
        scrollOnPress = !enableDragAnywhere,
        indicator = content,
        modifier = modifier,
    )
}

/**
 * A horizontal scrollbar. In right-to-left layouts the direction given by [reverseLayout] is inverted.
 *
 * @param adapter The [ScrollbarAdapterAndroid].
 * @param style The theme of scrollbar; see [ScrollbarStyle].
 * @param modifier The modifier that will be applied to the scrollbar layout.
 * @param reverseLayout Reverse the direction of the scrollbar, defaults to false.
 * @param interactionSource The [MutableInteractionSource] that will be used to dispatch drag events
 * of the scrollbar.
 * @param enableDragAnywhere Whether dragging is enabled anywhere on the scrollbar, defaults to true.
 * @param content A slot for an optional content, receiving the alpha and the visibility of the scrollbar.
 */
@Composable
public fun HorizontalScrollbar(
    adapter: ScrollbarAdapterAndroid,
    style: ScrollbarStyle,
    modifier: Modifier = Modifier,
    reverseLayout: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    enableDragAnywhere: Boolean = true,
    content: @Composable (alpha: Float, isVisible: Boolean) -> Unit = { _, _ -> },
) {
    // The local copy shadows the parameter on purpose, so everything below sees only the
    // direction-adjusted value.
    @Suppress("NAME_SHADOWING")
    val reverseLayout = when (LocalLayoutDirection.current) {
        // In left-to-right layouts the caller's reverseLayout is used as given.
        LayoutDirection.Ltr -> reverseLayout
        // In right-to-left layouts the start edge is on the right, so the flag is inverted: false
        // becomes true and true becomes false.
        LayoutDirection.Rtl -> !reverseLayout
    }

    // This shares the Scrollbar used by VerticalScrollbar and differs only by isVertical = false
    // and the adjusted reverseLayout.
    Scrollbar(
        adapter = adapter,
        reverse = reverseLayout,
        style = style,
        interactionSource = interactionSource,
        vertical = false,
        scrollOnPress = !enableDragAnywhere,
        indicator = content,
        modifier = modifier,
    )
}
