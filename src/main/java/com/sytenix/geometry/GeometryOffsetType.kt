/*
 * Maps each way of joining the corners of an offset geometry to its core constant; this file
 * converts only from public to core.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGeometryOffsetType

/** How the corners of an offset geometry are joined. */
public sealed class GeometryOffsetType(internal val coreGeometryOffsetType: CoreGeometryOffsetType) {
    public object Mitered : GeometryOffsetType(CoreGeometryOffsetType.MITERED)
    public object Bevelled : GeometryOffsetType(CoreGeometryOffsetType.BEVELLED)
    public object Rounded : GeometryOffsetType(CoreGeometryOffsetType.ROUNDED)
    public object Squared : GeometryOffsetType(CoreGeometryOffsetType.SQUARED)
}
