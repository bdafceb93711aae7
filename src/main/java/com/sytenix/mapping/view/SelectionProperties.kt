package com.sytenix.mapping.view

import com.sytenix.Color
import com.sytenix.internal.jni.CoreSelectionProperties
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The properties for how features are highlighted on a [GeoView] when selected.
 */
public class SelectionProperties internal constructor(
    internal val coreSelectionProperties: CoreSelectionProperties,
) {

    /**
     * Defaults to cyan, and each instance made here wraps its own new core object.
     */
    public constructor(color: Color = Color.cyan) : this(
        CoreSelectionProperties(color.coreColor)
    )

    /**
     * The color of the selected features.
     */
    public var color: Color
        get() = Color.Factory.convertToPublic(coreSelectionProperties.color)!!
        set(value) {
            // Writes straight to the core object; the getter reads it back on every access, so
            // nothing is cached here.
            coreSelectionProperties.color = value.coreColor
        }

    public object Factory : WrappingFactory<CoreSelectionProperties, SelectionProperties>(
        ::SelectionProperties
    )
}
