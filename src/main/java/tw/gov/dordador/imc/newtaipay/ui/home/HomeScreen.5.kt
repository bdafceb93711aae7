package tw.gov.dordador.imc.newtaipay.ui.home

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.home_func_more
import tw.gov.dordador.imc.newtaipay.model.FeatureKey
import tw.gov.dordador.imc.newtaipay.ui.base.theme.checkBoxShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.feature.FeatureSmallBtn

@Composable
private fun HomeSmallBtnColumn(
    model: HomeViewModel,
    onClick: (FeatureKey?) -> Unit
) {
    // Eleven features plus the trailing "more" button fill exactly 12 cells, three full rows of
    // four, matching the 12 placeholders below.
    val homeItems = model.feature.take(11)

    // The height cap gives the lazy grid a bounded height, which it needs in order to measure
    // under unbounded height constraints.
    LazyVerticalGrid(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 1000.dp),
        columns = GridCells.Fixed(4),
        contentPadding = PaddingValues(
            start = 12.dp,
            top = 12.dp,
            end = 12.dp,
            bottom = 28.dp
        ),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        if(homeItems.isEmpty()) {
            // Placeholders while the feature list is still empty
            items(count = 12) {
                EmptySmallBtn()
            }
        } else {
            items(homeItems) {
                HomeSmallBtn(it, onClick)
            }

            items(count = 1) {
                FeatureSmallBtn(
                    icon = Res.drawable.home_func_more,
                    title = Res.string.home_func_more,
                    background = primary
                ) {
                    // A null key signals the "more" entry rather than a specific feature.
                    onClick(null)
                }
            }
        }
    }
}

@Composable
private fun EmptySmallBtn() {
    Column(
        modifier = Modifier.width(74.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(60.dp)
                .shimmerEffect(CircleShape)
        )

        Box(
            modifier = Modifier
                .size(width = 73.dp, height = 19.dp)
                .shimmerEffect(checkBoxShape)
        )
    }
}

fun Modifier.shimmerEffect(
    shape: Shape = RectangleShape,
    durationMillis: Int = 1600
): Modifier = composed {
    val transition = rememberInfiniteTransition()
    val shimmerOffset by transition
        .animateFloat(
            initialValue = -1.5f,
            targetValue = 1.5f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            )
        )

    // The colors are created once per composition instead of on every frame.
    val gradient = remember {
        listOf(
            onSurfaceVariantGray400.copy(alpha = 0.2f),
            onSurfaceVariantGray400.copy(alpha = 0.08f),
            onSurfaceVariantGray400.copy(alpha = 0.2f),
        )
    }

    // Clipping first keeps the drawn gradient inside the given shape, such as the circle.
    clip(shape)
    .drawBehind {
        val width = size.width
        // The gradient's start slides from -1.5 to 1.5 widths. For a 100px-wide box that is x =
        // -150 to 150, so the light band enters from off-screen left and leaves off-screen right.
        val xShimmer = width * shimmerOffset
        drawRect(
            brush = Brush.linearGradient(
                colors = gradient,
                start = Offset(xShimmer, 0f),
                end = Offset(xShimmer + width, size.height)
            )
        )
    }
}
