package com.sytenix.mapping.symbology

import outlines.DictionaryOutlines

import android.graphics.drawable.BitmapDrawable

import com.sytenix.Color
import com.sytenix.geometry.Geometry
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.coreextensions.bitmapDrawable
import com.sytenix.internal.jni.CoreSymbol
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl
import kotlin.coroutines.cancellation.CancellationException

/**
 * Defines the contract for all symbols.
 */
public abstract class Symbol internal constructor(
    internal val coreSymbol: CoreSymbol
) : JsonSerializable by JsonSerializableImpl(coreSymbol) {
    /**
     * Backing store for unknownJson, filled from the core symbol on first read so later reads
     * return the same wrapper.
     */
    private lateinit var _unknownJson: MutableDictionaryImpl<String, Any?>

    /**
     * Backing store for unsupportedJson, filled the same way as unknownJson.
     */
    private lateinit var _unsupportedJson: MutableDictionaryImpl<String, Any?>

    /**
     * A dictionary representing all unknown properties for which there is no pre-existing key.
     */
    internal val unknownJson: Map<String, Any?>
        get() {
            // Created on first access and reused afterwards.
            if (!::_unknownJson.isInitialized) {
                val unknownJSON = coreSymbol.unknownJSON
                _unknownJson = DictionaryOutlines.wrapDictionary(unknownJSON, "getUnknownJSON(...)", unknownJSON)
            }
            return _unknownJson
        }

    /**
     * A dictionary representing all unsupported properties in the json.
     */
    internal val unsupportedJson: Map<String, Any?>
        get() {
            // Created on first access and reused afterwards.
            if (!::_unsupportedJson.isInitialized) {
                val unsupportedJSON = coreSymbol.unsupportedJSON
                _unsupportedJson = DictionaryOutlines.wrapDictionary(unsupportedJSON, "getUnsupportedJSON(...)", unsupportedJSON)
            }
            return _unsupportedJson
        }

    /**
     * Gets the object type of this symbol.
     *
     */
    internal val objectType: SymbolType
        get() = SymbolType.Factory.convertToPublic(coreSymbol.objectType)

    /**
     * Creates a swatch (thumbnail) image in drawable format of the symbol. This method generates the image asynchronously.
     *
     * @param screenScale the screen scale
     * @param width the requested width of the image
     * @param height the requested height of the image
     * @param backgroundColor background color
     * @return a [Result] holding the swatch as a [BitmapDrawable]
     */
    public suspend fun createSwatch(
        screenScale: Float,
        width: Float? = null,
        height: Float? = null,
        backgroundColor: Color = Color.transparent,
    ): Result<BitmapDrawable> {
        // Any exception from starting or awaiting the core task is captured in the Result.
        // Cancellation is caught here too, and is then rethrown below.
        val result = runCatching {
            // The sized core call is used only when both width and height are given. If either one
            // is null, both are ignored and the sizeless call is used.
            val wrapper = when {
                (width != null && height != null) -> {
                    CoreTaskWrapper.Factory.convertToPublic(
                        coreSymbol.createSwatchWithImageSizeAsync(
                            width, height, screenScale, backgroundColor.coreColor
                        )
                    )!!
                }

                else -> {
                    CoreTaskWrapper.Factory.convertToPublic(
                        coreSymbol.createSwatchAsync(backgroundColor.coreColor, screenScale)
                    )!!
                }
            }
            // Suspends until the core task finishes, then converts the returned image to a
            // BitmapDrawable.
            wrapper.await { element ->
                element.valueAsImage.bitmapDrawable
            }
        }
        // Cancellation is propagated instead of being returned as a failure.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * Creates a swatch (thumbnail) image in drawable format of the symbol for a geometry given a size.
     * This method generates the image asynchronously.
     *
     * @param screenScale the screen scale
     * @param width the requested width of the image
     * @param height the requested height of the image
     * @param geometry the geometry to draw the swatch for
     * @param backgroundColor background color
     * @return a [Result] holding the swatch as a [BitmapDrawable]
     */
    public suspend fun createSwatch(
        screenScale: Float,
        width: Float,
        height: Float,
        geometry: Geometry,
        backgroundColor: Color = Color.transparent
    ): Result<BitmapDrawable> {
        // Width and height are required here, so the geometry-based core call is always the one
        // used.
        val result = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreSymbol.createSwatchWithGeometryAsync(
                    width, height, screenScale, backgroundColor.coreColor, geometry.coreGeometry
                )
            )!!.await { element ->
                element.valueAsImage.bitmapDrawable
            }
        }
        // Cancellation is propagated instead of being returned as a failure.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * Compares this symbol to the passed in Symbol to determine equality.
     *
     * @param other the other object to test against this Symbol.
     */
    override fun equals(other: Any?): Boolean {
        // Only another Symbol can be equal. Equality is delegated to the wrapped core symbols, so
        // two wrappers around equal core objects compare equal.
        if (other == null || other !is Symbol) return false
        return this.coreSymbol.equals(other.coreSymbol)
    }

    /**
     * Calculates a hash code for use in a hash map.
     */
    override fun hashCode(): Int {
        // The hash is taken from the core symbol to stay consistent with equals, and is converted
        // with toInt().
        return this.coreSymbol.hash.toInt()
    }

    /**
     * Clones this symbol.
     */
    public abstract fun clone(): Symbol

    /**
     * Factory used by fromJsonOrNull to wrap a core symbol as a public Symbol.
     */
    public object Factory : SymbolFactory()

    public companion object {
        public fun fromJsonOrNull(json: String): Symbol? {
            // A failure in parsing the JSON or in converting the core symbol yields null instead
            // of an exception.
            return runCatching { Factory.convertToPublic(CoreSymbol.fromJSON(json)) }.getOrNull()
        }
    }
}
