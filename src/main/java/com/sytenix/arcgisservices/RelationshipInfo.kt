package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreRelationshipInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A relationship info, as the core keeps it.
 */
public class RelationshipInfo internal constructor(
    internal val coreRelationshipInfo: CoreRelationshipInfo
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreRelationshipInfo, RelationshipInfo>(::RelationshipInfo)
}
