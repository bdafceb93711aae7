package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreStop

/**
 * A stop of a route, as the core keeps it.
 */
public class Stop internal constructor(internal val coreStop: CoreStop)
