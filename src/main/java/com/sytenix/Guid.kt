package com.sytenix

import com.sytenix.internal.jni.CoreGUID
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A globally unique identifier, as the beacons, geodatabases and utility network elements carry it.
 */
public class Guid internal constructor(internal val coreGuid: CoreGUID) {

    /**
     * Creates a [Guid] from its text form, e.g. "f7826da6-4fa2-4e98-8024-bc5b71e0893e".
     */
    public constructor(guid: String) : this(CoreGUID(guid))

    override fun equals(other: Any?): Boolean = other is Guid && coreGuid == other.coreGuid

    override fun hashCode(): Int = coreGuid.hashCode()

    override fun toString(): String = coreGuid.toString()

    internal object Factory : WrappingFactory<CoreGUID, Guid>(::Guid)
}
