/*
 * Maps a core multipart builder to its public polygon or polyline builder. It checks the builder's
 * reported type and delegates to that builder's factory, and null input or any other type yields
 * null.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGeometryBuilderType
import com.sytenix.internal.jni.CoreMultipartBuilder
import com.sytenix.internal.jni.CorePolygonBuilder
import com.sytenix.internal.jni.CorePolylineBuilder
import com.sytenix.internal.wrapping.ArcGISFactory

internal open class MultipartBuilderFactory : ArcGISFactory<CoreMultipartBuilder, MultipartBuilder<*>>() {
    override fun convertToPublic(coreObject: CoreMultipartBuilder?): MultipartBuilder<*>? = coreObject?.let {
        when (it.objectType) {
            CoreGeometryBuilderType.POLYGONBUILDER -> {
                // `!!` throws if the polygon builder factory returns null.
                PolygonBuilder.Factory.convertToPublic(it as CorePolygonBuilder)!!
            }

            CoreGeometryBuilderType.POLYLINEBUILDER -> {
                PolylineBuilder.Factory.convertToPublic(it as CorePolylineBuilder)!!
            }

            else -> null
        }
    }
}
