package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreVersionAccess

/**
 * The access level of a geodatabase version: public, protected, or private.
 */
public sealed class VersionAccess(
    internal val coreVersionAccess: CoreVersionAccess
) {
    public object Private : VersionAccess(CoreVersionAccess.PRIVATE)
    public object Protected : VersionAccess(CoreVersionAccess.PROTECTED)
    public object Public : VersionAccess(CoreVersionAccess.PUBLIC)

    public object Factory {
        /**
         * Converts an internal [CoreVersionAccess] value to a [VersionAccess] type.
         */
        public fun convertToPublic(coreVersionAccess: CoreVersionAccess): VersionAccess {
            // Any other core value throws IllegalArgumentException. Each object keeps its own core
            // value in coreVersionAccess for the opposite direction.
            return when (coreVersionAccess) {
                CoreVersionAccess.PUBLIC -> Public
                CoreVersionAccess.PROTECTED -> Protected
                CoreVersionAccess.PRIVATE -> Private
                else -> throw IllegalArgumentException("Could not convert internal CoreVersionAccess enum value to public type.")
            }
        }
    }
}
