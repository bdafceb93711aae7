package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core utility geometry trace result (the core library is not available): the values it was given, kept. */
public class CoreUtilityGeometryTraceResult extends CoreUtilityTraceResult {
    private CoreMultipoint mMultipoint;
    private CorePolygon mPolygon;
    private CorePolyline mPolyline;

    public CoreMultipoint getMultipoint() {
        return mMultipoint;
    }

    public CorePolygon getPolygon() {
        return mPolygon;
    }

    public CorePolyline getPolyline() {
        return mPolyline;
    }

    public CoreUtilityTraceResultObjectType getObjectType() {
        return CoreUtilityTraceResultObjectType.UTILITYGEOMETRYTRACERESULT;
    }
}
