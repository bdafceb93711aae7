package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLNonSchemaData
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Non-schema extended data of a KML node or track.
 */
public class KmlNonSchemaData internal constructor(internal val coreKmlNonSchemaData: CoreKMLNonSchemaData) {

    public object Factory : WrappingFactory<CoreKMLNonSchemaData, KmlNonSchemaData>(::KmlNonSchemaData)
}
