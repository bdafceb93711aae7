package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core label angle (the core library is not available): the values it was given, kept; the JSON it was made from is given back as it came, with no fields read out of it. */
public class CoreLabelAngle implements CoreJSONSerializable, Cloneable {
    private CoreArcadeExpression mAngleExpression;
    private CoreLabelAngleRotationType mRotationType;
    private String mJson = "{}";
    private CoreDictionary mUnknownJSON = new CoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT);
    private CoreDictionary mUnsupportedJSON = new CoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT);

    public CoreLabelAngle(CoreArcadeExpression angleExpression, CoreLabelAngleRotationType rotationType) {
        this.mAngleExpression = angleExpression;
        this.mRotationType = rotationType;
    }

    public CoreArcadeExpression getAngleExpression() {
        return mAngleExpression;
    }

    public void setAngleExpression(CoreArcadeExpression value) {
        this.mAngleExpression = value;
    }

    public CoreLabelAngleRotationType getRotationType() {
        return mRotationType;
    }

    public void setRotationType(CoreLabelAngleRotationType value) {
        this.mRotationType = value;
    }

    public CoreDictionary getUnknownJSON() {
        return mUnknownJSON;
    }

    public CoreDictionary getUnsupportedJSON() {
        return mUnsupportedJSON;
    }

    public CoreLabelAngle clone() {
        try {
            return (CoreLabelAngle) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public static CoreLabelAngle fromJSON(String json) {
        CoreLabelAngle angle = new CoreLabelAngle(new CoreArcadeExpression(""), CoreLabelAngleRotationType.AUTOMATIC);
        angle.mJson = json;
        return angle;
    }

    @Override
    public String toJSON() {
        return mJson;
    }
}
