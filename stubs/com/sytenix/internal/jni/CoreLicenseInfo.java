package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core licence info (the core library is not available): keeps
 * the JSON it was made from and gives it back; it reads no fields out of it.
 */
public class CoreLicenseInfo implements CoreJSONSerializable {
    private final String mJson;
    private final CoreDictionary mUnknownJSON = new CoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT);
    private final CoreDictionary mUnsupportedJSON = new CoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT);

    public CoreLicenseInfo(String json) {
        this.mJson = json;
    }

    public static CoreLicenseInfo fromJSON(String json) {
        return new CoreLicenseInfo(json);
    }

    @Override
    public String toJSON() {
        return mJson;
    }

    public CoreDictionary getUnknownJSON() {
        return mUnknownJSON;
    }

    public CoreDictionary getUnsupportedJSON() {
        return mUnsupportedJSON;
    }
}
