/*
 * Wraps a core geographic transformation as a DatumTransformation; the internal Factory builds the
 * wrapper from a core object through the constructor.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGeographicTransformation
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A datum transformation between two geographic coordinate systems.
 */
public class GeographicTransformation internal constructor(
    internal val coreGeographicTransformation: CoreGeographicTransformation
) : DatumTransformation(coreGeographicTransformation) {

    internal object Factory : WrappingFactory<CoreGeographicTransformation, GeographicTransformation>(::GeographicTransformation)
}
