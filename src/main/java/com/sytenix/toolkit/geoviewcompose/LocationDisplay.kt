package com.sytenix.toolkit.geoviewcompose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.sytenix.mapping.view.LocationDisplay

/**
 * A location display kept across recompositions (a new one for each new key), for a MapView
 * composable to show.
 */
@Composable
public fun rememberLocationDisplay(key: Any? = null): LocationDisplay = remember(key) { LocationDisplay() }
