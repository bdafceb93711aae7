package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGARSConversionMode

/** Whether a GARS cell is read as its lower-left corner or its center. */
public sealed class GarsConversionMode(internal val coreGarsConversionMode: CoreGARSConversionMode) {
    public object LowerLeft : GarsConversionMode(CoreGARSConversionMode.LOWERLEFT)
    public object Center : GarsConversionMode(CoreGARSConversionMode.CENTER)
}
