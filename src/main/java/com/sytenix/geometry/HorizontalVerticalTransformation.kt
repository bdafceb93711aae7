/*
 * Wraps a core horizontal-vertical transformation as a DatumTransformation; the internal Factory
 * builds the wrapper from a core object through the constructor.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreHorizontalVerticalTransformation
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A datum transformation that also changes the vertical coordinate system.
 */
public class HorizontalVerticalTransformation internal constructor(
    internal val coreHorizontalVerticalTransformation: CoreHorizontalVerticalTransformation
) : DatumTransformation(coreHorizontalVerticalTransformation) {

    internal object Factory :
        WrappingFactory<CoreHorizontalVerticalTransformation, HorizontalVerticalTransformation>(::HorizontalVerticalTransformation)
}
