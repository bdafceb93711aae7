package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core portal info (the core library is not available): the values it was given, kept. */
public class CorePortalInfo {
    private CorePortalVersion mVersion;
    private String mOrganizationId;
    private String mBasemap3DGalleryGroupQuery;
    private String mBasemapGalleryGroupQuery;
    private String mDeveloperBasemapGalleryGroupQuery;
    private java.util.List<String> mFeaturedGroupsQueries;
    private String mHomePageFeaturedContentGroupQuery;
    private String mStylesGroupQuery;
    private String mSymbolSetsGroupQuery;
    private String mVectorBasemapGalleryGroupQuery;

    public CorePortalVersion getVersion() {
        return mVersion;
    }

    public String getOrganizationId() {
        return mOrganizationId;
    }

    public String getBasemap3DGalleryGroupQuery() {
        return mBasemap3DGalleryGroupQuery;
    }

    public String getBasemapGalleryGroupQuery() {
        return mBasemapGalleryGroupQuery;
    }

    public String getDeveloperBasemapGalleryGroupQuery() {
        return mDeveloperBasemapGalleryGroupQuery;
    }

    public java.util.List<String> getFeaturedGroupsQueries() {
        return mFeaturedGroupsQueries;
    }

    public String getHomePageFeaturedContentGroupQuery() {
        return mHomePageFeaturedContentGroupQuery;
    }

    public String getStylesGroupQuery() {
        return mStylesGroupQuery;
    }

    public String getSymbolSetsGroupQuery() {
        return mSymbolSetsGroupQuery;
    }

    public String getVectorBasemapGalleryGroupQuery() {
        return mVectorBasemapGalleryGroupQuery;
    }

    public static CorePortalInfo fromJSON(String arg0) {
        return null;
    }
}
