/*
 * Exposes a core part's segments as a Kotlin mutable list. AbstractMutableList builds add, remove,
 * iteration and the other list operations on size, get, set, add at an index and removeAt. Each of
 * these converts the Int index to Long and calls the core.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreMutablePart
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The changeable list of segments of one part of a multipart builder.
 */
public class MutablePart internal constructor(
    internal val coreMutablePart: CoreMutablePart
) : AbstractMutableList<Segment>() {

    /**
     * A null spatial reference is passed to the core as null.
     */
    public constructor(spatialReference: SpatialReference? = null) :
        this(CoreMutablePart(spatialReference?.coreSpatialReference))

    public val spatialReference: SpatialReference?
        get() = SpatialReference.Factory.convertToPublic(coreMutablePart.spatialReference)

    override val size: Int
        get() = coreMutablePart.size.toInt()

    /**
     * The !! throws NullPointerException if the core gives back no segment for that index.
     */
    override fun get(index: Int): Segment = Segment.Factory.convertToPublic(coreMutablePart.getSegment(index.toLong()))!!

    /**
     * The old segment is read before the core changes, so the returned value is the one that stood
     * at that index.
     */
    override fun set(index: Int, element: Segment): Segment =
        get(index).also { coreMutablePart.setSegment(index.toLong(), element.coreSegment) }

    override fun add(index: Int, element: Segment) {
        coreMutablePart.insertSegment(index.toLong(), element.coreSegment)
    }

    override fun removeAt(index: Int): Segment =
        get(index).also { coreMutablePart.removeSegment(index.toLong()) }

    internal object Factory : WrappingFactory<CoreMutablePart, MutablePart>(::MutablePart)
}
