/*
 * Only scene properties, rotation type and rotation expression can be set and read back; object
 * type and hash stay null and 0.0, the symbol lookups and fromJSON give null, and toJSON gives an
 * empty object.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core renderer (the core library is not available): the values it was given, kept. */
public class CoreRenderer implements CoreJSONSerializable {
    private CoreRendererSceneProperties mSceneProperties;
    private CoreRotationType mRotationType;
    private String mRotationExpression;
    private CoreRendererType mObjectType;
    private CoreDictionary mUnknownJSON = new CoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT);
    private CoreDictionary mUnsupportedJSON = new CoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT);
    private double mHash;

    public CoreRendererSceneProperties getSceneProperties() {
        return mSceneProperties;
    }

    public void setSceneProperties(CoreRendererSceneProperties value) {
        this.mSceneProperties = value;
    }

    public CoreRotationType getRotationType() {
        return mRotationType;
    }

    public void setRotationType(CoreRotationType value) {
        this.mRotationType = value;
    }

    public String getRotationExpression() {
        return mRotationExpression;
    }

    public void setRotationExpression(String value) {
        this.mRotationExpression = value;
    }

    public CoreRendererType getObjectType() {
        return mObjectType;
    }

    public CoreDictionary getUnknownJSON() {
        return mUnknownJSON;
    }

    public CoreDictionary getUnsupportedJSON() {
        return mUnsupportedJSON;
    }

    public double getHash() {
        return mHash;
    }

    public CoreSymbol getSymbolForDynamicEntityWithAttributeOverrides(CoreDynamicEntity arg0, boolean arg1) {
        return null;
    }

    public CoreSymbol getSymbolForDynamicEntityObservationWithAttributeOverrides(CoreDynamicEntityObservation arg0, boolean arg1) {
        return null;
    }

    public CoreSymbol getSymbolForFeatureWithAttributeOverrides(CoreFeature arg0, boolean arg1) {
        return null;
    }

    public CoreSymbol getSymbolForGraphicWithAttributeOverrides(CoreGraphic arg0, boolean arg1) {
        return null;
    }

    public static CoreRenderer fromJSON(String arg0) {
        return null;
    }

    @Override
    public String toJSON() {
        return "{}";
    }
}
