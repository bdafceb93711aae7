package com.sytenix.mapping.view

import android.os.Looper

/**
 * Quits the looper of the current thread, ending the rendering thread's message loop.
 *
 */
internal fun quitRenderingThreadLooper() {
  // Throws NullPointerException if the calling thread has no looper. quitSafely still delivers
  // messages already due before the loop ends.
  Looper.myLooper()!!.quitSafely()
}
