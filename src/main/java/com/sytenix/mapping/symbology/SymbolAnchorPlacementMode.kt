package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSymbolAnchorPlacementMode

/**
 * `SymbolAnchorPlacementMode` defines how the [SymbolAnchor] is placed on the [Symbol].
 */
public sealed class SymbolAnchorPlacementMode(
    internal val coreSymbolAnchorPlacementMode: CoreSymbolAnchorPlacementMode
) {

    /**
     * The position of the [SymbolAnchor] is absolute with respect to the symbol, when the symbol size changes
     * the position of the anchor does not change.
     */
    public object Absolute : SymbolAnchorPlacementMode(CoreSymbolAnchorPlacementMode.ABSOLUTE)

    /**
     * The position of the [SymbolAnchor] is relative to the symbol size, meaning that
     * the anchor will scale with the symbol.
     */
    public object Relative : SymbolAnchorPlacementMode(CoreSymbolAnchorPlacementMode.RELATIVE)

    /**
     *  @suppress
     */
    public object Factory {
        /**
         * Returns the shared singleton for the core value, so results can be compared with
         * Absolute or Relative by identity. Any core value other than ABSOLUTE or RELATIVE throws
         * IllegalArgumentException rather than returning null.
         */
        public fun convertToPublic(
            coreSymbolAnchorPlacementMode: CoreSymbolAnchorPlacementMode
        ): SymbolAnchorPlacementMode {
            return when(coreSymbolAnchorPlacementMode) {
                CoreSymbolAnchorPlacementMode.ABSOLUTE -> Absolute
                CoreSymbolAnchorPlacementMode.RELATIVE -> Relative
                else -> throw IllegalArgumentException(
                    "Could not convert internal CoreSymbolAnchorPlacementMode enum value to public type."
                )
            }
        }
    }
}
