package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core feature table edit result (the core library is not available): the table and edit results it was given, kept. */
public class CoreFeatureTableEditResult {
    private final CoreArray mEditResults;
    private final CoreFeatureTable mFeatureTable;

    CoreFeatureTableEditResult(CoreFeatureTable featureTable, CoreArray editResults) {
        this.mFeatureTable = featureTable;
        this.mEditResults = editResults;
    }

    public CoreArray getEditResults() {
        return mEditResults;
    }

    public CoreFeatureTable getFeatureTable() {
        return mFeatureTable;
    }
}
