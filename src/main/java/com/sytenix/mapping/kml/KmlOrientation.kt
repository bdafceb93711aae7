package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLOrientation
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The orientation of a KML model or track element.
 */
public class KmlOrientation internal constructor(internal val coreKmlOrientation: CoreKMLOrientation) {

    public object Factory : WrappingFactory<CoreKMLOrientation, KmlOrientation>(::KmlOrientation)
}
