package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSymbolReferenceProperties
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a symbol reference's properties
 */
public class SymbolReferenceProperties internal constructor(internal val coreSymbolReferenceProperties: CoreSymbolReferenceProperties) {
    // the minimum scale of the symbol, or null when not set (zero, negative or NaN)
    public var minScale: Double?
        get() = coreSymbolReferenceProperties.minScale.takeUnless { it lte 0.0 || it.isNaN() }
        set(value) {
            // Null, NaN and negative values are stored as 0.0, which the getter reads back as
            // null. Setting -5.0 and reading it gives null, and so does setting 0.0.
            coreSymbolReferenceProperties.minScale = value?.takeIf { !it.isNaN() && it >= 0 } ?: 0.0
        }

    // the maximum scale of the symbol, or null when not set (zero, negative or NaN)
    public var maxScale: Double?
        get() = coreSymbolReferenceProperties.maxScale.takeUnless { it lte 0.0 || it.isNaN() }
        set(value) {
            coreSymbolReferenceProperties.maxScale = value?.takeIf { !it.isNaN() && it >= 0 } ?: 0.0
        }

    /**
     * Uses the same rule as the setters, so a property built with null or NaN reads back as null.
     */
    public constructor(minScale: Double? = null, maxScale: Double? = null) : this(
        CoreSymbolReferenceProperties(
            minScale?.takeIf { !it.isNaN() && it >= 0 } ?: 0.0,
            maxScale?.takeIf { !it.isNaN() && it >= 0 } ?: 0.0
        )
    )

    /**
     * Wraps an existing core object directly, without the normalisation above.
     */
    internal object Factory :
        WrappingFactory<CoreSymbolReferenceProperties, SymbolReferenceProperties>(::SymbolReferenceProperties)
}
