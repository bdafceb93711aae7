/*
 * A mutable holder: each setter stores its value as given, with no checks, and the no-argument
 * constructor leaves the area, paths and mode null and both flags false.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core download preplanned offline map parameters (the core library is not available): the values it was given, kept. */
public class CoreDownloadPreplannedOfflineMapParameters {
    private boolean mContinueOnErrors;
    private boolean mIncludeBasemap;
    private CorePreplannedMapArea mPreplannedMapArea;
    private String mReferenceBasemapDirectory;
    private String mReferenceBasemapFilename;
    private CorePreplannedUpdateMode mUpdateMode;

    public CoreDownloadPreplannedOfflineMapParameters() {
    }

    public CoreDownloadPreplannedOfflineMapParameters(CorePreplannedMapArea preplannedMapArea) {
        this.mPreplannedMapArea = preplannedMapArea;
    }

    public boolean getContinueOnErrors() {
        return mContinueOnErrors;
    }

    public void setContinueOnErrors(boolean value) {
        this.mContinueOnErrors = value;
    }

    public boolean getIncludeBasemap() {
        return mIncludeBasemap;
    }

    public void setIncludeBasemap(boolean value) {
        this.mIncludeBasemap = value;
    }

    public CorePreplannedMapArea getPreplannedMapArea() {
        return mPreplannedMapArea;
    }

    public void setPreplannedMapArea(CorePreplannedMapArea value) {
        this.mPreplannedMapArea = value;
    }

    public String getReferenceBasemapDirectory() {
        return mReferenceBasemapDirectory;
    }

    public void setReferenceBasemapDirectory(String value) {
        this.mReferenceBasemapDirectory = value;
    }

    public String getReferenceBasemapFilename() {
        return mReferenceBasemapFilename;
    }

    public void setReferenceBasemapFilename(String value) {
        this.mReferenceBasemapFilename = value;
    }

    public CorePreplannedUpdateMode getUpdateMode() {
        return mUpdateMode;
    }

    public void setUpdateMode(CorePreplannedUpdateMode value) {
        this.mUpdateMode = value;
    }
}
