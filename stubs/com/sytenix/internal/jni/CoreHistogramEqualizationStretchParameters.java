package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core histogram equalization stretch parameters (the core library is not available). */
public class CoreHistogramEqualizationStretchParameters extends CoreStretchParameters {
    public CoreHistogramEqualizationStretchParameters() {
    }
}
