/*
 * Forwards rotation events from an untyped flow to the touch listener, collecting only while the
 * owner's lifecycle is at least minActiveState; repeatOnLifecycle restarts collection each time
 * that state is re-entered.
 */
package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.sytenix.mapping.view.RotationChangeEvent
import kotlinx.coroutines.flow.Flow

/**
 * Collects [flow] in [owner]'s lifecycle [repeatOnLifecycle] while in [minActiveState] and forwards events to
 * [listener.onRecognizerRotationChangeEvent].
 */
internal suspend fun collectRotationEventsInSceneViewResumed(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<*>,
    listener: DefaultSceneViewOnTouchListener
) =
    owner.repeatOnLifecycle(minActiveState) {
        // An item that is not a RotationChangeEvent fails the cast with ClassCastException, ending
        // the collection.
        flow.collect { event ->
            listener.onRecognizerRotationChangeEvent(event as RotationChangeEvent)
        }
    }
