package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core popup definition (the core library is not available): the values it was given, kept. */
public class CorePopupDefinition {
    private boolean mAllowDelete;
    private boolean mAllowEdit;
    private boolean mAllowEditGeometry;
    private String mDescription;
    private CoreVector mElements = new CoreVector(CoreElementType.VARIANT);
    private CoreVector mExpressions = new CoreVector(CoreElementType.VARIANT);
    private CoreVector mFields = new CoreVector(CoreElementType.VARIANT);
    private CoreVector mMedia = new CoreVector(CoreElementType.VARIANT);
    private CorePopupRelatedFeaturesDefinition mRelatedFeaturesDefinition;
    private boolean mShowAttachments;
    private boolean mShowEditSummary;
    private String mTitle;

    public CorePopupDefinition() {
    }

    public boolean getAllowDelete() {
        return mAllowDelete;
    }

    public boolean getAllowEdit() {
        return mAllowEdit;
    }

    public boolean getAllowEditGeometry() {
        return mAllowEditGeometry;
    }

    public String getDescription() {
        return mDescription;
    }

    public CoreVector getElements() {
        return mElements;
    }

    public CoreVector getExpressions() {
        return mExpressions;
    }

    public CoreVector getFields() {
        return mFields;
    }

    public CoreVector getMedia() {
        return mMedia;
    }

    public CorePopupRelatedFeaturesDefinition getRelatedFeaturesDefinition() {
        return mRelatedFeaturesDefinition;
    }

    public boolean getShowAttachments() {
        return mShowAttachments;
    }

    public boolean getShowEditSummary() {
        return mShowEditSummary;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Each setter here has an empty body and ignores its argument, so the getters keep their
     * defaults (false, null or an empty vector), unlike the native definition, whose setters
     * change what the getters return.
     */
    public void setAllowDelete(Object arg0) {
    }

    public void setAllowEdit(Object arg0) {
    }

    public void setAllowEditGeometry(Object arg0) {
    }

    public void setDescription(Object arg0) {
    }

    public void setRelatedFeaturesDefinition(CorePopupRelatedFeaturesDefinition arg0) {
    }

    public void setShowAttachments(Object arg0) {
    }

    public void setShowEditSummary(Object arg0) {
    }

    public void setTitle(Object arg0) {
    }

    public static CorePopupDefinition fromGeoElement(CoreElement arg0) {
        return null;
    }

    public static CorePopupDefinition fromPopupSource(CoreElement arg0) {
        return null;
    }
}
