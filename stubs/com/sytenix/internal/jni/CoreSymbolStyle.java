package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core symbol style (the core library is not available): a load completes at once. */
public class CoreSymbolStyle extends CoreLoadable {
    private CoreSymbolStyleType mObjectType;
    private CorePortal mPortal;
    private CorePortalItem mPortalItem;
    private String mStyleLocation;
    private String mStyleName;
    private String mUrl;
    private CoreTask mDefaultSearchParametersAsync;

    protected CoreSymbolStyle() {
    }

    /**
     * The string is not kept here, so style location, name and URL stay null.
     */
    public CoreSymbolStyle(String arg0) {
    }

    public CoreSymbolStyle(CorePortalItem arg0) {
        this.mPortalItem = arg0;
    }

    public CoreSymbolStyle(String arg0, CorePortal arg1) {
        this.mPortal = arg1;
    }

    public CoreSymbolStyleType getObjectType() {
        return mObjectType;
    }

    public CorePortal getPortal() {
        return mPortal;
    }

    public CorePortalItem getPortalItem() {
        return mPortalItem;
    }

    public String getStyleLocation() {
        return mStyleLocation;
    }

    public String getStyleName() {
        return mStyleName;
    }

    public String getUrl() {
        return mUrl;
    }

    public CoreTask getDefaultSearchParametersAsync() {
        return mDefaultSearchParametersAsync;
    }

    public CoreTask getSymbolAsync(CoreVector arg0) {
        return CoreTask.completed(null);
    }

    public CoreTask searchSymbolsAsync(CoreSymbolStyleSearchParameters arg0) {
        return CoreTask.completed(null);
    }

    /**
     * No style is built from the URL, and this stub gives null.
     */
    public static CoreSymbolStyle createSymbolStyleFromURL(String arg0) {
        return null;
    }
}
