package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core dictionary renderer (the core library is not available): the values it was given, kept. */
public class CoreDictionaryRenderer extends CoreRenderer implements Cloneable {
    private CoreDictionarySymbolStyle mDictionarySymbolStyle;
    private CoreArcadeExpression mScaleExpression;
    private CoreDictionary mSymbologyFieldOverrides = new CoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT);
    private CoreDictionary mTextFieldOverrides = new CoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT);

    protected CoreDictionaryRenderer() {
    }

    /**
     * Keeps only the style: both override dictionaries are ignored and the getters return the
     * empty ones made above, whereas the native renderer adopts them.
     */
    public CoreDictionaryRenderer(CoreDictionarySymbolStyle arg0, CoreDictionary arg1, CoreDictionary arg2) {
        this.mDictionarySymbolStyle = arg0;
    }

    public CoreDictionarySymbolStyle getDictionarySymbolStyle() {
        return mDictionarySymbolStyle;
    }

    public void setDictionarySymbolStyle(CoreDictionarySymbolStyle value) {
        this.mDictionarySymbolStyle = value;
    }

    public CoreArcadeExpression getScaleExpression() {
        return mScaleExpression;
    }

    public void setScaleExpression(CoreArcadeExpression value) {
        this.mScaleExpression = value;
    }

    public CoreDictionary getSymbologyFieldOverrides() {
        return mSymbologyFieldOverrides;
    }

    public CoreDictionary getTextFieldOverrides() {
        return mTextFieldOverrides;
    }

    public CoreDictionaryRenderer clone() {
        try {
            return (CoreDictionaryRenderer) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public CoreRendererType getObjectType() {
        return CoreRendererType.DICTIONARYRENDERER;
    }
}
