package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreDisplayFilterDefinition

/**
 * Defines how a layer's display filters are applied; its kinds (such as
 * [ScaleDisplayFilterDefinition]) hold the filters.
 */
public sealed class DisplayFilterDefinition(internal val coreDisplayFilterDefinition: CoreDisplayFilterDefinition)
