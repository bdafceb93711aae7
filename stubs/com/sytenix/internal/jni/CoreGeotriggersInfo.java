package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core geotriggers info (the core library is not available): a load completes at once. */
public class CoreGeotriggersInfo extends CoreLoadable {
    private CoreVector mGeotriggers = new CoreVector(CoreElementType.VARIANT);

    public CoreVector getGeotriggers() {
        return mGeotriggers;
    }
}
