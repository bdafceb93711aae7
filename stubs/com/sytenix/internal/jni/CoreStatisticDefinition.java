package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core statistic definition (the core library is not available): the values it was given, kept. */
public class CoreStatisticDefinition {
    private String mOnFieldName;
    private CoreStatisticType mStatisticType;
    private String mOutputAlias;

    public CoreStatisticDefinition(String onFieldName, CoreStatisticType statisticType, String outputAlias) {
        this.mOnFieldName = onFieldName;
        this.mStatisticType = statisticType;
        this.mOutputAlias = outputAlias;
    }

    public String getOnFieldName() {
        return mOnFieldName;
    }

    public void setOnFieldName(String value) {
        this.mOnFieldName = value;
    }

    public CoreStatisticType getStatisticType() {
        return mStatisticType;
    }

    public void setStatisticType(CoreStatisticType value) {
        this.mStatisticType = value;
    }

    public String getOutputAlias() {
        return mOutputAlias;
    }

    public void setOutputAlias(String value) {
        this.mOutputAlias = value;
    }
}
