package com.sytenix.mapping.layers

import com.sytenix.internal.androidextensions.determineCultureWithNewIso
import com.sytenix.internal.jni.CoreBingMapsLayer
import com.sytenix.internal.jni.CorePortalCreatedCallbackListener
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.portal.Portal
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import java.util.Locale

/**
 * A layer that displays basemap tiles from Bing Maps.
 *
 * @see [BingMapsLayerStyle]
 */
public class BingMapsLayer(
    internal val coreBingMapsLayer: CoreBingMapsLayer,
    addToCache: Boolean
) : ServiceImageTiledLayer(coreBingMapsLayer) {

    /**
     * Unbounded replay hands every portal emitted so far to late collectors, and DROP_OLDEST means
     * tryEmit never fails or suspends inside the callback.
     */
    private val _keyPortalCreated =
        MutableSharedFlow<Portal>(
            Int.MAX_VALUE,
            1,
            BufferOverflow.DROP_OLDEST
        )

    /**
     * SharedFlow that emits a [Portal] whenever the Bing maps layer
     * reports that its key portal was created.
     */
    internal val keyPortalCreated = _keyPortalCreated.asSharedFlow()

    /**
     * Kept in a property so the listener lives as long as this wrapper.
     */
    private val keyPortalCreatedCallbackListener = CorePortalCreatedCallbackListener {
        // Assumes the callback always carries a portal; a null one throws here.
        _keyPortalCreated.tryEmit(Portal.Factory.convertToPublic(it)!!)
    }

    init {
        if (addToCache)
            Factory.cache(coreBingMapsLayer, this)

        // add the key portal created callback
        coreBingMapsLayer.apply {
            setKeyPortalCreatedCallback(keyPortalCreatedCallbackListener)
        }
    }

    /**
     * Constructs a Bing maps layer with an ArcGIS [portal].
     *
     * The Bing style is specified by the [BingMapsLayerStyle].
     */
    public constructor(portal: Portal, style: BingMapsLayerStyle) : this(
        CoreBingMapsLayer(
            portal.corePortal,
            style.coreBingMapsLayerStyle
        ),
        true
    ) {
        // Runs after every property initializer, including _portal = null, so the portal passed in
        // is kept and later returned unchanged by portal.
        _portal = portal
    }

    /**
     * Constructs a Bing maps layer with a given [bingMapsKey] and
     * a specified [BingMapsLayerStyle].
     */
    public constructor(bingMapsKey: String, style: BingMapsLayerStyle) : this(
        CoreBingMapsLayer(
            bingMapsKey,
            style.coreBingMapsLayerStyle
        ),
        true
    )

    override fun clone(): BingMapsLayer = Factory.convertToPublic(coreBingMapsLayer.clone())!!

    /**
     * The Bing maps API key.
     */
    public var key: String
        get() = coreBingMapsLayer.key
        set(value) {
            coreBingMapsLayer.key = value
        }

    private var _locale: Locale? = null

    /**
     * Gets and sets the locale to be used with the given [BingMapsLayer].
     *
     * @see [key]
     */
    public var locale: Locale
        get() {
            // get culture from Core BingMapsLayer
            return _locale ?: Locale.forLanguageTag(coreBingMapsLayer.culture).also { _locale = it }
        }
        set(value) {
            // The given Locale is kept, so the getter returns it unchanged; only the core receives
            // the converted culture string.
            _locale = value
            coreBingMapsLayer.culture = value.determineCultureWithNewIso()
        }

    /**
     * A null conversion is stored too, but ?: treats it as absent, so each read converts again
     * while there is no portal.
     */
    private var _portal: Portal? = null
    /**
     * The ArcGIS portal of the Bing maps layer, or null if there is none.
     */
    public val portal: Portal? get() = _portal ?: Portal.Factory.convertToPublic(coreBingMapsLayer.portal).also { _portal = it }

    /**
     * The Bing maps layer style.
     */
    public val style: BingMapsLayerStyle
        get() = BingMapsLayerStyle.Factory.convertToPublic(coreBingMapsLayer.style)

    internal object Factory : WrapperCachingFactory<CoreBingMapsLayer, BingMapsLayer>(
        ::BingMapsLayer
    )
}
