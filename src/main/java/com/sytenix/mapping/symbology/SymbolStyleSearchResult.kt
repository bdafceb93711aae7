package com.sytenix.mapping.symbology

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreSymbolStyleSearchResult
import com.sytenix.internal.wrapping.WrappingFactory
import java.util.concurrent.CancellationException

/**
 * A result of a symbol style search, representing the symbol style metadata
 * for the found symbol.
 */
public class SymbolStyleSearchResult internal constructor(
    internal val coreSymbolStyleSearchResult: CoreSymbolStyleSearchResult
) {

    /**
     * The category assigned to the symbol style item.
     */
    public val category: String
        get() = coreSymbolStyleSearchResult.category

    /**
     * The key of the keyed resource (symbol) assigned to the symbol style item.
     */
    public val key: String
        get() = coreSymbolStyleSearchResult.key

    /**
     * The name of the keyed resource (symbol) assigned to the symbol style item.
     */
    public val name: String
        get() = coreSymbolStyleSearchResult.name

    /**
     * Generates a [Symbol] from symbol style item metadata.
     */
    public suspend fun getSymbol(): Result<Symbol> {
        val result = runCatching {
            // Any exception thrown inside runCatching, including a NullPointerException from these
            // non-null assertions, becomes a failed Result instead of being thrown.
            val coreTaskWrapper =
                CoreTaskWrapper.Factory.convertToPublic(coreSymbolStyleSearchResult.symbolAsync)!!
            coreTaskWrapper.await { coreElement: CoreElement ->
                Symbol.Factory.convertToPublic(coreElement.valueAsSymbol)!!
            }
        }
        // Cancellation is rethrown so coroutine cancellation still propagates, because runCatching
        // would otherwise turn it into a failed Result.
        if (result.exceptionOrNull() is CancellationException) throw result.exceptionOrNull()!!
        return result
    }

    /**
     * The class name assigned to the symbol style item.
     */
    public val symbolClass: String
        get() = coreSymbolStyleSearchResult.symbolClass

    /**
     * The tags assigned to the symbol style item.
     */
    public val tags: List<String>
        get() = coreSymbolStyleSearchResult.tags.convertToPublic()

    internal companion object Factory :
        WrappingFactory<CoreSymbolStyleSearchResult, SymbolStyleSearchResult>(::SymbolStyleSearchResult)
}
