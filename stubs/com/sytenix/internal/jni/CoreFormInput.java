package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core form input (the core library is not available): the base of the input kinds, each telling its kind. */
public abstract class CoreFormInput {
    private final CoreDictionary mUnknownJSON = new CoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT);
    private final CoreDictionary mUnsupportedJSON = new CoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT);

    public abstract CoreFormInputType getObjectType();

    public CoreDictionary getUnknownJSON() {
        return mUnknownJSON;
    }

    public CoreDictionary getUnsupportedJSON() {
        return mUnsupportedJSON;
    }
}
