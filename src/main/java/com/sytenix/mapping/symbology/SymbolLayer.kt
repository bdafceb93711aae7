package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSymbolLayer

/**
 * `SymbolLayer` is the base class for all types of symbol layers. Several symbol layers can be
 * assembled into a `MultilayerSymbol`.
 *
 * @see MultilayerPointSymbol
 * @see MultilayerPolygonSymbol
 * @see MultilayerPolylineSymbol
 */
public sealed class SymbolLayer(
    internal val coreSymbolLayer: CoreSymbolLayer
) {
    /**
     * Clones the current symbolLayer, creating a new independent duplicate instance.
     */
    public open fun clone(): SymbolLayer {
        // The clone is wrapped through the factory, so its public subtype follows the cloned core
        // object's type. The !! throws if the factory yields null.
        return Factory.convertToPublic(coreSymbolLayer.clone())!!
    }

    /**
     * Returns the symbol layer type.
     */
    internal val objectType: SymbolLayerType
        get() = SymbolLayerType.Factory.convertToPublic(coreSymbolLayer.objectType)

    /**
     * The locked state of the color property for the symbol layer.
     */
    public var isColorLocked: Boolean
        get() = coreSymbolLayer.colorLocked
        set(value) {
            // The setters write straight through to the core layer and no backing field is kept,
            // so the getters always read the current core value.
            coreSymbolLayer.colorLocked = value
        }

    /**
     * A value indicating whether a symbol layer is enabled.
     */
    public var isEnabled: Boolean
        get() = coreSymbolLayer.enabled
        set(value) {
            coreSymbolLayer.enabled = value
        }

    /** @suppress */
    public object Factory : SymbolLayerFactory()
}
