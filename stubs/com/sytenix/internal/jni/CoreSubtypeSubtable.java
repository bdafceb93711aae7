package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core subtype subtable (the core library is not available): the values it was given, kept. */
public class CoreSubtypeSubtable implements CoreFeatureFormSource, CorePopupSource {
    private boolean mAllowsEditing;
    private CoreArray mFeatureTemplates;
    private String mName;
    private CoreFeatureSubtype mSubtype;
    private CoreDictionary mUnknownJSON = new CoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT);
    private CoreDictionary mUnsupportedJSON = new CoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT);

    protected CoreSubtypeSubtable() {
    }

    public CoreSubtypeSubtable(CoreFeatureSubtype arg0) {
        this.mSubtype = arg0;
    }

    public boolean getAllowsEditing() {
        return mAllowsEditing;
    }

    public void setAllowsEditing(boolean value) {
        this.mAllowsEditing = value;
    }

    public CoreArray getFeatureTemplates() {
        return mFeatureTemplates;
    }

    public String getName() {
        return mName;
    }

    public void setName(String value) {
        this.mName = value;
    }

    public CoreFeatureSubtype getSubtype() {
        return mSubtype;
    }

    public CoreDictionary getUnknownJSON() {
        return mUnknownJSON;
    }

    public CoreDictionary getUnsupportedJSON() {
        return mUnsupportedJSON;
    }

    /**
     * Both create methods give null in this stub, while the real subtable returns a new feature.
     */
    public CoreArcGISFeature createFeature() {
        return null;
    }

    public CoreArcGISFeature createFeatureWithFeatureTemplate(CoreFeatureTemplate arg0) {
        return null;
    }

    /**
     * The query and edit tasks finish at once with an empty result, and nothing is queried or
     * stored.
     */
    public CoreTask queryFeaturesAsync(CoreQueryParameters arg0) {
        return CoreTask.completed(null);
    }

    public CoreTask updateFeatureAsync(CoreArcGISFeature arg0) {
        return CoreTask.completed(null);
    }

    public CoreTask addFeatureAsync(CoreArcGISFeature arg0) {
        return CoreTask.completed(null);
    }

    public CoreTask deleteFeatureAsync(CoreArcGISFeature arg0) {
        return CoreTask.completed(null);
    }
}
