/*
 * Lists the polyline extend options as singletons that each carry a core flag. The extension
 * property folds a Set of them into one Int by or-ing each flag's value, starting from zero, so an
 * empty set yields 0.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGeometryExtendOptions

/** How a polyline is extended; the options are combined as flags. */
public sealed class GeometryExtendOptions(internal val coreGeometryExtendOptions: CoreGeometryExtendOptions) {
    /**
     * Default adds its own flag value to that or, just like any other option.
     */
    public object Default : GeometryExtendOptions(CoreGeometryExtendOptions.DEFAULT)
    public object RelocateEnds : GeometryExtendOptions(CoreGeometryExtendOptions.RELOCATEENDS)
    public object KeepEndAttributes : GeometryExtendOptions(CoreGeometryExtendOptions.KEEPENDATTRIBUTES)
    public object NoEndAttributes : GeometryExtendOptions(CoreGeometryExtendOptions.NOENDATTRIBUTES)
    public object DoNotExtendFromStartPoint : GeometryExtendOptions(CoreGeometryExtendOptions.DONOTEXTENDFROMSTARTPOINT)
    public object DoNotExtendFromEndPoint : GeometryExtendOptions(CoreGeometryExtendOptions.DONOTEXTENDFROMENDPOINT)
}

/** The flags of the given options, or-ed together. */
internal val Set<GeometryExtendOptions>.coreGeometryExtendOptions: Int
    get() = fold(0) { flags, option -> flags or option.coreGeometryExtendOptions.value }
