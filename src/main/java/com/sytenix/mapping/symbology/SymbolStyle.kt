package com.sytenix.mapping.symbology

import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreSymbolStyle
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.mapping.PortalItem
import com.sytenix.portal.Portal
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.CancellationException

/**
 * Stores a set of related symbols such as state flag symbols or road shield symbols.
 */
public sealed class SymbolStyle(
    internal val coreSymbolStyle: CoreSymbolStyle
) : Loadable {

    /**
     * Loading, retry and cancellation are all forwarded to this delegate, which tracks the state
     * of the wrapped core style.
     */
    private val loadableDelegate = LoadableImplWithCore(coreSymbolStyle)
    /**
     * Cache for the portal getter; constructors that take a portal set it so the getter returns
     * the caller's own instance.
     */
    public var _portal: Portal? = null
    internal var _portalItem: PortalItem? = null

    /**
     * Cancels loading the SymbolStyle.
     */
    override fun cancelLoad() {
        loadableDelegate.cancelLoad()
    }

    /**
     * The SymbolStyle's type.
     */
    internal val objectType: SymbolStyleType
        get() = SymbolStyleType.Factory.convertToPublic(coreSymbolStyle.objectType)


    /**
     * Returns the [Portal] associated with this symbol style.
     */
    public val portal: Portal?
        get() {
            // The core portal is wrapped only on first access and then cached. A null conversion
            // is not cached, so it is retried on each read.
            return _portal ?: Portal.Factory.convertToPublic(coreSymbolStyle.portal).also {
                _portal = it
            }
        }


    /**
     * Returns the portal item associated with this symbol style.
     * Returns null if this SymbolStyle isn't loaded via a portal item.
     */
    public val portalItem: PortalItem?
        get() {
            // This is the same caching as portal. A style built from a portal item already holds
            // it, so the getter returns that item.
            return _portalItem ?: PortalItem.Factory.convertToPublic(coreSymbolStyle.portalItem).also {
                _portalItem = it
            }
        }

    /**
     * The location for the style.
     */
    public val styleLocation: String
        get() = coreSymbolStyle.styleLocation

    /**
     * The name of the SymbolStyle.
     */
    public val styleName: String
        get() = coreSymbolStyle.styleName

    /**
     * The URL associated with a symbol style loaded from a web address.
     * `null` if the symbol style is not loaded from a web address.
     */
    public val url: String?
        get() = coreSymbolStyle.url


    /**
     * Returns the current status of the symbol style and any error encountered during loading.
     */
    override val loadStatus: StateFlow<LoadStatus>
        get() = loadableDelegate.loadStatus


    /**
     * Asynchronously loads the symbol style and its associated property values.
     */
    override suspend fun load(): Result<Unit> {
        return loadableDelegate.load()
    }

    /**
     * Attempts to reload the style and its associated property values after a failure.
     */
    override suspend fun retryLoad(): Result<Unit> {
        return loadableDelegate.retryLoad()
    }

    /**
     * Gets the default search parameters associated with this symbol style.
     */
    public suspend fun getDefaultSearchParameters(): Result<SymbolStyleSearchParameters> {
        // runCatching also catches the NullPointerException from either !!, so a null task or null
        // parameters become a failed Result rather than a throw.
        val result = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreSymbolStyle.defaultSearchParametersAsync)!!
                .await { coreElement ->
                    SymbolStyleSearchParameters.Factory.convertToPublic(coreElement.valueAsSymbolStyleSearchParameters)!!
                }
        }
        // Cancellation is rethrown instead of being returned as a failure
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * Gets the symbol matching the specified keys.
     *
     * @param keys the keys for identifying the symbol.
     */
    public suspend fun getSymbol(keys: Iterable<String>): Result<Symbol> {
        // The keys are copied into a core string vector before the call. The Result fails if the
        // task or the symbol converts to null.
        val result = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreSymbolStyle.getSymbolAsync(
                    keys.createCoreVector(CoreElementType.STRING)
                )
            )!!.await { coreElement ->
                Symbol.Factory.convertToPublic(coreElement.valueAsSymbol)!!
            }
        }
        // Cancellation is rethrown instead of being returned as a failure
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * Finds symbols that match the provided search parameters.
     */
    public suspend fun searchSymbols(
        searchParameters: SymbolStyleSearchParameters
    ): Result<List<Symbol>> {
        val result = runCatching {
            // Every element must convert. A single null symbol fails the whole Result instead of
            // being dropped from the list.
            CoreTaskWrapper.Factory.convertToPublic(
                coreSymbolStyle.searchSymbolsAsync(searchParameters.coreSymbolStyleSearchParameters)
            )!!.await { coreElement ->
                coreElement.valueAsSymbolArray.map { Symbol.Factory.convertToPublic(it)!! }
            }
        }
        // Cancellation is rethrown instead of being returned as a failure
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * Factory for creating instances of [SymbolStyle] that wrap [CoreSymbolStyle] instances.
     */
    public object Factory : SymbolStyleFactory()
    
    public companion object {

        /**
         * Creates a [SymbolStyle] object from the specified file.
         */
        public fun createWithFile(styleFile: String): SymbolStyle {
            // This is not wrapped in a Result. If the factory yields null, as it does for an
            // unrecognised core type, the !! throws straight to the caller.
            return Factory.convertToPublic(CoreSymbolStyle(styleFile))!!
        }


        /**
         * Creates a [SymbolStyle] object with the specified style name and portal.
         *
         * @param styleName the symbol style name
         * @param portal the portal where the symbol style is hosted, or null
         */
        public fun createWithStyleNameAndPortal(
            styleName: String,
            portal: Portal? = null
        ): SymbolStyle {
            // This goes through SymbolStyleImpl so the supplied portal is cached and returned by
            // portal.
            return SymbolStyleImpl(styleName, portal)
        }

        /**
         * Creates a [SymbolStyle] object with the specified portal item.
         * The portal item should be a symbol style item from a portal.
         */
        public fun createWithPortalItem(portalItem: PortalItem): SymbolStyle {
            // The item is kept so that portalItem returns this same instance.
            return SymbolStyleImpl(portalItem)
        }

        /**
         * Creates a [SymbolStyle] object from the specified web address.
         */
        public fun createWithUrl(webStyleUrl: String): SymbolStyle {
            // As with createWithFile, a null conversion throws here rather than returning a
            // failure.
            return Factory.convertToPublic(CoreSymbolStyle.createSymbolStyleFromURL(webStyleUrl))!!
        }

    }
}
