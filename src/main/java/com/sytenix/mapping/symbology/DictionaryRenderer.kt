package com.sytenix.mapping.symbology

import com.sytenix.arcade.ArcadeExpression
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreDictionaryRenderer
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreDictionary
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * The dictionary renderer displays features using a dictionary symbol style.
 */
public class DictionaryRenderer internal constructor(
    internal val coreDictionaryRenderer: CoreDictionaryRenderer,
    addToCache: Boolean
) : Renderer(coreDictionaryRenderer) {

    /**
     * Only the public constructor passes true. Registering here lets Factory map this core
     * renderer back to this instance instead of building a second wrapper.
     */
    init {
        if (addToCache) {
            Factory.cache(coreDictionaryRenderer, this)
        }
    }

    /**
     * Creates a new instance of [DictionaryRenderer] using a [DictionarySymbolStyle] and optional
     * maps of symbology and text field overrides.
     *
     * @param dictionarySymbolStyle the dictionary symbol style
     * @param symbologyFieldOverrides map of symbology field overrides with the field name as the key and
     * the feature table field that contains the value as the value
     * @param textFieldOverrides map of the text field overrides with the field name as the key and
     * the feature table field that contains the value as the value
     */
    public constructor(
        dictionarySymbolStyle: DictionarySymbolStyle,
        symbologyFieldOverrides: Map<String, String> = emptyMap(),
        textFieldOverrides: Map<String, String> = emptyMap()
    ) : this(
        CoreDictionaryRenderer(
            dictionarySymbolStyle.coreDictionarySymbolStyle,
            symbologyFieldOverrides.createCoreDictionary(
                CoreElementType.STRING, CoreElementType.STRING
            ),
            textFieldOverrides.createCoreDictionary(
                CoreElementType.STRING, CoreElementType.STRING
            )
        ),
        addToCache = true
    ) {
        // Keeps the caller's style instance so the getter returns that instance rather than
        // rewrapping the core style.
        _dictionarySymbolStyle = dictionarySymbolStyle
    }


    override fun clone(): DictionaryRenderer {
        return Factory.convertToPublic(coreDictionaryRenderer.clone())!!
    }

    private lateinit var _dictionarySymbolStyle: DictionarySymbolStyle

    /**
     * The [DictionarySymbolStyle] that is used to symbolize features.
     */
    public var dictionarySymbolStyle: DictionarySymbolStyle
        get() {
            // Set when built from a public style or by the setter. A renderer created from a core
            // object wraps its core style lazily on first read.
            if (::_dictionarySymbolStyle.isInitialized) {
                return _dictionarySymbolStyle
            }
            return DictionarySymbolStyle.Factory.convertToPublic(coreDictionaryRenderer.dictionarySymbolStyle)!!.also {
                _dictionarySymbolStyle = it
            }
        }
        set(value) {
            // The cache and the core are updated together so the getter and the core renderer
            // always agree.
            _dictionarySymbolStyle = value
            coreDictionaryRenderer.dictionarySymbolStyle = value.coreDictionarySymbolStyle
        }

    /**
     * Null means either not yet read or no expression, so the getter asks the core again while it
     * stays null.
     */
    private var _scaleExpression: ArcadeExpression? = null

    /**
     * An optional Arcade expression that is used to set the symbol's size relative to the map scale.
     */
    public var scaleExpression: ArcadeExpression?
        get() = _scaleExpression ?: ArcadeExpression.Factory.convertToPublic(
            coreDictionaryRenderer.scaleExpression
        ).also {
            _scaleExpression = it
        }
        set(value) {
            // Assigning null clears the expression on the core renderer as well.
            _scaleExpression = value
            coreDictionaryRenderer.scaleExpression = value?.coreArcadeExpression
        }

    private lateinit var _symbologyFieldOverrides: MutableDictionaryImpl<String, String>

    /**
     * The map of the symbology fields to override the default symbol ID's attribute value on a feature.
     */
    public val symbologyFieldOverrides: Map<String, String>
        get() {
            // Wrapped once and reused, so every read returns the same map instance.
            if (::_symbologyFieldOverrides.isInitialized) {
                return _symbologyFieldOverrides
            }
            _symbologyFieldOverrides = coreDictionaryRenderer.symbologyFieldOverrides.convertToPublic()
            return _symbologyFieldOverrides
        }

    private lateinit var _textFieldOverrides: MutableDictionaryImpl<String, String>

    /**
     * The map of the text fields to override the default symbol ID's attribute value on a feature.
     */
    public val textFieldOverrides: Map<String, String>
        get() {
            // Same lazy wrap-once pattern as the symbology overrides.
            if (::_textFieldOverrides.isInitialized) {
                return _textFieldOverrides
            }
            _textFieldOverrides = coreDictionaryRenderer.textFieldOverrides.convertToPublic()
            return _textFieldOverrides
        }

    /**
     * A caching factory, so converting a core renderer that is already registered yields its
     * existing wrapper.
     */
    internal object Factory : WrapperCachingFactory<CoreDictionaryRenderer, DictionaryRenderer>(
        ::DictionaryRenderer
    )
}
