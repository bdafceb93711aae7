package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLModel
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A 3D model of a KML track.
 */
public class KmlModel internal constructor(internal val coreKmlModel: CoreKMLModel) {

    public object Factory : WrappingFactory<CoreKMLModel, KmlModel>(::KmlModel)
}
