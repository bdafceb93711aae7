package com.sytenix.mapping.view.extensions

import android.view.MotionEvent

import com.sytenix.mapping.view.DoubleTapEvent
import com.sytenix.mapping.view.DownEvent
import com.sytenix.mapping.view.InteractiveZoomingChangeEvent
import com.sytenix.mapping.view.LongPressEvent
import com.sytenix.mapping.view.PanChangeEvent
import com.sytenix.mapping.view.RotationChangeEvent
import com.sytenix.mapping.view.ScaleChangeEvent
import com.sytenix.mapping.view.SingleTapConfirmedEvent
import com.sytenix.mapping.view.TwoPointerTapEvent
import com.sytenix.mapping.view.UpEvent

/**
 * Extension property to get the associated [MotionEvent] for a specific gesture event.
 */
public val DoubleTapEvent.motionEvent: MotionEvent
    get() = motionEvent

/**
 * Extension property to get the associated [MotionEvent] for a specific gesture event.
 */
public val LongPressEvent.motionEvent: MotionEvent
    get() = motionEvent

/**
 * Extension property to get the associated [MotionEvent] for a specific gesture event.
 */
public val PanChangeEvent.motionEvent: MotionEvent
    get() = motionEvent

/**
 * Extension property to get the associated [MotionEvent] for a specific gesture event.
 */
public val RotationChangeEvent.motionEvent: MotionEvent
    get() = motionEvent

/**
 * Extension property to get the associated [MotionEvent] for a specific gesture event.
 */
public val ScaleChangeEvent.motionEvent: MotionEvent
    get() = motionEvent

/**
 * Extension property to get the associated [MotionEvent] for a specific gesture event.
 */
public val InteractiveZoomingChangeEvent.motionEvent: MotionEvent
    get() = motionEvent

/**
 * Extension property to get the associated [MotionEvent] for a specific gesture event.
 */
public val SingleTapConfirmedEvent.motionEvent: MotionEvent
    get() = motionEvent

/**
 * Extension property to get the associated [MotionEvent] for a specific gesture event.
 */
public val DownEvent.motionEvent: MotionEvent
    get() = motionEvent

/**
 * Extension property to get the associated [MotionEvent] for a specific gesture event.
 */
public val UpEvent.motionEvent: MotionEvent
    get() = motionEvent

/**
 * Extension property to get the associated [MotionEvent] for a specific gesture event.
 */
public val TwoPointerTapEvent.motionEvent: MotionEvent
    get() = motionEvent

/**
 * Converts a [ScaleChangeEvent.ScaleStatus] to an [InteractiveZoomingChangeEvent.InteractiveZoomingStatus].
 */
internal fun ScaleChangeEvent.ScaleStatus.toInteractiveZoomingStatus():
    InteractiveZoomingChangeEvent.InteractiveZoomingStatus {
    // Every ScaleStatus maps one to one, and Scaling is reported as Zooming. The when has no else
    // branch, so adding a ScaleStatus value stops this from compiling until it is mapped here.
    // That keeps a zoom event from ever getting a status that its scale event did not have.
    return when (this) {
        ScaleChangeEvent.ScaleStatus.Start -> InteractiveZoomingChangeEvent.InteractiveZoomingStatus.Start
        // Only the middle phase changes name. Start and End keep the same names on both sides, so
        // a gesture's start/end pairing is the same in both event streams.
        ScaleChangeEvent.ScaleStatus.Scaling -> InteractiveZoomingChangeEvent.InteractiveZoomingStatus.Zooming
        ScaleChangeEvent.ScaleStatus.End -> InteractiveZoomingChangeEvent.InteractiveZoomingStatus.End
    }
}
