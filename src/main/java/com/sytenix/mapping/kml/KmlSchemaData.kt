package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLSchemaData
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Schema extended data of a KML node or track.
 */
public class KmlSchemaData internal constructor(internal val coreKmlSchemaData: CoreKMLSchemaData) {

    public object Factory : WrappingFactory<CoreKMLSchemaData, KmlSchemaData>(::KmlSchemaData)
}
