/*
 * Keeps an overlay's settings in plain fields that the getters return as the setters left them;
 * graphics and label definitions start as new vectors, extent and selected graphics are never set
 * so they read null, and selectGraphics, unselectGraphics and clearSelection change nothing, so no
 * selection reaches getSelectedGraphics.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core graphics overlay (the core library is not available): the values it was given, kept. */
public class CoreGraphicsOverlay implements CorePopupSource, CoreSnapSource {
    private CoreEnvelope mExtent;
    private CoreFeatureReduction mFeatureReduction;
    private CoreVector mGraphics = new CoreVector(CoreElementType.GRAPHIC);
    private String mId;
    private CoreVector mLabelDefinitions = new CoreVector(CoreElementType.VARIANT);
    private boolean mLabelsEnabled;
    private double mMaxScale;
    private double mMinScale;
    private float mOpacity;
    private CoreRenderer mRenderer;
    private CoreGraphicsRenderingMode mRenderingMode;
    private boolean mScaleSymbols;
    private CoreLayerSceneProperties mSceneProperties;
    private CoreArray mSelectedGraphics;
    private boolean mVisible;

    public CoreGraphicsOverlay() {
    }

    public CoreEnvelope getExtent() {
        return mExtent;
    }

    public CoreFeatureReduction getFeatureReduction() {
        return mFeatureReduction;
    }

    public void setFeatureReduction(CoreFeatureReduction value) {
        this.mFeatureReduction = value;
    }

    public CoreVector getGraphics() {
        return mGraphics;
    }

    public String getId() {
        return mId;
    }

    public void setId(String value) {
        this.mId = value;
    }

    public CoreVector getLabelDefinitions() {
        return mLabelDefinitions;
    }

    public boolean getLabelsEnabled() {
        return mLabelsEnabled;
    }

    public void setLabelsEnabled(boolean value) {
        this.mLabelsEnabled = value;
    }

    public double getMaxScale() {
        return mMaxScale;
    }

    public void setMaxScale(double value) {
        this.mMaxScale = value;
    }

    public double getMinScale() {
        return mMinScale;
    }

    public void setMinScale(double value) {
        this.mMinScale = value;
    }

    public float getOpacity() {
        return mOpacity;
    }

    public void setOpacity(float value) {
        this.mOpacity = value;
    }

    public CoreRenderer getRenderer() {
        return mRenderer;
    }

    public void setRenderer(CoreRenderer value) {
        this.mRenderer = value;
    }

    public CoreGraphicsRenderingMode getRenderingMode() {
        return mRenderingMode;
    }

    public void setRenderingMode(CoreGraphicsRenderingMode value) {
        this.mRenderingMode = value;
    }

    public boolean getScaleSymbols() {
        return mScaleSymbols;
    }

    public void setScaleSymbols(boolean value) {
        this.mScaleSymbols = value;
    }

    public CoreLayerSceneProperties getSceneProperties() {
        return mSceneProperties;
    }

    public void setSceneProperties(CoreLayerSceneProperties value) {
        this.mSceneProperties = value;
    }

    public CoreArray getSelectedGraphics() {
        return mSelectedGraphics;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean value) {
        this.mVisible = value;
    }

    public void clearSelection() {
    }

    public void selectGraphics(CoreVector arg0) {
    }

    public void unselectGraphics(CoreVector arg0) {
    }
}
