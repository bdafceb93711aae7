package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core snap rules (the core library is not available): the values it was given, kept. */
public class CoreSnapRules {
    public CoreSnapRuleBehavior getRuleBehavior(CoreElement arg0) {
        return null;
    }

    public static CoreTask createFromAssetTypeAsync(CoreUtilityNetwork arg0, CoreUtilityAssetType arg1) {
        return CoreTask.completed(null);
    }

    public static CoreTask createFromAttributesAsync(CoreUtilityNetwork arg0, CoreFeatureTable arg1, CoreDictionary arg2) {
        return CoreTask.completed(null);
    }
}
