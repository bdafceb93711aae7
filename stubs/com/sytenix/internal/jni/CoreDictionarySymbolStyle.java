package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core dictionary symbol style (the core library is not available): the values it was given, kept. */
public class CoreDictionarySymbolStyle extends CoreSymbolStyle {
    private CoreArray mConfigurations;
    private String mDictionaryName;
    private CoreArray mSymbologyFieldNames;
    private CoreArray mTextFieldNames;

    protected CoreDictionarySymbolStyle() {
    }

    public CoreDictionarySymbolStyle(CorePortalItem arg0) {
    }

    public CoreArray getConfigurations() {
        return mConfigurations;
    }

    public String getDictionaryName() {
        return mDictionaryName;
    }

    public CoreArray getSymbologyFieldNames() {
        return mSymbologyFieldNames;
    }

    public CoreArray getTextFieldNames() {
        return mTextFieldNames;
    }

    public static CoreDictionarySymbolStyle createFromFile(String arg0) {
        return null;
    }

    public static CoreDictionarySymbolStyle createDictionarySymbolStyleFromURL(String arg0) {
        return null;
    }

    public CoreTask getSymbolAsync(Object arg0) {
        return CoreTask.completed(null);
    }
}
