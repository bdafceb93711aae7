package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreSnapSource

/**
 * An implementation of the [SnapSource] interface backed by a core snap source.
 */
internal class SnapSourceImpl(internal val coreSnapSource: CoreSnapSource) :
  SnapSource
