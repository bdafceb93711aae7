package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core popup element (the core library is not available): the values it was given, kept. */
public class CorePopupElement implements CoreJSONSerializable {
    private CorePopupElementType mObjectType;
    private CoreDictionary mUnknownJSON = new CoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT);
    private CoreDictionary mUnsupportedJSON = new CoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT);
    private boolean mEvaluated;

    public CorePopupElementType getObjectType() {
        return mObjectType;
    }

    public CoreDictionary getUnknownJSON() {
        return mUnknownJSON;
    }

    public CoreDictionary getUnsupportedJSON() {
        return mUnsupportedJSON;
    }

    public boolean isEvaluated() {
        return mEvaluated;
    }

    public static CorePopupElement fromJSON(String arg0) {
        return null;
    }

    @Override
    public String toJSON() {
        return "{}";
    }
}
