package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core map view (the core library is not available): the geo view of a map: scale and rotation are those of its viewpoint, told to their listeners when it changes. */
public class CoreMapView extends CoreGeoView {
    private CoreGeometryEditor mGeometryEditor;
    private CoreLocationDisplay mLocationDisplay = new CoreLocationDisplay();
    private CoreMap mMap;
    private CoreInsets mViewInsets;
    private double mUnitsPerDIP;
    private CoreWrapAroundMode mWrapAroundMode;
    private CoreBackgroundGrid mBackgroundGrid;
    private CorePolygon mVisibleArea;
    private CoreScaleChangedCallbackListener mScaleChangedCallback;
    private CoreRotationChangedCallbackListener mRotationChangedCallback;
    private CoreGeometryEditorChangedCallbackListener mGeometryEditorChangedCallback;
    private CoreGeometryEditorPerformSnapHapticCallbackListener mGeometryEditorPerformSnapHapticCallback;
    private CoreTask moveTo(CoreGeometry center, double scale, double rotation) {
        setCurrentViewpoint(new CoreViewpoint(mercator(center), scale, rotation));
        return CoreTask.completed(CoreElement.fromBool(true));
    }
    private CoreDrawRequestedCallbackListener mDrawRequestCallback;

    protected CoreMapView() {
    }

    public CoreMapView(int arg0, int arg1, float arg2, CorePulseThread arg3) {
        initSize(arg0, arg1, arg2);
    }

    public CoreGeometryEditor getGeometryEditor() {
        return mGeometryEditor;
    }

    public void setGeometryEditor(CoreGeometryEditor value) {
        this.mGeometryEditor = value;
    }

    public CoreLocationDisplay getLocationDisplay() {
        return mLocationDisplay;
    }

    public void setLocationDisplay(CoreLocationDisplay value) {
        this.mLocationDisplay = value;
    }

    public CoreMap getMap() {
        return mMap;
    }

    public void setMap(CoreMap value) {
        this.mMap = value;
    }

    public CoreInsets getViewInsets() {
        return mViewInsets;
    }

    public void setViewInsets(CoreInsets value) {
        this.mViewInsets = value;
    }

    public double getUnitsPerDIP() {
        return mUnitsPerDIP;
    }

    public CoreWrapAroundMode getWrapAroundMode() {
        return mWrapAroundMode;
    }

    public void setWrapAroundMode(CoreWrapAroundMode value) {
        this.mWrapAroundMode = value;
    }

    public CoreBackgroundGrid getBackgroundGrid() {
        return mBackgroundGrid;
    }

    public void setBackgroundGrid(CoreBackgroundGrid value) {
        this.mBackgroundGrid = value;
    }

    public CorePolygon getVisibleArea() {
        return mVisibleArea;
    }

    public boolean areInsetsValidAfterResize() {
        return false;
    }

    public void setScaleChangedCallback(CoreScaleChangedCallbackListener listener) {
        this.mScaleChangedCallback = listener;
    }

    public void setRotationChangedCallback(CoreRotationChangedCallbackListener listener) {
        this.mRotationChangedCallback = listener;
    }

    public void setGeometryEditorChangedCallback(CoreGeometryEditorChangedCallbackListener listener) {
        this.mGeometryEditorChangedCallback = listener;
    }

    public void setGeometryEditorPerformSnapHapticCallback(CoreGeometryEditorPerformSnapHapticCallbackListener listener) {
        this.mGeometryEditorPerformSnapHapticCallback = listener;
    }

    public void setMagnifierImages(CoreImage arg0, CoreImage arg1) {
    }

    /**
     * The interaction and magnifier methods have empty bodies, so gestures do not move the
     * viewpoint here as they do in a real map view.
     */
    public void interactionDrag(Object arg0, Object arg1) {
    }

    public void interactionFlingAnimated(Object arg0, Object arg1) {
    }

    public void interactionRotate(double arg0, Object arg1) {
    }

    public void hideMagnifier() {
    }

    public CorePoint screenToLocation(double[] arg0) {
        return viewpoint() != null ? toLocation(arg0[0], arg0[1]) : null;
    }

    public double[] locationToScreen(CorePoint arg0) {
        return viewpoint() != null ? toScreen(arg0) : new double[] {Double.NaN, Double.NaN};
    }

    public CoreTask setViewpointWithDurationAndCurveAsync(CoreViewpoint arg0, float arg1, CoreAnimationCurve arg2) {
        setCurrentViewpoint(arg0);
        return CoreTask.completed(CoreElement.fromBool(true));
    }

    public CoreTask setViewpointCenterWithScaleAsync(CorePoint arg0, double arg1) {
        return moveTo(arg0, arg1, getRotation());
    }

    public CoreTask setViewpointCenterAsync(CorePoint arg0) {
        return moveTo(arg0, getScale(), getRotation());
    }

    /**
     * Both geometry overloads complete with null and leave the viewpoint as it was, whereas a real
     * map view zooms to the geometry.
     */
    public CoreTask setViewpointGeometryWithPaddingAsync(CoreGeometry arg0, double arg1) {
        return CoreTask.completed(null);
    }

    public CoreTask setViewpointGeometryAsync(CoreGeometry arg0) {
        return CoreTask.completed(null);
    }

    public CoreTask setViewpointRotationAsync(double arg0) {
        return viewpoint() != null ? moveTo(viewpoint().getTargetGeometry(), getScale(), arg0) : CoreTask.completed(CoreElement.fromBool(false));
    }

    public CoreTask setViewpointScaleAsync(double arg0) {
        return viewpoint() != null ? moveTo(viewpoint().getTargetGeometry(), arg0, getRotation()) : CoreTask.completed(CoreElement.fromBool(false));
    }

    public void interactionZoomToScale(double arg0, Object arg1) {
    }

    public boolean showMagnifierWithOffsetAt(Object arg0) {
        return false;
    }

    public boolean interactionUseLocationDisplayAnchor() {
        return false;
    }

    public void setMagnifierEnabled(boolean arg0) {
    }

    public void setAllowMagnifierToPanMap(boolean arg0) {
    }

    public CoreGeoViewType getObjectType() {
        return CoreGeoViewType.MAPVIEW;
    }

    public double getScale() {
        return viewpoint() != null ? viewpoint().getTargetScale() : Double.NaN;
    }

    public double getRotation() {
        return viewpoint() != null ? viewpoint().getRotation() : 0.0;
    }

    @Override
    void viewpointSet() {
        if (mScaleChangedCallback != null) {
            mScaleChangedCallback.scaleChanged();
        }
        if (mRotationChangedCallback != null) {
            mRotationChangedCallback.rotationChanged();
        }
    }

    public CoreDrawRequestedCallbackListener getDrawRequestCallback() {
        return mDrawRequestCallback;
    }

    public void setDrawRequestCallback(CoreDrawRequestedCallbackListener listener) {
        this.mDrawRequestCallback = listener;
    }
}
