/*
 * Holds composable lambdas as properties of one singleton object, each created once when the
 * object is first used. Three of them draw the same wide pill-shaped bar, one draws a narrower bar
 * in the outline color, and three draw nothing. Each bar is a Box sized by padding, width and
 * height. It is then clipped to stadiumShape before its background is painted, so the fill follows
 * the rounded shape.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.DisposableHandle
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outline
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlineVariant
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape

/**
 * Because these are vals on an object, callers get the same lambda instance every time they read a
 * property.
 */
object ComposableSingletonsBottomSheet {
    // Wide drag handle bar
    internal val `lambda$336241553`: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .padding(
                    top = 24.dp,
                    bottom = 16.dp,
                )
                .width(180.dp)
                .height(4.dp)
                .clip(shape = stadiumShape)
                .background(color = outlineVariant),
        )
    }

    /**
     * Same bar as lambda$336241553. Padding sits outside the fixed size, so the Box measures 180
     * dp wide and 24 + 4 + 16 = 44 dp tall. Clipping comes before background, so the color stays
     * inside stadiumShape.
     */
    internal val `lambda$_1007293001`: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .padding(
                    top = 24.dp,
                    bottom = 16.dp,
                )
                .width(180.dp)
                .height(4.dp)
                .clip(shape = stadiumShape)
                .background(color = outlineVariant),
        )
    }

    /**
     * A third identical wide bar, held in its own property.
     */
    internal val `lambda$228548472`: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .padding(
                    top = 24.dp,
                    bottom = 16.dp,
                )
                .width(180.dp)
                .height(4.dp)
                .clip(shape = stadiumShape)
                .background(color = outlineVariant),
        )
    }

    /**
     * Emits no UI; the ColumnScope receiver and the function argument are both ignored.
     */
    internal val `lambda$989665365`: @Composable ColumnScope.(() -> DisposableHandle) -> Unit = {
    }

    // Narrow drag handle bar
    internal val `lambda$_2075891341`: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .padding(
                    top = 12.dp,
                    bottom = 16.dp,
                )
                .width(40.dp)
                .height(4.dp)
                .clip(shape = stadiumShape)
                .background(color = outline),
        )
    }

    /**
     * Emits no UI inside the ColumnScope receiver.
     */
    internal val `lambda$2098313405`: @Composable ColumnScope.() -> Unit = {
    }

    /**
     * Same empty body and signature as lambda$989665365.
     */
    internal val `lambda$324170731`: @Composable ColumnScope.(() -> DisposableHandle) -> Unit = {
    }
}
