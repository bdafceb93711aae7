package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core snap source settings (the core library is not available): the values it was given, kept. */
public class CoreSnapSourceSettings {
    private CoreElement mSource;
    private boolean mEnabled;
    private CoreArray mChildSourceSettings;
    private CoreSnapRuleBehavior mRuleBehavior;

    public CoreElement getSource() {
        return mSource;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean value) {
        this.mEnabled = value;
    }

    public CoreArray getChildSourceSettings() {
        return mChildSourceSettings;
    }

    public CoreSnapRuleBehavior getRuleBehavior() {
        return mRuleBehavior;
    }
}
