/*
 * Holds five string vectors of search terms (categories, keys, names, symbol classes, tags), each
 * with a strict-match flag that starts false; isEmpty is true only when all five vectors are
 * empty, whatever the flags.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core symbol style search parameters (the core library is not available): the values it was given, kept. */
public class CoreSymbolStyleSearchParameters {
    private CoreVector mCategories = new CoreVector(CoreElementType.STRING);
    private boolean mCategoriesStrictlyMatch = false;
    private CoreVector mKeys = new CoreVector(CoreElementType.STRING);
    private boolean mKeysStrictlyMatch = false;
    private CoreVector mNames = new CoreVector(CoreElementType.STRING);
    private boolean mNamesStrictlyMatch = false;
    private CoreVector mSymbolClasses = new CoreVector(CoreElementType.STRING);
    private boolean mSymbolClassesStrictlyMatch = false;
    private CoreVector mTags = new CoreVector(CoreElementType.STRING);
    private boolean mTagsStrictlyMatch = false;

    public CoreSymbolStyleSearchParameters() {
    }

    public CoreVector getCategories() {
        return mCategories;
    }

    public boolean getCategoriesStrictlyMatch() {
        return mCategoriesStrictlyMatch;
    }

    public void setCategoriesStrictlyMatch(boolean value) {
        this.mCategoriesStrictlyMatch = value;
    }

    public CoreVector getKeys() {
        return mKeys;
    }

    public boolean getKeysStrictlyMatch() {
        return mKeysStrictlyMatch;
    }

    public void setKeysStrictlyMatch(boolean value) {
        this.mKeysStrictlyMatch = value;
    }

    public CoreVector getNames() {
        return mNames;
    }

    public boolean getNamesStrictlyMatch() {
        return mNamesStrictlyMatch;
    }

    public void setNamesStrictlyMatch(boolean value) {
        this.mNamesStrictlyMatch = value;
    }

    public CoreVector getSymbolClasses() {
        return mSymbolClasses;
    }

    public boolean getSymbolClassesStrictlyMatch() {
        return mSymbolClassesStrictlyMatch;
    }

    public void setSymbolClassesStrictlyMatch(boolean value) {
        this.mSymbolClassesStrictlyMatch = value;
    }

    public CoreVector getTags() {
        return mTags;
    }

    public boolean getTagsStrictlyMatch() {
        return mTagsStrictlyMatch;
    }

    public void setTagsStrictlyMatch(boolean value) {
        this.mTagsStrictlyMatch = value;
    }

    public boolean isEmpty() {
        return mCategories.getSize() == 0 && mKeys.getSize() == 0 && mNames.getSize() == 0 && mSymbolClasses.getSize() == 0 && mTags.getSize() == 0;
    }
}
