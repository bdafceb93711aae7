/*
 * Adapts a CoreFeatureSet to the public FeatureSet interface by converting core values to public
 * ones on access. Fields, geometry type and the iterator are reconverted on every call, but the
 * spatial reference is converted once and then kept.
 */
package com.sytenix.data

import com.sytenix.geometry.GeometryType
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreFeatureSet

internal class FeatureSetImpl(internal val coreFeatureSet: CoreFeatureSet) : FeatureSet {

    private var _spatialReference: SpatialReference? = null

    override val fields: List<Field>
        get() = coreFeatureSet.fields.convertToPublic()

    override val geometryType: GeometryType
        get() = GeometryType.Factory.convertToPublic(coreFeatureSet.geometryType)

    override val spatialReference: SpatialReference?
        get() {
            // If the conversion returns null, the cache stays empty and the conversion is retried
            // on the next access.
            if (_spatialReference == null) {
                _spatialReference =
                    SpatialReference.Factory.convertToPublic(coreFeatureSet.spatialReference)
            }

            return _spatialReference
        }

    override fun iterator(): Iterator<Feature> = coreFeatureSet.iterator().convertToPublic()
}
