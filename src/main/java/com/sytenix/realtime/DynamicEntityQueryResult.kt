/*
 * Exposes a core query result as an Iterable of public DynamicEntity objects by handing iteration
 * over to the core result.
 */
package com.sytenix.realtime

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreDynamicEntityQueryResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The result of querying observations from a queryable dynamic entity data source.
 */
public class DynamicEntityQueryResult internal constructor(
    internal val coreDynamicEntityQueryResult: CoreDynamicEntityQueryResult
) : Iterable<DynamicEntity> {

    /**
     * Each call asks the core result for a new iterator and wraps it with convertToPublic; nothing
     * is cached here.
     */
    override fun iterator(): Iterator<DynamicEntity> =
        coreDynamicEntityQueryResult.iterator().convertToPublic()

    internal object Factory :
        WrappingFactory<CoreDynamicEntityQueryResult, DynamicEntityQueryResult>(::DynamicEntityQueryResult)
}
