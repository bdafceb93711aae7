package com.sytenix.mapping.view.internal

import android.view.MotionEvent

/**
 * A recognizer of one kind of gesture: it is handed each touch event of the view in turn.
 */
internal interface GestureRecognizer {
    fun onTouch(event: MotionEvent)
}
