package com.sytenix.realtime

import com.sytenix.internal.jni.CoreDynamicEntityObservation
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.GeoElementImpl

/**
 * A dynamic entity observation.
 *
 * A dynamic entity observation is an "instance" of a dynamic entity, containing all of its attribute values and
 * geometry. It is a snapshot in time of an entity that represents its attributes and location in the coordinate
 * system at that moment in time. You can identify it using [id] and get the corresponding dynamic entity from
 * [dynamicEntity].
 *
 * A dynamic entity observation is never instantiated directly by the user.
 * @see [dynamicEntity]
 */
public class DynamicEntityObservation internal constructor(
    internal val coreDynamicEntityObservation: CoreDynamicEntityObservation
) : GeoElement by GeoElementImpl(coreDynamicEntityObservation) {

    /**
     * The dynamic entity for this observation.
     */
    public val dynamicEntity: DynamicEntity
        get() = DynamicEntity.Factory.convertToPublic(coreDynamicEntityObservation.dynamicEntity)!!

    /**
     * The identifier of this dynamic entity observation.
     */
    public val id: Long get() = coreDynamicEntityObservation.observationId

    /**
     * Wraps core observations. GeoElement members are delegated to a GeoElementImpl built from the
     * same core object, so geometry and attributes come straight from the core observation.
     */
    internal object Factory: WrappingFactory<CoreDynamicEntityObservation, DynamicEntityObservation>(::DynamicEntityObservation)
}
