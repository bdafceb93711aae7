/*
 * Wraps column-scoped content in a zero-argument composable lambda that fills all available space
 * over a rectangular background; the returned lambda does nothing until it is invoked from
 * composition.
 */
package app.push3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

/** Full-size column painted with [color] that hosts [content]. */
fun fullScreenColumn(
    color: Color,
    content: @Composable ColumnScope.() -> Unit
): @Composable () -> Unit = {
    Column(modifier = Modifier.fillMaxSize().background(color, RectangleShape)) {
        // Runs with the Column's ColumnScope as receiver, so the children it emits stack
        // vertically.
        content()
    }
}
