package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreUTMGrid
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A grid that displays the Universal Transverse Mercator coordinate system
 * and supports customization of the display.
 */
public class UtmGrid internal constructor(
  internal val coreUtmGrid: CoreUTMGrid
) : Grid(coreUtmGrid) {
  /**
   * Creates a [UtmGrid].
   */
  public constructor() : this(CoreUTMGrid())

  /**
   * Wraps an existing CoreUTMGrid through the internal constructor instead of creating a new core
   * grid.
   */
  internal object Factory : WrappingFactory<CoreUTMGrid, UtmGrid>(::UtmGrid)
}
