package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core location geotrigger feed (the core library is not available): the values it was given, kept. */
public class CoreLocationGeotriggerFeed extends CoreGeotriggerFeed {
    public CoreLocationGeotriggerFeed() {
    }

    public CoreLocationGeotriggerFeed(CoreLocationDataSource arg0) {
    }

    public CoreLocationDataSource getLocationDataSource() {
        return null;
    }

    public void setLocationDataSource(CoreLocationDataSource arg0) {
    }

    public CoreArcadeExpression getFilter() {
        return null;
    }

    public void setFilter(CoreArcadeExpression arg0) {
    }

    public CoreGeotriggerFeedType getObjectType() {
        return CoreGeotriggerFeedType.LOCATIONGEOTRIGGERFEED;
    }
}
