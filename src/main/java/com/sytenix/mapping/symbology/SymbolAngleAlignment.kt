package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSymbolAngleAlignment

/**
 *  `SymbolAngleAlignment` indicates how the angle is aligned.
 */
public sealed class SymbolAngleAlignment(
    internal val coreSymbolAngleAlignment: CoreSymbolAngleAlignment
){
    /**
     * The angle is aligned with respect to the map.
     */
    public object Map : SymbolAngleAlignment(CoreSymbolAngleAlignment.MAP)

    /**
     * The angle is aligned with respect to the screen.
     */
    public object Screen : SymbolAngleAlignment(CoreSymbolAngleAlignment.SCREEN)

    /**
     *  @suppress
     */
    public object Factory {
        /**
         * Returns the singleton object for the core value, so results compare by identity. Core
         * values other than SCREEN and MAP throw IllegalArgumentException instead of yielding
         * null.
         */
        public fun convertToPublic(
            coreSymbolAngleAlignment: CoreSymbolAngleAlignment
        ): SymbolAngleAlignment {
            return when(coreSymbolAngleAlignment) {
                CoreSymbolAngleAlignment.SCREEN -> Screen
                CoreSymbolAngleAlignment.MAP -> Map
                else -> throw IllegalArgumentException(
                    "Could not convert internal CoreSymbolAngleAlignment enum value to public type."
                )
            }
        }
    }
}
