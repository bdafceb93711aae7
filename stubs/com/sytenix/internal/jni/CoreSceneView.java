/*
 * Keeps view settings in fields and drops the constructor's arguments; interaction, field-of-view
 * and memory calls do nothing, and locationToScreen, screenToBaseSurface and screenToLocationAsync
 * give null.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core scene view (the core library is not available): the values it was given, kept; its current camera is the one last set. */
public class CoreSceneView extends CoreGeoView {
    private Object mCameraController;
    private CoreLightingMode mSunLighting;
    private Object mAtmosphereEffect;
    private CoreSpaceEffect mSpaceEffect;
    private CoreDateTime mSunTime;
    private CoreVector mAnalysisOverlays = new CoreVector(CoreElementType.VARIANT);
    private CoreScene mScene;
    private double mFieldOfViewDistortionRatio;
    private double mFieldOfView;
    private CoreColor mAmbientLightColor;
    private Object mViewpointCamera;
    private CoreTotalMemoryRequestCallbackCallbackListener mTotalMemoryCallback;

    protected CoreSceneView() {
    }

    public CoreSceneView(int arg0, int arg1, Object arg2, Object arg3) {
    }

    /**
     * Same field as getViewpointCamera: the camera last set.
     */
    public Object getCurrentViewpointCamera() {
        return mViewpointCamera;
    }

    public Object getCameraController() {
        return mCameraController;
    }

    public void setCameraController(Object value) {
        this.mCameraController = value;
    }

    public CoreLightingMode getSunLighting() {
        return mSunLighting;
    }

    public void setSunLighting(CoreLightingMode value) {
        this.mSunLighting = value;
    }

    public Object getAtmosphereEffect() {
        return mAtmosphereEffect;
    }

    public void setAtmosphereEffect(Object value) {
        this.mAtmosphereEffect = value;
    }

    public CoreSpaceEffect getSpaceEffect() {
        return mSpaceEffect;
    }

    public void setSpaceEffect(CoreSpaceEffect value) {
        this.mSpaceEffect = value;
    }

    public CoreDateTime getSunTime() {
        return mSunTime;
    }

    public void setSunTime(CoreDateTime value) {
        this.mSunTime = value;
    }

    public CoreVector getAnalysisOverlays() {
        return mAnalysisOverlays;
    }

    public CoreScene getScene() {
        return mScene;
    }

    public void setScene(CoreScene value) {
        this.mScene = value;
    }

    public double getFieldOfViewDistortionRatio() {
        return mFieldOfViewDistortionRatio;
    }

    public double getFieldOfView() {
        return mFieldOfView;
    }

    public void setFieldOfView(double value) {
        this.mFieldOfView = value;
    }

    public CoreColor getAmbientLightColor() {
        return mAmbientLightColor;
    }

    public void setAmbientLightColor(CoreColor value) {
        this.mAmbientLightColor = value;
    }

    public Object getViewpointCamera() {
        return mViewpointCamera;
    }

    public void setViewpointCamera(Object value) {
        this.mViewpointCamera = value;
    }

    public void setTotalMemory(long arg0) {
    }

    public void setTotalMemoryCallback(CoreTotalMemoryRequestCallbackCallbackListener listener) {
        this.mTotalMemoryCallback = listener;
    }

    public void interactionUpdatePanOrigin(Object arg0, Object arg1) {
    }

    public void interactionUpdateRotateAroundOrigin(double arg0, double arg1) {
    }

    public void interactionSetOrigin(Object arg0) {
    }

    public void interactionUpdateZoomToOrigin(double arg0) {
    }

    public void interactionActivateFlick() {
    }

    public void setFieldOfViewAndDistortionRatio(double arg0, double arg1) {
    }

    public void setFieldOfViewFromLensIntrinsics(float arg0, float arg1, float arg2, float arg3, float arg4, float arg5, Object arg6) {
    }

    public CoreLocationToScreenResult locationToScreen(CorePoint arg0) {
        return null;
    }

    public CorePoint screenToBaseSurface(Object arg0) {
        return null;
    }

    public CoreTask screenToLocationAsync(Object arg0) {
        return CoreTask.completed(null);
    }

    /**
     * Stores the camera at once and completes with true.
     */
    public CoreTask setViewpointCameraAsync(Object arg0) {
        setViewpointCamera(arg0);
        return CoreTask.completed(CoreElement.fromBool(true));
    }

    /**
     * The duration is ignored, so the camera is set at once.
     */
    public CoreTask setViewpointCameraWithDurationAsync(Object arg0, float arg1) {
        return setViewpointCameraAsync(arg0);
    }

    public CoreGeoViewType getObjectType() {
        return CoreGeoViewType.SCENEVIEW;
    }
}
