package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreStretchParameters

/**
 * The parameters of a raster stretch: [MinMaxStretchParameters], [PercentClipStretchParameters]
 * or [HistogramEqualizationStretchParameters].
 */
public sealed class StretchParameters(internal val coreStretchParameters: CoreStretchParameters)
