package com.sytenix.realtime

import com.sytenix.internal.jni.CoreDynamicEntityInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Contains information associated with a returned dynamic entity, namely the dynamic entity itself.
 */
public class DynamicEntityInfo internal constructor(
    internal val coreDynamicEntityInfo: CoreDynamicEntityInfo
) {

    /**
     * Filled on first read so later reads return the same wrapper. The !! in the getter throws if
     * the conversion yields null.
     */
    private var _dynamicEntity: DynamicEntity? = null

    /**
     * The dynamic entity.
     */
    public val dynamicEntity: DynamicEntity
        get() = _dynamicEntity ?: DynamicEntity.Factory.convertToPublic(
            coreDynamicEntityInfo.dynamicEntity
        )!!.also { _dynamicEntity = it }

    internal object Factory :
        WrappingFactory<CoreDynamicEntityInfo, DynamicEntityInfo>(::DynamicEntityInfo)
}
