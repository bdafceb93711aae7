package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core utility named trace configuration query parameters (the core library is not available): the values it was given, kept. */
public class CoreUtilityNamedTraceConfigurationQueryParameters {
    private CoreVector mNames = new CoreVector(CoreElementType.STRING);
    private CoreVector mGlobalIds = new CoreVector(CoreElementType.CLIENTREFERENCE);
    private CoreVector mCreators = new CoreVector(CoreElementType.STRING);
    private CoreVector mTags = new CoreVector(CoreElementType.STRING);

    public CoreUtilityNamedTraceConfigurationQueryParameters() {
    }

    public CoreVector getNames() {
        return mNames;
    }

    public CoreVector getGlobalIds() {
        return mGlobalIds;
    }

    public CoreVector getCreators() {
        return mCreators;
    }

    public CoreVector getTags() {
        return mTags;
    }
}
