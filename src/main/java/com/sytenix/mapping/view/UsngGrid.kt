package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreUSNGGrid
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A grid that displays the United States National Grid System and supports
 * customization of the display.
 */
public class UsngGrid internal constructor(
  internal val coreUsngGrid: CoreUSNGGrid
) : Grid(coreUsngGrid) {
  /**
   * Creates a [UsngGrid]
   */
  public constructor() : this(CoreUSNGGrid())

  /**
   * The units used for the grid labels.
   */
  public var labelUnit: UsngGridLabelUnit
    get() = UsngGridLabelUnit.Factory.convertToPublic(coreUsngGrid.labelUnit)
    set(value) { coreUsngGrid.labelUnit = value.coreUsngGridLabelUnit }

  /**
   * Wraps an existing CoreUSNGGrid through the internal constructor, so no new core grid is made
   * and labelUnit reads that grid's setting.
   */
  internal object Factory : WrappingFactory<CoreUSNGGrid, UsngGrid>(::UsngGrid)
}
