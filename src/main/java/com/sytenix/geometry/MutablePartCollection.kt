/*
 * Exposes a core collection of parts as a Kotlin mutable list of MutablePart wrappers.
 * AbstractMutableList derives the other list operations from size, get, set, add at an index and
 * removeAt. Each of these turns the Int index into a Long and calls the core.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreMutablePartCollection
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The changeable list of parts of a multipart builder.
 */
public class MutablePartCollection internal constructor(
    internal val coreMutablePartCollection: CoreMutablePartCollection
) : AbstractMutableList<MutablePart>() {

    public constructor(spatialReference: SpatialReference? = null) :
        this(CoreMutablePartCollection(spatialReference?.coreSpatialReference))

    public val spatialReference: SpatialReference?
        get() = SpatialReference.Factory.convertToPublic(coreMutablePartCollection.spatialReference)

    /**
     * The count comes from the core on each call, so changes made through the core object show up
     * at once.
     */
    override val size: Int
        get() = coreMutablePartCollection.size.toInt()

    /**
     * The !! throws NullPointerException if the core returns no part.
     */
    override fun get(index: Int): MutablePart = MutablePart.Factory.convertToPublic(coreMutablePartCollection.getPart(index.toLong()))!!

    /**
     * The old part is fetched before setPart runs, so the caller gets the part that was replaced.
     */
    override fun set(index: Int, element: MutablePart): MutablePart =
        get(index).also { coreMutablePartCollection.setPart(index.toLong(), element.coreMutablePart) }

    /**
     * Appending goes through here as well, because AbstractMutableList.add(element) calls
     * add(size, element).
     */
    override fun add(index: Int, element: MutablePart) {
        coreMutablePartCollection.insertPart(index.toLong(), element.coreMutablePart)
    }

    override fun removeAt(index: Int): MutablePart =
        get(index).also { coreMutablePartCollection.removePart(index.toLong()) }

    internal object Factory : WrappingFactory<CoreMutablePartCollection, MutablePartCollection>(::MutablePartCollection)
}
