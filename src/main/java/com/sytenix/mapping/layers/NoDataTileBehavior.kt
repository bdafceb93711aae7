/*
 * Maps the core's three no-data tile behaviors onto public singletons, each keeping its core
 * constant, with Factory.convertToPublic converting back.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreNoDataTileBehavior

/**
 * What a tiled layer shows where a tile has no data.
 */
public sealed class NoDataTileBehavior(internal val coreNoDataTileBehavior: CoreNoDataTileBehavior) {
    public object UpSample : NoDataTileBehavior(CoreNoDataTileBehavior.UPSAMPLE)
    public object Blank : NoDataTileBehavior(CoreNoDataTileBehavior.BLANK)
    public object Show : NoDataTileBehavior(CoreNoDataTileBehavior.SHOW)

    /** @suppress */
    public object Factory {
        /** Converts [NoDataTileBehavior] from [CoreNoDataTileBehavior]. */
        public fun convertToPublic(coreNoDataTileBehavior: CoreNoDataTileBehavior): NoDataTileBehavior {
            // A core value other than UPSAMPLE, BLANK or SHOW reaches the else and throws
            // IllegalArgumentException; for example, BLANK always yields the one Blank object.
            return when (coreNoDataTileBehavior) {
                CoreNoDataTileBehavior.UPSAMPLE -> UpSample
                CoreNoDataTileBehavior.BLANK -> Blank
                CoreNoDataTileBehavior.SHOW -> Show
                else -> throw IllegalArgumentException("Could not convert internal CoreNoDataTileBehavior enum value to public type.")
            }
        }
    }
}
