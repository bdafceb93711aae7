package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core locator task (the core library is not available): a load completes at once. */
public class CoreLocatorTask extends CoreLoadable implements CoreAPIKeyResource {
    private CoreLocatorInfo mLocatorInfo;
    private String mUri;
    private String mApiKey = "";

    protected CoreLocatorTask() {
    }

    public CoreLocatorTask(String arg0) {
        this.mUri = arg0;
    }

    public CoreLocatorInfo getLocatorInfo() {
        return mLocatorInfo;
    }

    public String getUri() {
        return mUri;
    }

    /**
     * Every geocode, reverse-geocode and suggest call completes at once with a null result, where
     * a real locator task returns matches from its locator.
     */
    public CoreTask geocodeWithSearchValuesAndParameters(Object arg0, CoreGeocodeParameters arg1) {
        return CoreTask.completed(null);
    }

    public CoreTask geocodeWithParameters(String arg0, CoreGeocodeParameters arg1) {
        return CoreTask.completed(null);
    }

    public CoreTask geocodeWithSuggestResultAndParameters(CoreSuggestResult arg0, CoreGeocodeParameters arg1) {
        return CoreTask.completed(null);
    }

    public CoreTask reverseGeocodeWithParameters(CorePoint arg0, CoreReverseGeocodeParameters arg1) {
        return CoreTask.completed(null);
    }

    public CoreTask reverseGeocode(CorePoint arg0) {
        return CoreTask.completed(null);
    }

    public CoreTask suggestWithParameters(String arg0, CoreSuggestParameters arg1) {
        return CoreTask.completed(null);
    }

    public CoreTask suggest(String arg0) {
        return CoreTask.completed(null);
    }

    @Override
    public String getApiKey() {
        return mApiKey;
    }

    @Override
    public void setApiKey(String value) {
        this.mApiKey = value == null ? "" : value;
    }
}
