package com.sytenix.mapping.view

/**
 * The [InteractionOptions] of a [SceneView].
 */
public class SceneViewInteractionOptions : InteractionOptions()
