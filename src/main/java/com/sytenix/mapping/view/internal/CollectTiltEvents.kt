/*
 * Passes tilt change events to the listener's tilt handler, collecting only while the owner's
 * lifecycle is at or above the given state.
 */
package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.sytenix.mapping.view.TiltChangeEvent
import kotlinx.coroutines.flow.Flow

internal suspend fun LifecycleOwner.collectTiltEvents(
    minActiveState: Lifecycle.State,
    flow: Flow<TiltChangeEvent>,
    listener: DefaultSceneViewOnTouchListener
) {
    // This call returns only once the lifecycle is destroyed.
    this.repeatOnLifecycle(minActiveState) {
        flow.collect {
            listener.onRecognizerTilt(it)
        }
    }
}
