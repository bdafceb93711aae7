/*
 * Wraps a core KML style; Factory builds wrappers through the one-argument constructor, with no
 * cache step here.
 */
package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLStyle
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The style of a KML node.
 */
public class KmlStyle internal constructor(internal val coreKmlStyle: CoreKMLStyle) {

    public object Factory : WrappingFactory<CoreKMLStyle, KmlStyle>(::KmlStyle)
}
