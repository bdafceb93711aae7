package com.sytenix.mapping.view

import android.widget.TextView

/**
 * For each attribution text update, update the attribution text view.
 *
 * @param attributionTextView text view to hold attribution text
 *
 */
internal suspend fun GeoView.collectAttributionText(attributionTextView: TextView) {
  // Suspends for as long as the collecting coroutine runs. Each emitted value replaces the whole
  // text.
  attributionText.collect {
    // binds the text changes to the text view
    attributionTextView.text = it
  }
}

/**
 * Collapses the attribution bar when `GeoView.onDown` emits.
 *
 */
internal suspend fun GeoView.collapseOnDown() {
  // Runs until the collecting coroutine is cancelled, collapsing the bar on every emission.
  onDown.collect {
    collapseAttributionBar()
  }
}
