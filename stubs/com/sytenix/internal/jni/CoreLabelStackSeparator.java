package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core label stack separator (the core library is not available): the values it was given, kept; the JSON it was made from is given back as it came, with no fields read out of it. */
public class CoreLabelStackSeparator implements CoreJSONSerializable {
    private CoreLabelStackSeparatorBreakPosition mBreakPosition = CoreLabelStackSeparatorBreakPosition.AFTER;
    private boolean mForced = false;
    private String mSeparator = "";
    private boolean mVisible = true;
    private String mJson = "{}";
    private final CoreDictionary mUnknownJSON = new CoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT);
    private final CoreDictionary mUnsupportedJSON = new CoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT);

    public CoreLabelStackSeparator() {
    }

    public CoreLabelStackSeparatorBreakPosition getBreakPosition() {
        return mBreakPosition;
    }

    public void setBreakPosition(CoreLabelStackSeparatorBreakPosition value) {
        this.mBreakPosition = value;
    }

    public boolean getForced() {
        return mForced;
    }

    public void setForced(boolean value) {
        this.mForced = value;
    }

    public String getSeparator() {
        return mSeparator;
    }

    public void setSeparator(String value) {
        this.mSeparator = value;
    }

    public boolean getVisible() {
        return mVisible;
    }

    public void setVisible(boolean value) {
        this.mVisible = value;
    }

    public static CoreLabelStackSeparator fromJSON(String json) {
        CoreLabelStackSeparator separator = new CoreLabelStackSeparator();
        separator.mJson = json;
        return separator;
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
