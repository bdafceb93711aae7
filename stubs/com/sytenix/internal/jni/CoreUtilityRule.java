package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core utility rule (the core library is not available): the values it was given, kept. */
public class CoreUtilityRule {
    private CoreUtilityRuleElement mFromElement;
    private long mRuleId;
    private CoreUtilityRuleType mRuleType;
    private CoreUtilityRuleElement mToElement;
    private CoreUtilityRuleElement mViaElement;

    public CoreUtilityRuleElement getFromElement() {
        return mFromElement;
    }

    public long getRuleId() {
        return mRuleId;
    }

    public CoreUtilityRuleType getRuleType() {
        return mRuleType;
    }

    public CoreUtilityRuleElement getToElement() {
        return mToElement;
    }

    public CoreUtilityRuleElement getViaElement() {
        return mViaElement;
    }
}
