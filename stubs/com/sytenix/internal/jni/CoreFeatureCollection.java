/*
 * fromJSON always gives null, toJSON always "{}", and the vector constructor keeps no tables from
 * its argument.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core feature collection (the core library is not available): a load completes at once. */
public class CoreFeatureCollection extends CoreLoadable implements CoreJSONSerializable {
    private CoreItem mItem;
    private CoreVector mTables = new CoreVector(CoreElementType.FEATURETABLE);
    private CoreDictionary mUnknownJSON = new CoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT);
    private CoreDictionary mUnsupportedJSON = new CoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT);

    public CoreFeatureCollection() {
    }

    public CoreFeatureCollection(CoreItem arg0) {
        this.mItem = arg0;
    }

    public CoreFeatureCollection(CoreVector arg0) {
    }

    public CoreItem getItem() {
        return mItem;
    }

    public void setItem(CoreItem value) {
        this.mItem = value;
    }

    public CoreVector getTables() {
        return mTables;
    }

    public CoreDictionary getUnknownJSON() {
        return mUnknownJSON;
    }

    public CoreDictionary getUnsupportedJSON() {
        return mUnsupportedJSON;
    }

    public static CoreFeatureCollection fromJSON(String arg0) {
        return null;
    }

    @Override
    public String toJSON() {
        return "{}";
    }
}
