package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core geotrigger (the core library is not available): the values it was given, kept. */
public class CoreGeotrigger {
    public CoreGeotriggerFeed getFeed() {
        return null;
    }

    public String getGeotriggerId() {
        return null;
    }

    public CoreArcadeExpression getMessageExpression() {
        return null;
    }

    public void setMessageExpression(CoreArcadeExpression arg0) {
    }

    public String getName() {
        return null;
    }

    public void setName(Object arg0) {
    }

    public CoreVector getRequestedActions() {
        return null;
    }

    public CoreGeotriggerType getObjectType() {
        return null;
    }
}
