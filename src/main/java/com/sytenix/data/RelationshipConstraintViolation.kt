package com.sytenix.data

import com.sytenix.internal.jni.CoreRelationshipConstraintViolation

/**
 * A relationship constraint violation, as the core keeps it.
 */
public class RelationshipConstraintViolation internal constructor(
    internal val coreRelationshipConstraintViolation: CoreRelationshipConstraintViolation
) {

    /** @suppress */
    public companion object Factory {
        /** Wraps a core relationship constraint violation. */
        public fun convertToPublic(coreRelationshipConstraintViolation: CoreRelationshipConstraintViolation): RelationshipConstraintViolation =
            RelationshipConstraintViolation(coreRelationshipConstraintViolation)
    }
}
