package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Collects [flow] in [owner]'s lifecycle [repeatOnLifecycle] while in [minActiveState] and forwards events to
 * [listener.onRecognizerPanEvent].
 */
internal suspend fun collectInSceneViewResumed(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<*>,
    listener: DefaultSceneViewOnTouchListener
) =
    owner.repeatOnLifecycle(minActiveState) {
        // The block is cancelled when the owner drops below minActiveState and restarts on return.
        // A non-pan element makes the cast throw ClassCastException, ending collection.
        flow.collect { event ->
            listener.onRecognizerPanEvent(event as PanGestureRecognizer.RecognizerPanEvent)
        }
    }
