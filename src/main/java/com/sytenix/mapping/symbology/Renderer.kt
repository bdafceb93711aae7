package com.sytenix.mapping.symbology

import com.sytenix.data.Feature
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.jni.CoreRenderer
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl
import com.sytenix.mapping.view.Graphic
import com.sytenix.realtime.DynamicEntity
import com.sytenix.realtime.DynamicEntityObservation

/**
 * The renderer defines how to draw every feature contained in a feature table or feature layer.
 * The renderer stores a Symbol that is selected based on the values of the attributes of a feature.
 * There are several methods for associating combinations of attribute values with a symbol. The
 * following classes in the API define renderers:
 * - ClassBreaksRenderer, DictionaryRenderer, HeatmapRenderer, SimpleRenderer, UniqueValueRenderer,
 * and UnsupportedRenderer.
 */
public sealed class Renderer(
    internal val coreRenderer: CoreRenderer,
) : JsonSerializable {

    /**
     * Returns the symbol associated with the given [dynamicEntity], based on the dynamic entity's
     * attributes.
     *
     * @param dynamicEntity the dynamic entity instance to style
     */
    public fun getSymbol(
        dynamicEntity: DynamicEntity,
        applyAttributeOverrides: Boolean = false,
    ): Symbol? =
        Symbol.Factory.convertToPublic(
            coreRenderer.getSymbolForDynamicEntityWithAttributeOverrides(dynamicEntity.coreDynamicEntity, applyAttributeOverrides)
        )

    /**
     * Returns the symbol associated with the given [DynamicEntityObservation], based on the
     * observation's attributes.
     *
     * @param dynamicEntityObservation to style
     */
    public fun getSymbol(
        dynamicEntityObservation: DynamicEntityObservation,
        applyAttributeOverrides: Boolean = false,
    ): Symbol? =
        Symbol.Factory.convertToPublic(
            coreRenderer.getSymbolForDynamicEntityObservationWithAttributeOverrides(dynamicEntityObservation.coreDynamicEntityObservation, applyAttributeOverrides)
        )

    /**
     * Returns the symbol associated with the given [feature], based on the feature's attributes.
     *
     * @param feature to style
     */
    public fun getSymbol(
        feature: Feature,
        applyAttributeOverrides: Boolean = false,
    ): Symbol? =
        Symbol.Factory.convertToPublic(
            coreRenderer.getSymbolForFeatureWithAttributeOverrides(feature.coreFeature, applyAttributeOverrides)
        )

    /**
     * Returns the symbol associated with the given [graphic], based on the graphic's attributes.
     *
     * @param graphic the graphic instance to style
     */
    public fun getSymbol(
        graphic: Graphic,
        applyAttributeOverrides: Boolean = false,
    ): Symbol? =
        Symbol.Factory.convertToPublic(
            coreRenderer.getSymbolForGraphicWithAttributeOverrides(graphic.coreGraphic, applyAttributeOverrides)
        )

    /**
     * Cache for the scene properties wrapper. It is filled on the first get, or by set, so later
     * reads return the same object.
     */
    private var _sceneProperties: RendererSceneProperties? = null

    /**
     * Defines the scene specific properties for a renderer.
     */
    public var sceneProperties: RendererSceneProperties
        get() = _sceneProperties ?: RendererSceneProperties.Factory.convertToPublic(coreRenderer.sceneProperties)!!
            .also { _sceneProperties = it }
        set(value) {
            // The cache is updated before the core, so the getter returns the exact object passed
            // in. Its changes then stay visible through this property.
            _sceneProperties = value
            // This is the value the core renderer uses when it draws. Setting only the cache would
            // not change how symbols render.
            coreRenderer.sceneProperties = value.coreRendererSceneProperties
        }

    /**
     * The rotation type of symbols in the renderer.
     */
    public var rotationType: RotationType
        get() = RotationType.Factory.convertToPublic(coreRenderer.rotationType)
        set(value) {
            // Not cached. Each get converts the core value again.
            coreRenderer.rotationType = value.coreRotationType
        }

    /**
     * An arcade expression that evaluates to the final symbol rotation angle.
     */
    public var rotationExpression: String
        get() = coreRenderer.rotationExpression
        set(value) {
            coreRenderer.rotationExpression = value
        }

    /**
     * Returns the JSON representation of the [Renderer] as a [String].
     */
    override fun toJson(): String = jsonSerializable.toJson()

    /**
     * Equality depends only on the core renderers, so two wrappers around equal core objects are
     * equal. hashCode uses the core hash to keep the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        return if (other == null || other !is Renderer) false
        else coreRenderer == other.coreRenderer
    }

    /**
     * Creates and returns a clone of the Renderer.
     */
    public abstract fun clone(): Renderer

    /**
     * Gets the object type from the coreRenderer.
     */
    internal val objectType: RendererType
        get() = RendererType.Factory.convertToPublic(coreRenderer.objectType)

    /**
     * This jsonSerializable used to implement serialization functions.
     */
    private val jsonSerializable: JsonSerializable = JsonSerializableImpl(coreRenderer)

    /**
     * Lazily created wrapper over the core's unknown-JSON dictionary. It is built once and then
     * reused.
     */
    private var _unknownJson: MutableDictionaryImpl<String, Any>? = null

    /**
     * Contains unknown properties of the JSON string used to create the renderer.
     *
     * @return the collection that contains the key-value pairs for the unknown properties of the JSON string.
     */
    internal val unknownJson: Map<String, Any>
        get() {
            // Returns the wrapper made on the first read, so callers see the same instance every
            // time.
            _unknownJson?.let {
                return it
            }
            // The mutable wrapper is exposed only as a read-only Map.
            return MutableDictionaryImpl<String, Any>(coreRenderer.unknownJSON)
                .also { _unknownJson = it }
        }

    /**
     * Lazily created wrapper over the core's unsupported-JSON dictionary. It is built once and
     * then reused.
     */
    private var _unsupportedJson: MutableDictionaryImpl<String, Any>? = null

    /**
     * The unsupported fields of the JSON string used to create the renderer.
     *
     * @return the collection that contains the key-value pairs for the unsupported properties of the JSON string.
     */
    internal val unsupportedJson: Map<String, Any>
        get() {
            _unsupportedJson?.let {
                return it
            }
            // Built on the first read and cached, in the same way as unknownJson.
            return MutableDictionaryImpl<String, Any>(coreRenderer.unsupportedJSON)
                .also { _unsupportedJson = it }
        }

    public companion object {
        /**
         * Creates a Renderer from a JSON representation. Returns null if the JSON string is invalid
         * or a renderer cannot be constructed.
         *
         * @param json the JSON representation of the Renderer.
         * @see toJson
         */
        public fun fromJsonOrNull(json: String): Renderer? = try {
            // This is also null when the parsed core renderer has a type the factory does not map.
            Factory.convertToPublic(CoreRenderer.fromJSON(json))
        } catch (e: Throwable) {
            // Every Throwable from parsing or wrapping becomes null, so callers never see the
            // cause of the failure.
            null
        }
    }

    /**
     * Dispatches on the core renderer's type to the matching subclass wrapper.
     */
    internal object Factory : RendererFactory()

    /**
     * Gets the core Renderer instance hash code.
     */
    override fun hashCode(): Int = coreRenderer.hash.toInt()
}
