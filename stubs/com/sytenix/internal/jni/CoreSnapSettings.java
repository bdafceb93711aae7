/*
 * The flags and tolerance are stored as given and start false and zero; getSourceSettings stays
 * null because nothing assigns it, and both sync methods do nothing.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core snap settings (the core library is not available): the values it was given, kept. */
public class CoreSnapSettings {
    private CoreArray mSourceSettings;
    private double mTolerance;
    private boolean mEnabled;
    private boolean mFeatureSnappingEnabled;
    private boolean mGeometryGuidesEnabled;
    private boolean mHapticFeedbackEnabled;
    private boolean mSnapCandidateHintsEnabled;

    public CoreSnapSettings() {
    }

    public CoreArray getSourceSettings() {
        return mSourceSettings;
    }

    public double getTolerance() {
        return mTolerance;
    }

    public void setTolerance(double value) {
        this.mTolerance = value;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean value) {
        this.mEnabled = value;
    }

    public boolean isFeatureSnappingEnabled() {
        return mFeatureSnappingEnabled;
    }

    public void setFeatureSnappingEnabled(boolean value) {
        this.mFeatureSnappingEnabled = value;
    }

    public boolean isGeometryGuidesEnabled() {
        return mGeometryGuidesEnabled;
    }

    public void setGeometryGuidesEnabled(boolean value) {
        this.mGeometryGuidesEnabled = value;
    }

    public boolean isHapticFeedbackEnabled() {
        return mHapticFeedbackEnabled;
    }

    public void setHapticFeedbackEnabled(boolean value) {
        this.mHapticFeedbackEnabled = value;
    }

    public boolean isSnapCandidateHintsEnabled() {
        return mSnapCandidateHintsEnabled;
    }

    public void setSnapCandidateHintsEnabled(boolean value) {
        this.mSnapCandidateHintsEnabled = value;
    }

    public void syncSourceSettings() {
    }

    public void syncSourceSettingsUsingRulesSourceEnablingBehavior(CoreSnapRules arg0, CoreSnapSourceEnablingBehavior arg1) {
    }
}
