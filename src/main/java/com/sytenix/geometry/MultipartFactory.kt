/*
 * Maps a core multipart geometry to a public Polygon or Polyline. It picks the wrapper from the
 * geometry's reported type and delegates to that class's factory, and null input or other geometry
 * types give null.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGeometryType
import com.sytenix.internal.jni.CoreMultipart
import com.sytenix.internal.jni.CorePolygon
import com.sytenix.internal.jni.CorePolyline
import com.sytenix.internal.wrapping.ArcGISFactory

internal open class MultipartFactory : ArcGISFactory<CoreMultipart, Multipart>() {
    override fun convertToPublic(coreObject: CoreMultipart?): Multipart? {
        return coreObject?.let {

            // Because this `return` sits inside `let`, it exits convertToPublic itself with the
            // when result.
            return when (it.objectType) {

                CoreGeometryType.POLYGON -> {
                    (it as CorePolygon).let { polygon ->
                        Polygon.Factory.convertToPublic(polygon)!!
                    }
                }

                CoreGeometryType.POLYLINE -> {
                    (it as CorePolyline).let { polyline ->
                        Polyline.Factory.convertToPublic(polyline)!!
                    }
                }

                else -> {
                    null
                }
            }
        }
    }
}
