package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core subtype sublayer (the core library is not available): the values it was given, kept. */
public class CoreSubtypeSublayer extends CoreArcGISSublayer implements CoreFeatureFormSource, CoreSnapSource {
    @Override
    public CoreArcGISSublayerType getObjectType() {
        return CoreArcGISSublayerType.SUBTYPESUBLAYER;
    }
}
