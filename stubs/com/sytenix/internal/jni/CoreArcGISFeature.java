package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core arc GIS feature (the core library is not available): a feature of a service table: its attributes and geometry as the service gave them. */
public class CoreArcGISFeature extends CoreFeature {
    private boolean mCanEditAttachments;
    private boolean mCanUpdateGeometry;
    private CoreFeatureSubtype mFeatureSubtype;

    public boolean getCanEditAttachments() {
        return mCanEditAttachments;
    }

    public boolean getCanUpdateGeometry() {
        return mCanUpdateGeometry;
    }

    public CoreFeatureSubtype getFeatureSubtype() {
        return mFeatureSubtype;
    }

    public CoreTask addAttachment(String arg0, String arg1, byte[] arg2) {
        return CoreTask.completed(null);
    }

    public CoreTask deleteAttachment(CoreAttachment arg0) {
        return CoreTask.completed(null);
    }

    public CoreTask deleteAttachments(CoreVector arg0) {
        return CoreTask.completed(null);
    }

    public CoreTask fetchAttachments() {
        return CoreTask.completed(null);
    }

    public void relateFeature(CoreArcGISFeature arg0) {
    }

    public void relateFeatureWithRelationshipInfo(CoreArcGISFeature arg0, CoreRelationshipInfo arg1) {
    }

    public void unrelateFeature(CoreArcGISFeature arg0) {
    }

    public CoreTask updateAttachment(CoreAttachment arg0, String arg1, String arg2, byte[] arg3) {
        return CoreTask.completed(null);
    }

    CoreArcGISFeature(CoreDictionary attributes, CoreGeometry geometry) {
        super(attributes, geometry);
    }
}
