/*
 * The constructor keeps only the rule type and fence parameters and ignores the feed, expression
 * and string arguments. The accuracy mode and spatial relationship stay null until their setters
 * are called.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core fence geotrigger (the core library is not available): the values it was given, kept. */
public class CoreFenceGeotrigger extends CoreGeotrigger {
    private CoreFenceEnterExitSpatialRelationship mEnterExitSpatialRelationship;
    private CoreFenceGeotriggerFeedAccuracyMode mFeedAccuracyMode;
    private CoreFenceParameters mFenceParameters;
    private CoreFenceRuleType mRuleType;

    protected CoreFenceGeotrigger() {
    }

    public CoreFenceGeotrigger(CoreGeotriggerFeed arg0, CoreFenceRuleType arg1, CoreFenceParameters arg2, CoreArcadeExpression arg3, String arg4) {
        this.mRuleType = arg1;
        this.mFenceParameters = arg2;
    }

    public CoreFenceEnterExitSpatialRelationship getEnterExitSpatialRelationship() {
        return mEnterExitSpatialRelationship;
    }

    public void setEnterExitSpatialRelationship(CoreFenceEnterExitSpatialRelationship value) {
        this.mEnterExitSpatialRelationship = value;
    }

    public CoreFenceGeotriggerFeedAccuracyMode getFeedAccuracyMode() {
        return mFeedAccuracyMode;
    }

    public void setFeedAccuracyMode(CoreFenceGeotriggerFeedAccuracyMode value) {
        this.mFeedAccuracyMode = value;
    }

    public CoreFenceParameters getFenceParameters() {
        return mFenceParameters;
    }

    public CoreFenceRuleType getRuleType() {
        return mRuleType;
    }

    public void setRuleType(CoreFenceRuleType value) {
        this.mRuleType = value;
    }

    public CoreGeotriggerType getObjectType() {
        return CoreGeotriggerType.FENCEGEOTRIGGER;
    }
}
