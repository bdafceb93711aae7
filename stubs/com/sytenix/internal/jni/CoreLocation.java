package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core location (the core library is not available): the values it was given, kept. */
public class CoreLocation {
    private CoreDictionary mAdditionalSourceProperties = new CoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT);
    private double mCourse;
    private double mHorizontalAccuracy;
    private boolean mLastKnown;
    private CoreLocationType mObjectType;
    private CorePoint mPosition;
    private double mVelocity;
    private CoreDateTime mTimestamp;
    private double mVerticalAccuracy;

    protected CoreLocation() {
    }

    /**
     * The last argument (arg7) is dropped, so getAdditionalSourceProperties keeps its empty
     * dictionary and getObjectType stays null; a real core location reports what it was built
     * with.
     */
    public CoreLocation(CoreDateTime arg0, CorePoint arg1, double arg2, double arg3, double arg4, double arg5, boolean arg6, CoreDictionary arg7) {
        this.mTimestamp = arg0;
        this.mPosition = arg1;
        this.mCourse = arg2;
        this.mHorizontalAccuracy = arg3;
        this.mVelocity = arg4;
        this.mVerticalAccuracy = arg5;
        this.mLastKnown = arg6;
    }

    public CoreDictionary getAdditionalSourceProperties() {
        return mAdditionalSourceProperties;
    }

    public double getCourse() {
        return mCourse;
    }

    public double getHorizontalAccuracy() {
        return mHorizontalAccuracy;
    }

    public boolean getLastKnown() {
        return mLastKnown;
    }

    public CoreLocationType getObjectType() {
        return mObjectType;
    }

    public CorePoint getPosition() {
        return mPosition;
    }

    public double getVelocity() {
        return mVelocity;
    }

    public CoreDateTime getTimestamp() {
        return mTimestamp;
    }

    public double getVerticalAccuracy() {
        return mVerticalAccuracy;
    }
}
