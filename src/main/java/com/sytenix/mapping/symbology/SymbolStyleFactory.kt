/*
 * Converts a core symbol style into its public wrapper, choosing by core object type: dictionary
 * styles go to the DictionarySymbolStyle factory, plain styles to the base WrappingFactory, whose
 * creator lambda wraps them in a SymbolStyleImpl.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreDictionarySymbolStyle
import com.sytenix.internal.jni.CoreSymbolStyle
import com.sytenix.internal.jni.CoreSymbolStyleType
import com.sytenix.internal.wrapping.WrappingFactory

public open class SymbolStyleFactory : WrappingFactory<CoreSymbolStyle, SymbolStyle>(
    { coreSymbolStyle -> SymbolStyleImpl(coreSymbolStyle) }
) {

    /**
     * Converts [coreObject] to the corresponding public type
     */
    override fun convertToPublic(coreObject: CoreSymbolStyle?): SymbolStyle? {
        if (coreObject == null) {
            return null
        }
        // Null input and any other core type both yield null.
        return when (coreObject.objectType) {
            CoreSymbolStyleType.DICTIONARYSYMBOLSTYLE -> DictionarySymbolStyle.Factory.convertToPublic(coreObject as CoreDictionarySymbolStyle)!!
            CoreSymbolStyleType.SYMBOLSTYLE -> super.convertToPublic(coreObject)
            else -> null
        }
    }
}
