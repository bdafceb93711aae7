/*
 * Turns pointer events into press interactions on interactionSource. During the Main pass, event
 * type 4 starts a press and type 5 ends it, each emitted from a launched coroutine.
 * pressInteraction holds the open press; emitPress skips emitting while one is held, and every
 * release or cancel carries the press it ends.
 */
package app.render

import interaction.EnterInteraction
import interaction.ExitInteraction
import androidx.compose.foundation.interaction.InteractionSource
import kotlinx.coroutines.launch
import modifier.Node
import node.PointerInputModifierNode
import pointer.PointerEvent
import pointer.PointerEventPass

class ImageCacheNode : Node(), PointerInputModifierNode {
    lateinit var interactionSource: InteractionSource
    var pressInteraction: EnterInteraction? = null

    suspend fun emitPress() {
        if (pressInteraction == null) {
            val interaction = EnterInteraction()
            interactionSource.emit(interaction)
            pressInteraction = interaction
        }
    }

    suspend fun emitRelease() {
        pressInteraction?.let {
            interactionSource.emit(ExitInteraction(it))
            pressInteraction = null
        }
    }

    override fun onPointerEvent(event: PointerEvent, pass: PointerEventPass, bounds: Long) {
        if (pass == PointerEventPass.Main) {
            when (event.type) {
                4 -> coroutineScope.launch { emitPress() }
                5 -> coroutineScope.launch { emitRelease() }
            }
        }
    }

    /**
     * Uses the non-suspending tryEmit, so it can run from pointer cancellation and detach, which
     * are not suspend functions.
     */
    fun cancelPress() {
        pressInteraction?.let {
            interactionSource.tryEmit(ExitInteraction(it))
            pressInteraction = null
        }
    }

    override fun onCancelPointerInput() = cancelPress()

    override fun onDetach() = cancelPress()
}
