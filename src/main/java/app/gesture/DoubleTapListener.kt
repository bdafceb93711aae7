package app.gesture

import android.view.GestureDetector
import android.view.MotionEvent
import app.platform.PlatformBridge

class DoubleTapListener(private val host: PlatformBridge) :
    GestureDetector.SimpleOnGestureListener() {

    /**
     * Returning true marks the double tap as handled by this listener.
     */
    override fun onDoubleTap(e: MotionEvent): Boolean {
        // The tap position is read but not used further.
        e.x
        e.y
        return true
    }
}
