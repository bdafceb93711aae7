package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core transformation matrix camera controller (the core library is not
 * available): the origin camera, translation factor, clipping distance and matrix it was given, kept, each
 * change of the first two told to its callback.
 */
public class CoreTransformationMatrixCameraController extends CoreCameraController {
    private CoreCamera mOriginCamera;
    private double mTranslationFactor = 1.0;
    private double mClippingDistance;
    private CoreTransformationMatrix mTransformationMatrix = CoreTransformationMatrix.createIdentityMatrix();
    private CoreOriginCameraChangedCallbackListener mOriginCameraChanged;
    private CoreTranslationFactorChangedCallbackListener mTranslationFactorChanged;

    public CoreTransformationMatrixCameraController() {
        this(new CoreCamera());
    }

    public CoreTransformationMatrixCameraController(CoreCamera originCamera) {
        this.mOriginCamera = originCamera;
    }

    public CoreCamera getOriginCamera() {
        return mOriginCamera;
    }

    public void setOriginCamera(CoreCamera value) {
        this.mOriginCamera = value;
        if (mOriginCameraChanged != null) {
            mOriginCameraChanged.originCameraChanged();
        }
    }

    public double getTranslationFactor() {
        return mTranslationFactor;
    }

    public void setTranslationFactor(double value) {
        this.mTranslationFactor = value;
        if (mTranslationFactorChanged != null) {
            mTranslationFactorChanged.translationFactorChanged();
        }
    }

    public double getClippingDistance() {
        return mClippingDistance;
    }

    public void setClippingDistance(double value) {
        this.mClippingDistance = value;
    }

    public CoreTransformationMatrix getTransformationMatrix() {
        return mTransformationMatrix;
    }

    public void setTransformationMatrix(CoreTransformationMatrix value) {
        this.mTransformationMatrix = value;
    }

    public void setOriginCameraChangedCallback(CoreOriginCameraChangedCallbackListener listener) {
        this.mOriginCameraChanged = listener;
    }

    public void setTranslationFactorChangedCallback(CoreTranslationFactorChangedCallbackListener listener) {
        this.mTranslationFactorChanged = listener;
    }
}
