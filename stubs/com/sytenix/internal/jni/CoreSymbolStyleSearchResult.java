package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core symbol style search result (the core library is not available): the values it was made with, kept; its symbol task completes at once with the symbol it holds. */
public class CoreSymbolStyleSearchResult {
    private final String mCategory;
    private final String mKey;
    private final String mName;
    private final String mSymbolClass;
    private final CoreArray mTags;
    private final CoreSymbol mSymbol;

    public CoreSymbolStyleSearchResult(String name, String key, String category, String symbolClass, CoreArray tags, CoreSymbol symbol) {
        this.mName = name;
        this.mKey = key;
        this.mCategory = category;
        this.mSymbolClass = symbolClass;
        this.mTags = tags;
        this.mSymbol = symbol;
    }

    public String getCategory() {
        return mCategory;
    }

    public String getKey() {
        return mKey;
    }

    public String getName() {
        return mName;
    }

    public CoreTask getSymbolAsync() {
        return CoreTask.completed(mSymbol == null ? null : CoreElement.fromSymbol(mSymbol));
    }

    public String getSymbolClass() {
        return mSymbolClass;
    }

    public CoreArray getTags() {
        return mTags;
    }
}
