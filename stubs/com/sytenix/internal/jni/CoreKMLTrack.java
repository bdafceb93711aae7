package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core KML track (the core library is not available): the values it was given, kept. */
public class CoreKMLTrack extends CoreKMLGeometry {
    private final CoreArray mElements;
    private final CoreKMLAltitudeMode mAltitudeMode;
    private final boolean mExtruded;
    private final boolean mTessellated;
    private final CoreKMLModel mModel;
    private CoreKMLNonSchemaData mExtendedNonSchemaData;
    private final CoreVector mExtendedSchemaData = new CoreVector(CoreElementType.VARIANT);

    public CoreKMLTrack(CoreArray elements, CoreKMLAltitudeMode altitudeMode, boolean extruded, boolean tessellated, CoreKMLModel model) {
        this.mElements = elements;
        this.mAltitudeMode = altitudeMode;
        this.mExtruded = extruded;
        this.mTessellated = tessellated;
        this.mModel = model;
    }

    public CoreArray getElements() {
        return mElements;
    }

    public CoreKMLNonSchemaData getExtendedNonSchemaData() {
        return mExtendedNonSchemaData;
    }

    public void setExtendedNonSchemaData(CoreKMLNonSchemaData value) {
        this.mExtendedNonSchemaData = value;
    }

    public CoreVector getExtendedSchemaData() {
        return mExtendedSchemaData;
    }

    public CoreKMLModel getModel() {
        return mModel;
    }
}
