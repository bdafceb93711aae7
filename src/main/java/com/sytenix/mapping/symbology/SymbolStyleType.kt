package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSymbolStyleType

/**
 *  The style type of symbol style.
 */
public sealed class SymbolStyleType(
    internal val coreSymbolStyleType: CoreSymbolStyleType
) {
    /**
     *  It could not be determined whether the symbol style is either a [SymbolStyle] or a [DictionarySymbolStyle].
     */
    public object Unknown : SymbolStyleType(CoreSymbolStyleType.UNKNOWN)

    /**
     *  The symbol style is a [DictionarySymbolStyle].
     */
    public object DictionarySymbolStyle : SymbolStyleType(CoreSymbolStyleType.DICTIONARYSYMBOLSTYLE)

    /**
     *  The symbol style is a [SymbolStyle].
     */
    public object SymbolStyle : SymbolStyleType(CoreSymbolStyleType.SYMBOLSTYLE) {
    }

    internal companion object Factory {

        /**
         * Every core value maps to one shared singleton, so identity checks against these objects
         * work. Any core value outside these three throws IllegalArgumentException, so a new core
         * value needs its own branch here.
         */
        fun convertToPublic(coreSymbolStyleType: CoreSymbolStyleType): SymbolStyleType =
            when (coreSymbolStyleType) {
                CoreSymbolStyleType.UNKNOWN -> Unknown
                CoreSymbolStyleType.DICTIONARYSYMBOLSTYLE -> DictionarySymbolStyle
                CoreSymbolStyleType.SYMBOLSTYLE -> SymbolStyle
                else -> throw IllegalArgumentException("Could not convert internal CoreSymbolStyleType enum value to public type.")
            }

    }
}
