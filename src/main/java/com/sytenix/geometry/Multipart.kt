package com.sytenix.geometry

import com.sytenix.internal.jni.CoreMultipart

/**
 * The Multipart class is the base class for all geometry types consisting of a collection of
 * parts, such as polylines and polygons.
 */

public sealed class Multipart constructor(internal val coreMultipart: CoreMultipart) : Geometry(coreMultipart) {

    /**
     * Built on first read and then reused, so every read of parts returns the same wrapper
     * instance.
     */
    private var _parts: PartCollection? = null
    
    /**
     * Read-only collection of parts of this multipart geometry.
     */
    public val parts: PartCollection
    get() = _parts ?: PartCollection.Factory.convertToPublic(coreMultipart.parts)!!.also { _parts = it }

    internal object Factory : MultipartFactory()
}
