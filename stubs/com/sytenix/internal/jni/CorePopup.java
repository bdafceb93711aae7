package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core popup (the core library is not available): the values it was given, kept. */
public class CorePopup {
    private CoreVector mGeoElement = new CoreVector(CoreElementType.VARIANT);
    private CorePopupDefinition mPopupDefinition;
    private CoreGeometry mUserInput;
    private String mTitle;
    private CoreSymbol mSymbol;
    private CoreArray mEvaluatedElements;

    protected CorePopup() {
    }

    /**
     * This stub ignores the geo element argument, so getGeoElement stays an empty vector, unlike
     * the native popup, which keeps the element it was made for.
     */
    public CorePopup(CoreElement arg0, CorePopupDefinition arg1) {
        this.mPopupDefinition = arg1;
    }

    public CoreVector getGeoElement() {
        return mGeoElement;
    }

    public CorePopupDefinition getPopupDefinition() {
        return mPopupDefinition;
    }

    public CoreGeometry getUserInput() {
        return mUserInput;
    }

    public void setUserInput(CoreGeometry value) {
        this.mUserInput = value;
    }

    public String getTitle() {
        return mTitle;
    }

    public CoreSymbol getSymbol() {
        return mSymbol;
    }

    public CoreArray getEvaluatedElements() {
        return mEvaluatedElements;
    }

    public CoreVector getFieldValueFromStringAndPopupElement(String arg0, CorePopupElement arg1) {
        return null;
    }

    public CoreVector getFieldValue(CorePopupField arg0) {
        return null;
    }

    public CoreTask evaluateExpressionsAsync() {
        return CoreTask.completed(null);
    }

    public String getFormattedValue(CorePopupField arg0) {
        return null;
    }

    public String substitute(String arg0) {
        return null;
    }

    public static CorePopup fromGeoElement(CoreElement arg0) {
        return null;
    }

    public static CoreDateTimeFormat toDateTimeFormat(Object arg0) {
        return null;
    }
}
