package com.sytenix.mapping.symbology

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreDictionarySymbolStyle
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreDictionary
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.PortalItem
import java.util.concurrent.CancellationException

/**
 * The dictionary symbol style is a source of symbols.
 *
 * The symbology is created from attributes (see [getSymbol]) using the symbol dictionary specification.
 */
public class DictionarySymbolStyle internal constructor(
    internal val coreDictionarySymbolStyle: CoreDictionarySymbolStyle
) : SymbolStyle(coreDictionarySymbolStyle) {

    public companion object {
        /**
         * Returns a DictionarySymbolStyle created from a style file on disk.
         *
         * @param styleFile The stylx file the symbol style will be created from.
         */
        public fun createFromFile(styleFile: String): DictionarySymbolStyle {
            // The `!!` throws if the core call produces no style, rather than returning null.
            return Factory.convertToPublic(CoreDictionarySymbolStyle.createFromFile(styleFile))!!
        }

        /**
         * Creates a DictionarySymbolStyle from a URL.
         *
         * @param webStyleUrl The URL pointing to the style.
         */
        public fun createFromUrl(webStyleUrl: String): DictionarySymbolStyle {
            // The `!!` has the same effect as in createFromFile. A null result throws rather than
            // returning null.
            return Factory.convertToPublic(CoreDictionarySymbolStyle.createDictionarySymbolStyleFromURL(webStyleUrl))!!
        }

    }

    /**
     * Creates a new instance of [DictionarySymbolStyle] using the portal item that contains the .stylx file.
     */
    public constructor(portalItem: PortalItem) : this(
        CoreDictionarySymbolStyle(portalItem.corePortalItem)
    ) {
        // Keeps the caller's portal item wrapper instead of rewrapping the core portal item.
        _portalItem = portalItem
    }

    /**
     * The list of available dictionary configurations.
     */
    public val configurations: List<DictionarySymbolStyleConfiguration>
        get() = coreDictionarySymbolStyle.configurations.convertToPublic()

    /**
     * The dictionary name.
     */
    public val dictionaryName: String
        get() = coreDictionarySymbolStyle.dictionaryName

    /**
     * Creates a symbol from attributes defined by the field name as the key and the attribute value as the value.
     */
    public suspend fun getSymbol(attributes: Map<String, Any?>): Result<Symbol> {
        // Any throw inside becomes a failed Result, including a null conversion hit by `!!`.
        val result = runCatching {
            // Keys are strings and values are variants, so attribute values of mixed types and
            // null values are passed to the core in one dictionary.
            val attributesDictionary = attributes.createCoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT)
            // await turns the core element produced by the task into a public Symbol.
            CoreTaskWrapper.Factory.convertToPublic(coreDictionarySymbolStyle.getSymbolAsync(attributesDictionary))!!
                .await { coreElement: CoreElement ->
                    Symbol.Factory.convertToPublic(coreElement.valueAsSymbol)!!
                }
        }
        // Cancellation is rethrown instead of being returned as a failure.
        result.exceptionOrNull()?.let {
            // Without this, runCatching would return cancellation as an ordinary failure, and the
            // calling coroutine would not stop.
            if (it is CancellationException) {
                throw it
            }
        }
        // Every failure other than cancellation reaches the caller inside the Result.
        return result
    }

    /**
     * A list of supported symbology field names.
     */
    public val symbologyFieldNames: List<String>
        get() = coreDictionarySymbolStyle.symbologyFieldNames.convertToPublic()

    /**
     * A list of supported text field names.
     */
    public val textFieldNames: List<String>
        get() = coreDictionarySymbolStyle.textFieldNames.convertToPublic()

    internal object Factory : WrappingFactory<CoreDictionarySymbolStyle, DictionarySymbolStyle>(
        ::DictionarySymbolStyle
    )
}
