/*
 * Wraps a core geotriggers-info object, hands loading off to it, and exposes its geotriggers as a
 * public list that is converted once and then cached.
 */
package com.sytenix.geotriggers

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGeotriggersInfo
import com.sytenix.internal.wrapping.WrappingFactory

public class GeotriggersInfo internal constructor(internal val coreGeotriggersInfo: CoreGeotriggersInfo) :
  Loadable by LoadableImplWithCore(coreGeotriggersInfo) {

  /**
   * Null until geotriggers is first read; after that the getter returns this same list instead of
   * converting the core collection again.
   */
  private var _geotriggers: MutableListImpl<Geotrigger>? = null

  /** The geotriggers, wrapped from the core object on first access. */
  public val geotriggers: List<Geotrigger>
    get() = _geotriggers ?: coreGeotriggersInfo.geotriggers.convertToPublic<Geotrigger>().also {
      _geotriggers = it
    }

  public object Factory : WrappingFactory<CoreGeotriggersInfo, GeotriggersInfo>(::GeotriggersInfo)
}
