/*
 * The observer and target elements are fixed at construction; the six offsets start at 0.0 and
 * change only through their setters.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core geo element line of sight (the core library is not available): the values it was given, kept. */
public class CoreGeoElementLineOfSight extends CoreLineOfSight {
    private final CoreElement mObserverGeoElement;
    private final CoreElement mTargetGeoElement;
    private double mObserverOffsetX;
    private double mObserverOffsetY;
    private double mObserverOffsetZ;
    private double mTargetOffsetX;
    private double mTargetOffsetY;
    private double mTargetOffsetZ;

    public CoreGeoElementLineOfSight(CoreElement observerGeoElement, CoreElement targetGeoElement) {
        super(CoreAnalysisType.GEOELEMENTLINEOFSIGHT);
        this.mObserverGeoElement = observerGeoElement;
        this.mTargetGeoElement = targetGeoElement;
    }

    public CoreElement getObserverGeoElement() {
        return mObserverGeoElement;
    }

    public CoreElement getTargetGeoElement() {
        return mTargetGeoElement;
    }

    public double getObserverOffsetX() {
        return mObserverOffsetX;
    }

    public void setObserverOffsetX(double value) {
        this.mObserverOffsetX = value;
    }

    public double getObserverOffsetY() {
        return mObserverOffsetY;
    }

    public void setObserverOffsetY(double value) {
        this.mObserverOffsetY = value;
    }

    public double getObserverOffsetZ() {
        return mObserverOffsetZ;
    }

    public void setObserverOffsetZ(double value) {
        this.mObserverOffsetZ = value;
    }

    public double getTargetOffsetX() {
        return mTargetOffsetX;
    }

    public void setTargetOffsetX(double value) {
        this.mTargetOffsetX = value;
    }

    public double getTargetOffsetY() {
        return mTargetOffsetY;
    }

    public void setTargetOffsetY(double value) {
        this.mTargetOffsetY = value;
    }

    public double getTargetOffsetZ() {
        return mTargetOffsetZ;
    }

    public void setTargetOffsetZ(double value) {
        this.mTargetOffsetZ = value;
    }
}
