package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core display filter (the core library is not available): its name and where clause, kept. */
public class CoreDisplayFilter {
    private final String mName;
    private final String mWhereClause;

    public CoreDisplayFilter(String name, String whereClause) {
        this.mName = name;
        this.mWhereClause = whereClause;
    }

    public String getName() {
        return mName;
    }

    public String getWhereClause() {
        return mWhereClause;
    }
}
