package app.push3

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

/** Keeps awaiting main-pass pointer events without ever returning. */
suspend fun AwaitPointerEventScope.collectMain() {
    // Only cancellation of the enclosing pointer-input coroutine ends this loop.
    while (true) {
        awaitPointerEvent(PointerEventPass.Main)
    }
}
